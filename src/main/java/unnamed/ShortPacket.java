package unnamed;

/**
 * A packet of 16-bit values of a type, as {@link ShortBuffer} makes it; nothing reads its values back.
 */
public final class ShortPacket {

    /**
     * Neither the type nor the values are kept.
     */
    public ShortPacket(int type, short[] data) {
    }
}
