/*
 * MarkerBase with type code 45, read entirely by the parent constructor from a DataReader.
 */
package unnamed;

public final class MarkerRecord extends MarkerBase {
    public static final short typeCode = 45;

    @Override
    public byte getTypeCode() {
        // 45 is a constant within byte range, so the short narrows to byte without a cast.
        return typeCode;
    }

    public MarkerRecord(DataReader rdr) {
        super(rdr);
    }
}
