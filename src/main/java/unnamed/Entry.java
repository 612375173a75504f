package unnamed;

/**
 * An entry that {@link SlotAllocator} adds and places: its type, its node (its id, shifted), the number of
 * slots it holds and the address of the last one it was given. Where a {@link ValueResolver} gives it, it
 * names a sheet of another workbook: the workbook's name (label) and the sheet's name (value).
 */
public class Entry {

    private short type;
    private short node;
    private int count;
    private int address;
    /**
     * There are no setters here, so only subclasses or classes in this package set the label and
     * value.
     */
    protected String label;
    protected String value;

    /**
     * The setters store values as given, without checks. Type and node are 16-bit.
     */
    public void setType(short type) {
        this.type = type;
    }

    public void setNode(short node) {
        this.node = node;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
