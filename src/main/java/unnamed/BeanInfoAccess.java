package unnamed;

/**
 * Access to the descriptions of beans, handed to a bean property handler.
 */
public interface BeanInfoAccess {
}
