package unnamed;

/**
 * An error value met where an area is expected.
 */
public interface RectError extends ColorValue {

    /** Two areas that have no cell in common. */
    RectError EMPTY = new ErrorValue(0);
}
