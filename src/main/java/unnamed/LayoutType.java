/*
 * Layout positions as labelled integers 0 to 5; valueOf compares the argument with each code
 * through intsEqual, in ascending order, and returns the matching shared constant.
 */
package unnamed;

public class LayoutType extends LabeledValue2
{
    public static final LayoutType NONE = new LayoutType(0, "");

    public static final LayoutType LEFT = new LayoutType(1, TextDecodeException.unscramble(""));

    public static final LayoutType TOP = new LayoutType(2, "");

    public static final LayoutType BOTTOM = new LayoutType(3, "");

    public static final LayoutType CENTER = new LayoutType(4, RecordUtil.decode(""));

    public static final LayoutType RIGHT = new LayoutType(5, TextDecodeException.unscramble(""));

    private LayoutType(final int value, final String label) {
        super(value, label);
    }

    private LayoutType(final int[] values, final String label) {
        super(values, label);
    }

    public static LayoutType valueOf(final int value) {
        if (intsEqual(value, 0)) {
            return LayoutType.NONE;
        }
        if (intsEqual(value, 1)) {
            return LayoutType.LEFT;
        }
        if (intsEqual(value, 2)) {
            return LayoutType.TOP;
        }
        if (intsEqual(value, 3)) {
            return LayoutType.BOTTOM;
        }
        if (intsEqual(value, 4)) {
            return LayoutType.CENTER;
        }
        if (intsEqual(value, 5)) {
            return LayoutType.RIGHT;
        }
        // Values outside 0 to 5 get a new object on every call, never one of the six constants, so
        // reference comparison with them is false; calling valueOf(6) twice gives two distinct
        // objects.
        return new LayoutType(value, RecordUtil.decode(""));

    }
}
