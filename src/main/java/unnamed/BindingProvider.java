package unnamed;

/**
 * Makes the objects through which a property of a component is bound, for the component classes and
 * properties it supports. {@link BeanUtil} finds the providers listed under this interface's name in
 * {@code META-INF/services}.
 */
public interface BindingProvider {

    /**
     * Tells whether this provider can bind the property on components of the given class;
     * createValue is meant for such pairs.
     */
    boolean supports(Class<?> type, String property);

    /** The object through which the property of the component is bound. */
    Object createValue(Object component, String property);

    /** The class whose bean properties this provider adds to the given class, or {@code null}. */
    Class<?> getPropertyClass(Class<?> type);
}
