package unnamed;

/**
 * The record of the auto-filter information (0x009D), kept as its raw bytes.
 */
public final class AutoSettingRecord extends RawRecord {
    public static final short TYPE_CODE = 0x009D;

    public AutoSettingRecord(BinaryReader in) {
        // The record body is held as raw bytes; nothing is parsed here.
        super(in);
    }
}
