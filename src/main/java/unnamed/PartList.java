package unnamed;

/**
 * A row of values that counts its parts.
 */
public interface PartList extends Sample {

    int count();

    ColorValue getPart(int index);

    /**
     * getSize and getItem forward to count and getPart, so implementers supply only those two.
     */
    default int getSize() {
        return count();
    }

    default ColorValue getItem(final int index) {
        return getPart(index);
    }
}
