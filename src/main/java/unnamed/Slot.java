package unnamed;

/**
 * A block of 0x400 addresses of a {@link Table}, held by one owner: how many of them are given out.
 */
public class Slot {

    private final short ownerId;
    private int offset;

    public Slot(short ownerId, int offset) {
        this.ownerId = ownerId;
        this.offset = offset;
    }

    public short getOwnerId() {
        return ownerId;
    }

    /** The number of addresses of the block given out. */
    public int getOffset() {
        return offset;
    }

    /** Gives out the next address of the block. */
    public void advance() {
        // Counts up by one from the offset given to the constructor.
        offset++;
    }
}
