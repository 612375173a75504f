package unnamed;

/**
 * A step handler as an integrator lists it ({@link BaseListener#getItems()}).
 */
public interface ListEntry {
}
