/*
 * Marker segment holding width, height, depth, precision and a counted list of IntPair3
 * components. The stream constructor reads these fields in a fixed order and writeTo writes them
 * back in the same order. getSize reports the encoded length from that same layout, and toString
 * lists each field on its own labelled line.
 */
package unnamed;

public final class ComponentListSegment extends Record2 {

    public static final short MARKER = (short) 0x850;

    private short width, height;
    private byte depth, precision;
    private IntPair3[] components;


    @Override
    public short getTypeCode() {
        return MARKER;
    }

    /**
     * Creates a marker segment for a component list.
     *
     * @param in input stream
     */
    public ComponentListSegment(BinaryReader in) {
        // The read order here must match writeTo exactly, or a segment will not read back as it
        // was written.
        this.width = in.readShort();
        this.height = in.readShort();
        this.depth = in.readByte();
        this.precision = in.readByte();
        // The count read here sizes the array, and exactly that many components are then read from
        // the stream.
        int length = in.readShort();
        components = new IntPair3[length];
        for (int i = 0; i < length; i++) {
            components[i] = new IntPair3(in);
        }
    }

    /**
     * Writes this segment to the given output stream.
     *
     * @param out The output stream to write to.
     */
    @Override
    public void writeTo(DataSink out) {
        out.writeShort(width);
        out.writeShort(height);
        out.writeByte(depth);
        out.writeByte(precision);
        // The count is taken from the array, so it always matches the number of components written
        // after it.
        int num = components.length;
        out.writeShort(num);
        for (int i = 0; i < num; i++) {
            components[i].write(out);
        }
    }

    /**
     * Returns the length of this segment
     */
    @Override
    public int getSize() {
        // The 8 fixed bytes are two shorts, two bytes and the count short; each component adds 4,
        // so 3 components give 8 + 12 = 20.
        return 8 + 4 * components.length;
    }


    @Override
    public String toString() {
        // Only the component count is printed, not the components themselves.
        StringBuffer buffer = new StringBuffer();
        buffer.append(Labels.decodeString(""));
        buffer.append(ErrorMessages2.decode("")).append(Formatter3.formatShort(width)).append('\n');
        buffer.append(Labels.decodeString("")).append(Formatter3.formatShort(height)).append('\n');
        buffer.append(ErrorMessages2.decode("")).append(Formatter3.formatByte(depth)).append('\n');
        buffer.append(Labels.decodeString("")).append(Formatter3.formatByte(precision)).append('\n');
        buffer.append(ErrorMessages2.decode("")).append(Formatter3.formatInt(components.length)).append('\n');
        buffer.append(Labels.decodeString(""));
        return buffer.toString();
    }

}
