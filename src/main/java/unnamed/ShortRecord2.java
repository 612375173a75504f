/*
 * Record of type 0x0225 holding two shorts, read from a BinaryReader in first-then-second order
 * and written to a DataSink in that same order, four bytes in all.
 */
package unnamed;

public final class ShortRecord2 extends Record2 {
    private short first, second;

    public ShortRecord2() { }

    public ShortRecord2(final BinaryReader reader) {
        first = reader.readShort();
        second = reader.readShort();
    }

    public short getFirst() {
        return first;
    }

    public void setFirst(final short first) {
        this.first = first;
    }

    @Override
    public short getTypeCode() {
        return TYPE_ID;
    }

    @Override
    public int getSize() {
        // Two shorts of two bytes each.
        return 4;
    }

    public short getSecond() {
        return second;
    }

    public void setSecond(final short second) {
        this.second = second;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append(ChunkBuffer.xorDecode(""));
        // Integer.toHexString sign-extends the short, so a first value of -1 prints as ffffffff.
        sb.append(TextScrambler.unscramble("")).append(Integer.toHexString(getFirst())).append("\n");
        sb.append(ChunkBuffer.xorDecode("")).append(Integer.toHexString(getSecond())).append("\n");
        sb.append(TextScrambler.unscramble(""));
        return sb.toString();
    }

    @Override
    public void writeTo(final DataSink sink) {
        sink.writeValue(getFirst());
        sink.writeValue(getSecond());
    }

    @Override
    public Object clone() {
        // Copies both fields into a new instance rather than using Object.clone.
        final ShortRecord2 t = new ShortRecord2();
        t.first = first;
        t.second = second;
        return t;
    }

    public static final short TYPE_ID = 0x0225;
}
