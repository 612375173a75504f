package unnamed;

/**
 * A row of a fixed number of values, given by the subclass.
 */
public abstract class ColorTableBase implements Sample {

    private final int size;

    protected ColorTableBase(final int size) {
        this.size = size;
    }

    public final int getSize() {
        return size;
    }

    public final ColorValue getItem(final int index) {
        // Final, so subclasses give values only through getColor; index is not checked against
        // size here.
        return getColor(index);
    }

    public abstract ColorValue getColor(int index);
}
