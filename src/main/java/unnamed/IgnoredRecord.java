package unnamed;

/**
 * The record of the stream offsets of a row block (DBCell) (0x00D7), kept as its raw bytes.
 */
public final class IgnoredRecord extends RawRecord {
    public static final short TYPE_CODE = 0x00D7;

    /**
     * Nothing of the record is parsed here; the superclass takes the reader.
     */
    public IgnoredRecord(BinaryReader in) {
        super(in);
    }
}
