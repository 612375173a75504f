/*
 * A labelled pixel type. A fixed set of codes maps to shared constants, and other codes get a new
 * instance on each call.
 */
package unnamed;

public class PixelType extends LabeledValue2 {
    public final static PixelType NONE = new PixelType(0, "");
    public final static PixelType TYPE_4 = new PixelType(4, Strings.decode(""));
    public final static PixelType TYPE_5 = new PixelType(5, ItemSet.decode(""));
    public final static PixelType TYPE_20 = new PixelType(20, Strings.decode(""));
    public final static PixelType TYPE_21 = new PixelType(21, ItemSet.decode(""));
    public final static PixelType TYPE_22 = new PixelType(22, Strings.decode(""));
    public final static PixelType TYPE_36 = new PixelType(36, ItemSet.decode(""));

    public static PixelType of(int[] aValue) {
        // The checks run in order using firstEquals. A match returns the shared constant, so ==
        // only works for those listed codes.
        if (firstEquals(aValue, 0)) return NONE;
        if (firstEquals(aValue, 4)) return TYPE_4;
        if (firstEquals(aValue, 5)) return TYPE_5;
        if (firstEquals(aValue, 20)) return TYPE_20;
        if (firstEquals(aValue, 21)) return TYPE_21;
        if (firstEquals(aValue, 22)) return TYPE_22;
        if (firstEquals(aValue, 36)) return TYPE_36;
        // An unmatched code builds a fresh instance, so two calls with the same code give two
        // different objects.
        return new PixelType(aValue, ItemSet.decode(""));
    }

    private PixelType(int[] aValue, String aFullName) {
        super(aValue, aFullName);
    }

    private PixelType(int aValue, String aFullName) {
        super(aValue, aFullName);
    }
}
