package unnamed;

/**
 * A function of two arguments.
 */
public interface PhotoListHolder {
}
