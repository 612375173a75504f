/*
 * Defines eight shared MimeType constants, each built from a decoded alias string and a decoded
 * value. trimOrNull maps an input string to one of them by trimmed comparison, and creates a fresh
 * instance when nothing matches.
 */
package unnamed;

public class MimeType extends LabeledValue2
{
    public static final MimeType TYPE_1 = new MimeType(TextDecoder.decode(""), TextUnmasker.decode(""));
    public static final MimeType TYPE_2 = new MimeType(TextDecoder.decode(""), TextUnmasker.decode(""));
    public static final MimeType TYPE_3 = new MimeType(TextDecoder.decode(""), TextUnmasker.decode(""));
    public static final MimeType TYPE_4 = new MimeType(TextDecoder.decode(""), TextUnmasker.decode(""));
    public static final MimeType TYPE_5 = new MimeType(TextDecoder.decode(""), TextUnmasker.decode(""));
    public static final MimeType TYPE_6 = new MimeType(TextDecoder.decode(""), TextUnmasker.decode(""));
    public static final MimeType TYPE_7 = new MimeType(TextDecoder.decode(""), TextUnmasker.decode(""));
    public static final MimeType TYPE_8 = new MimeType(TextDecoder.decode(""), TextUnmasker.decode(""));
    
    private MimeType(final String aliases, final String value) {
        super(aliases, value);
    }
    
    /**
     * Array form of the aliases; trimOrNull only ever uses the single-string form.
     */
    private MimeType(final String[] aliases, final String value) {
        super(aliases, value);
    }
    
    /**
     * Compares against the eight decoded strings in order with the inherited equalsTrimmed and
     * returns the constant for the first match. If two decoded strings were equal, the later
     * constant could never be returned from here.
     */
    public static MimeType trimOrNull(final String s) {
        if (equalsTrimmed(s, TextDecoder.decode(""))) {
            return MimeType.TYPE_1;
        }
        if (equalsTrimmed(s, TextUnmasker.decode(""))) {
            return MimeType.TYPE_2;
        }
        if (equalsTrimmed(s, TextDecoder.decode(""))) {
            return MimeType.TYPE_3;
        }
        if (equalsTrimmed(s, TextUnmasker.decode(""))) {
            return MimeType.TYPE_4;
        }
        if (equalsTrimmed(s, TextDecoder.decode(""))) {
            return MimeType.TYPE_5;
        }
        if (equalsTrimmed(s, TextUnmasker.decode(""))) {
            return MimeType.TYPE_6;
        }
        if (equalsTrimmed(s, TextDecoder.decode(""))) {
            return MimeType.TYPE_7;
        }
        if (equalsTrimmed(s, TextUnmasker.decode(""))) {
            return MimeType.TYPE_8;
        }
        // Unmatched input yields a new object on each call, so == against any constant, or between
        // two such results, is false. The input becomes the alias and a decoded string becomes the
        // value.
        return new MimeType(s, TextDecoder.decode(""));
    }
}
