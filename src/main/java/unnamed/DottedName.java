/*
 * LabeledValue2 that can only be obtained as the shared EMPTY instance or through trimOrNull.
 * trimOrNull returns EMPTY when equalsTrimmed matches the input against the hex-decoded reference
 * text; otherwise it wraps the input with a decoded second element, so it never returns null.
 */
package unnamed;

public class DottedName extends LabeledValue2 {
    public static final DottedName EMPTY = new DottedName(HexText.fromHex(""), ByteStringCodec.decode(""));

    public static DottedName trimOrNull(String v) {
        if (equalsTrimmed(v, HexText.fromHex(""))) {
            return EMPTY;
        }
        return new DottedName(v, ByteStringCodec.decode(""));
    }

    private DottedName(final String element1, final String element2) {
        super(element1, element2);
    }

    private DottedName(final String[] values, final String comment) {
        super(values, comment);
    }
}
