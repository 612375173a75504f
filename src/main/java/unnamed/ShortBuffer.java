/*
 * Growable short array that starts with room for 4 and doubles its capacity whenever it is full.
 */
package unnamed;

public final class ShortBuffer {
    private short[] data;
    private int size;

    public ShortBuffer() {
        this.data = new short[4];
        this.size = 0;
    }

    public void append(int aChar) {
        if (this.data.length <= this.size) {
            short[] oldData = this.data;
            this.data = new short[this.size * 2];
            System.arraycopy(oldData, 0, this.data, 0, this.size);
        }

        // The cast keeps only the low 16 bits of the int.
        this.data[this.size] = (short) aChar;
        ++this.size;
    }

    /**
     * Copies only the filled part, so later appends leave packets already returned unchanged.
     */
    public ShortPacket toPacket(int packetType) {
        short[] copy = new short[this.size];
        System.arraycopy(this.data, 0, copy, 0, this.size);
        return new ShortPacket(packetType, copy);
    }
}
