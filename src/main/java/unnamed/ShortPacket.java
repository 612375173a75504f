package unnamed;

/**
 * A packet of 16-bit values with its type, as {@link ShortBuffer} gives it.
 */
public final class ShortPacket {

    public final int type;

    public final short[] data;

    public ShortPacket(int type, short[] data) {
        this.type = type;
        this.data = data;
    }
}
