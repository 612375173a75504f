package unnamed;

/**
 * A row of values, as the lookup functions search it.
 */
public interface Sample {

    int getSize();

    /** The value at the given index, counted from 0. */
    ColorValue getItem(int index);

    /**
     * valueAt and get are both aliases of getItem, so an implementation overrides getItem only.
     */
    default ColorValue valueAt(final int index) {
        return getItem(index);
    }

    default ColorValue get(final int index) {
        return getItem(index);
    }
}
