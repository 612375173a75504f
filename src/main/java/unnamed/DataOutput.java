package unnamed;

/**
 * Writes record data to a {@link DataSink}, or only counts it when there is no sink.
 */
public final class DataOutput {
    private final DataSink out;
    private int count;

    public DataOutput(DataSink out) {
        this.out = out;
    }

    /** The number of bytes written so far. */
    public int getCount() {
        return count;
    }

    /** The number of bytes written so far, where the next value goes. */
    public int nextInt() {
        return count;
    }

    /**
     * The count grows even without a sink, so a null sink measures the size before anything is
     * written.
     */
    public void writeInt(int v) {
        if (out != null) {
            out.writeInt(v);
        }
        count += 4;
    }

    public void writeShort(int v) {
        if (out != null) {
            out.writeShort(v);
        }
        count += 2;
    }

    /** Writes an option byte (1 for 16-bit characters) and the characters. */
    public void writeString(String text) {
        // The width is decided once, so the option byte and the count agree.
        boolean wide = ByteStringCodec.isWide(text);
        if (out != null) {
            out.writeByte(wide ? 1 : 0);
            if (wide) {
                ByteStringCodec.writeString(text, out);
            } else {
                ByteStringCodec.writeChars(text, out);
            }
        }
        // One option byte plus one or two bytes per char. Example: "abc" in 8-bit form counts 4.
        count += 1 + text.length() * (wide ? 2 : 1);
    }
}
