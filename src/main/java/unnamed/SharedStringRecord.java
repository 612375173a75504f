package unnamed;

/**
 * The record of the data table (0x0236), kept as its raw bytes.
 */
public final class SharedStringRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0236;

    public SharedStringRecord(BinaryReader in) {
        // The superclass keeps the bytes; no field is parsed here.
        super(in);
    }
}
