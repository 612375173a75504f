package unnamed;

import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;

/**
 * Basic abstract record with a header, an extra value and optional children.
 */
public abstract class Messages2 {
    private short header;
    private short extra;



    /**
     * Serialize the record into a byte array, starting at the
     * <code>offset</code> and going for <code>getSize()</code> bytes.
     */
    public abstract int serialize(int offset, byte[] data, WriteListener recordFactory);


    /**
     * Cloning is not supported; always throws.
     */
    public Object clone() {
        throw new RuntimeException(Value.xorDecode("") + getClass().getName() + Labels2.decode(""));
    }


    /**
     * Serialize the record into the byte array, starting at
     * <code>startIndex</code>, using a default record factory.
     */
    public int serialize(int startIndex, byte[] data) {
        return serialize(startIndex, data, new DefaultRecordFactory());
    }

    /**
     * Serialize the record into a new byte array of size
     * <code>getSize()</code>.
     */
    public byte[] toBytes() {
        byte retval[] = new byte[getSize()];

        serialize(0, retval);
        return retval;
    }

    /**
     * Fill the fields of the record from the byte array, starting at offset 0.
     */
    public int fillFields(byte data[], ByteDecoder callback) {
        return fillFields(data, 0, callback);
    }

    /**
     * Return the size of the serialized form of this record.
     */
    public abstract int getSize();

    /**
     * Read the header from the byte array and return the length it declares.
     */
    public int readFrom(byte data[], int offset) {
        RecordHeader2 header = RecordHeader2.parse(data, offset);
        this.header = header.getKind();
        extra = header.getFlags();
        return header.getLength();
    }

    public void setHeader(short header) {
        this.header = header;
    }

    public void setExtra(short extra) {
        this.extra = extra;
    }

    public short getHeader() {
        return header;
    }

    public short getExtra() {
        return extra;
    }

    public short getVersion() {
        return (short) (header >> 4);
    }

    public boolean isTerminal() {
        return (header & 0xF) == 0xF;
    }

    /**
     * Fill the fields of the record from the byte array passed in.
     */
    public abstract int fillFields(
            byte data[],
            int offset,
            ByteDecoder biffViewer);

    /**
     * By default a record has no children.
     */
    public List<Messages2> getChildren() {
        return Collections.emptyList();
    }

    public Messages2 getChild(int idx) {
        return getChildren().get(idx);
    }

    public void setChildren(List<Messages2> records) {
        throw new UnsupportedOperationException(Value.xorDecode(""));
    }

    /**
     * Returns the single line written by dump.
     */
    public abstract String describe();

    public void dump(PrintWriter writer, int level) {
        for (int ix = 0; ix < level * 4; ix++) {
            writer.print(' ');
        }

        writer.println(describe());
    }




    public static String xorString(Object text) {
        int seed = 3 << 3 ^ 1;
        String str = (String) text;
        text = str;
        int len = str.length();
        char[] buf = new char[len];
        int pos = len - 1;
        int key1 = (3 ^ 5) << 3;
        int key2 = 5 << 4 ^ (3 ^ 5) << 1;
        while (pos >= 0) {
            buf[pos] = (char) (((String) text).charAt(pos--) ^ key2);
            if (pos >= 0)
                buf[pos] = (char) (((String) text).charAt(pos--) ^ key1);
        }
        return new String(buf);
    }

    /** Decoder of hidden texts; the texts are blank, so it returns them as given. */
    public static String get(Object text) {
        return text.toString();
    }

    /** Decoder of hidden texts; the texts are blank, so it returns them as given. */
    public static String decode(Object text) {
        return text.toString();
    }

    /** Decoder of hidden texts; the texts are blank, so it returns them as given. */
    public static String lookup(Object text) {
        return text.toString();
    }
}
