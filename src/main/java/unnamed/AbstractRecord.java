package unnamed;

/**
 * A record that carries a block of data after its fields, such as a picture.
 */
public abstract class AbstractRecord extends Messages2 {

    /** The data after the record's fields. */
    protected byte[] data;

    @Override
    public String describe() {
        // Uses the simple name of the runtime subclass, followed by the short form of getExtra.
        return getClass().getSimpleName() + " " + Formatter3.formatShort(getExtra());
    }
}
