/*
 * Maps a numeric source code to a shared SourceType constant with a decoded label. Codes 0 to 6
 * and 255 are predefined, and any other code gets a fresh instance that keeps the code with a
 * fallback label.
 */
package unnamed;

import com.drew.lang.Iterables;

public class SourceType extends LabeledValue2
{
    /**
     * Labels alternate between Iterables.F and StringUnscrambler.decode, and each constant keeps
     * its code as the first argument to the inherited constructor.
     */
    public static final SourceType TYPE_0 = new SourceType(0, Iterables.F(""));
    public static final SourceType TYPE_1 = new SourceType(1, StringUnscrambler.decode(""));
    public static final SourceType TYPE_2 = new SourceType(2, Iterables.F(""));
    public static final SourceType TYPE_3 = new SourceType(3, StringUnscrambler.decode(""));
    public static final SourceType TYPE_4 = new SourceType(4, Iterables.F(""));
    public static final SourceType TYPE_5 = new SourceType(5, StringUnscrambler.decode(""));
    public static final SourceType TYPE_6 = new SourceType(6, Iterables.F(""));
    public static final SourceType TYPE_255 = new SourceType(255, StringUnscrambler.decode(""));
    
    private SourceType(final int v, final String s) {
        super(v, s);
    }
    
    /**
     * Known codes return the same instance on every call, so fromCode(3) == TYPE_3 holds and
     * identity comparison works for them.
     */
    public static SourceType fromCode(final int v) {
        if (v == 0) {
            return SourceType.TYPE_0;
        }
        if (v == 1) {
            return SourceType.TYPE_1;
        }
        if (v == 2) {
            return SourceType.TYPE_2;
        }
        if (v == 3) {
            return SourceType.TYPE_3;
        }
        if (v == 4) {
            return SourceType.TYPE_4;
        }
        if (v == 5) {
            return SourceType.TYPE_5;
        }
        if (v == 6) {
            return SourceType.TYPE_6;
        }
        if (v == 255) {
            return SourceType.TYPE_255;
        }
        // Codes outside 0 to 6 and 255, such as 7 or -1, reach this line. Each call builds a new
        // object, so fromCode(7) == fromCode(7) is false.
        return new SourceType(v, StringUnscrambler.decode(""));
    }
}
