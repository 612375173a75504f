package unnamed;

/**
 * A record whose type code is given as {@link #getTypeId} and whose data size as {@link #getLength}.
 */
public abstract class Rl extends Record2 {

    public abstract short getTypeId();

    /** The size of the record data, header excluded. */
    public abstract int getLength();

    /**
     * Forwards to getTypeId, so a subclass gives its code only through that method.
     */
    @Override
    public short getTypeCode() {
        return getTypeId();
    }

    /**
     * Forwards to getLength, so the size excludes the header.
     */
    @Override
    public int getSize() {
        return getLength();
    }
}
