/*
 * Maps a numeric code to a shared ValueKind constant with a decoded label, so callers compare
 * known codes by identity. Unknown codes still produce a ValueKind carrying the raw code and a
 * fallback label instead of failing, so fromCode never returns null.
 */
package unnamed;

public class ValueKind extends LabeledValue2
{
    /**
     * Codes 0 to 4, 9 to 15, 17 to 24 and 255 are predefined. Codes 5 to 8 and 16 have no constant
     * and fall through to the fallback in fromCode. Labels alternate between StringDecoder.decode
     * and StringUnmasker.decode.
     */
    public static final ValueKind CODE_0 = new ValueKind(0, StringDecoder.decode(""));
    public static final ValueKind CODE_1 = new ValueKind(1, StringUnmasker.decode((Object) ""));
    public static final ValueKind CODE_2 = new ValueKind(2, StringDecoder.decode(""));
    public static final ValueKind CODE_3 = new ValueKind(3, StringUnmasker.decode((Object) ""));
    public static final ValueKind CODE_4 = new ValueKind(4, StringDecoder.decode(""));
    public static final ValueKind CODE_9 = new ValueKind(9, StringUnmasker.decode((Object) ""));
    public static final ValueKind CODE_10 = new ValueKind(10, StringDecoder.decode(""));
    public static final ValueKind CODE_11 = new ValueKind(11, StringUnmasker.decode((Object) ""));
    public static final ValueKind CODE_12 = new ValueKind(12, StringDecoder.decode(""));
    public static final ValueKind CODE_13 = new ValueKind(13, StringUnmasker.decode((Object) ""));
    public static final ValueKind CODE_14 = new ValueKind(14, StringDecoder.decode(""));
    public static final ValueKind CODE_15 = new ValueKind(15, StringUnmasker.decode((Object) ""));
    public static final ValueKind CODE_17 = new ValueKind(17, StringDecoder.decode(""));
    public static final ValueKind CODE_18 = new ValueKind(18, StringUnmasker.decode((Object) ""));
    public static final ValueKind CODE_19 = new ValueKind(19, StringDecoder.decode(""));
    public static final ValueKind CODE_20 = new ValueKind(20, StringUnmasker.decode((Object) ""));
    public static final ValueKind CODE_21 = new ValueKind(21, StringDecoder.decode(""));
    public static final ValueKind CODE_22 = new ValueKind(22, StringUnmasker.decode((Object) ""));
    public static final ValueKind CODE_23 = new ValueKind(23, StringDecoder.decode(""));
    public static final ValueKind CODE_24 = new ValueKind(24, StringUnmasker.decode((Object) ""));
    public static final ValueKind CODE_255 = new ValueKind(255, StringDecoder.decode(""));

    /**
     * Tests the 21 known codes one by one. Because they are distinct, their order changes no
     * result, only how many comparisons a code takes, with 255 needing all 21. Adding a constant
     * needs both a field above and a branch here, or fromCode will never return it.
     */
    public static ValueKind fromCode(final int v) {
        if (v == 0) {
            return ValueKind.CODE_0;
        }
        if (v == 1) {
            return ValueKind.CODE_1;
        }
        if (v == 2) {
            return ValueKind.CODE_2;
        }
        if (v == 3) {
            return ValueKind.CODE_3;
        }
        if (v == 4) {
            return ValueKind.CODE_4;
        }
        if (v == 9) {
            return ValueKind.CODE_9;
        }
        if (v == 10) {
            return ValueKind.CODE_10;
        }
        if (v == 11) {
            return ValueKind.CODE_11;
        }
        if (v == 12) {
            return ValueKind.CODE_12;
        }
        if (v == 13) {
            return ValueKind.CODE_13;
        }
        if (v == 14) {
            return ValueKind.CODE_14;
        }
        if (v == 15) {
            return ValueKind.CODE_15;
        }
        if (v == 17) {
            return ValueKind.CODE_17;
        }
        if (v == 18) {
            return ValueKind.CODE_18;
        }
        if (v == 19) {
            return ValueKind.CODE_19;
        }
        if (v == 20) {
            return ValueKind.CODE_20;
        }
        if (v == 21) {
            return ValueKind.CODE_21;
        }
        if (v == 22) {
            return ValueKind.CODE_22;
        }
        if (v == 23) {
            return ValueKind.CODE_23;
        }
        if (v == 24) {
            return ValueKind.CODE_24;
        }
        if (v == 255) {
            return ValueKind.CODE_255;
        }
        // Reached for any other int, e.g. 16, 5 or -1. fromCode(16) gives a new ValueKind with
        // code 16 and a StringUnmasker fallback label. Each call builds a separate object, so
        // results for unknown codes are never == to each other or to any constant.
        return new ValueKind(v, StringUnmasker.decode((Object) ""));
    }

    /**
     * Private, so instances come only from the constants above and the fallback in fromCode.
     */
    private ValueKind(final int v, final String s) {
        super(v, s);
    }
}
