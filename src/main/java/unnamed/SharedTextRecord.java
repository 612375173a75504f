package unnamed;

/**
 * The record of the shared string table (SST) (0x00FC), kept as its raw bytes.
 */
public final class SharedTextRecord extends RawRecord {
    public static final short TYPE_CODE = 0x00FC;

    public SharedTextRecord(BinaryReader in) {
        // The superclass keeps the bytes; no field is parsed here.
        super(in);
    }
}
