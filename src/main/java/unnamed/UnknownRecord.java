/*
 * Keeps a record whose type has no dedicated class, as its type code and raw payload. It writes
 * the record back as type, length and then bytes, and its clone copies the array.
 */
package unnamed;

/**
 * An element of a type that is kept as raw bytes.
 */
public final class UnknownRecord extends ElementData {
    private final int type;
    private final byte[] data;

    public UnknownRecord(DataReader in, int type, int size) {
        this.type = type;
        // Exactly size bytes are consumed from the reader.
        this.data = new byte[size];
        in.readFully(this.data);
    }

    private UnknownRecord(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public void writeTo(DataSink out) {
        out.writeShort(type);
        out.writeShort(data.length);
        out.write(data);
    }

    @Override
    public int getDataSize() {
        return data.length;
    }

    @Override
    public Object clone() {
        // Copies the array so the clone and the original never share payload bytes.
        return new UnknownRecord(type, data.clone());
    }

    @Override
    public String toString() {
        return getClass().getName() + '[' + Formatter3.formatShort(type) + ' ' + Formatter3.formatBytes(data) + ']';
    }
}
