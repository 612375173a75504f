/*
 * Record of four ints under a fixed type code, sixteen bytes in all. The reader and the writer
 * both use the order width, height, depth, length, which is not the order the fields are declared
 * in. The accessors expose width, height and depth as X, Y and Z, and length under its own name.
 * toString prints the four values in X, Y, Z, length order.
 */
package unnamed;

public final class FourIntRecord extends Record2 {
    public static final short TYPE_ID = 0x1002;

    private int width;
    private int height;
    private int length;
    private int depth;

    public FourIntRecord() {
    }

    public FourIntRecord(BinaryReader _reader) {
        width = _reader.readInt();
        height = _reader.readInt();
        // depth is read third and length fourth; writeTo uses the same order, and changing either
        // one without the other would swap the two values on a round trip.
        depth = _reader.readInt();
        length = _reader.readInt();
    }

    @Override
    public void writeTo(DataSink _writer) {
        _writer.writeInt(width);
        _writer.writeInt(height);
        _writer.writeInt(depth);
        _writer.writeInt(length);

    }

    @Override
    public int getSize() {
        // 0x10 is 16 bytes, which is four ints of four bytes each.
        return 0x10;
    }

    @Override
    public short getTypeCode() {
        return TYPE_ID;
    }

    @Override
    public Object clone() {
        // Copies all four fields, so the clone serialises to the same bytes as the original.
        FourIntRecord clone = new FourIntRecord();
        clone.width = this.width;
        clone.height = this.height;
        clone.depth = this.depth;
        clone.length = this.length;

        return clone;
    }


    /**
     * Z is backed by depth and X by width, not by fields with those names.
     */
    public int getZ() {
        return depth;
    }

    public void setZ(int depth) {
        this.depth = depth;
    }

    public int getX() {
        return width;
    }

    public void setX(int x) {
        this.width = x;
    }

    public int getY() {
        return height;
    }

    public void setY(int y) {
        this.height = y;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    @Override
    public String toString() {
        // Writes one value per line in X, Y, Z, length order, each preceded by a fixed text piece
        // and a final piece at the end.
        StringBuffer _buffer = new StringBuffer();
        _buffer.append(Element2.decode((Object) ""));
        _buffer.append(MethodSignature.unscramble(""))
                .append(getX()).append('\n');
        _buffer.append(Element2.decode((Object) "")).append(getY()).append('\n');
        _buffer.append(MethodSignature.unscramble("")).append(getZ())
                .append('\n');
        _buffer.append(Element2.decode((Object) "")).append(getLength()).append('\n');
        _buffer.append(MethodSignature.unscramble(""));
        return _buffer.toString();
    }
}
