/*
 * Maps numeric encoding codes onto labeled values, keeping one shared instance per known code so
 * callers can compare them by identity. fromCode returns that shared instance, or builds a new one
 * for any other code.
 */
package unnamed;

/**
 * Encoding types identified by a numeric code.
 */
public class EncodingType2 extends LabeledValue2
{
    /**
     * The known codes are 0 to 4, 9 to 15, 17 to 24 and 255. Their labels alternate between
     * Strings.decode and HunterLabColor.decode.
     */
    public static final EncodingType2 TYPE_ZERO = new EncodingType2(0, Strings.decode(""));
    public static final EncodingType2 TYPE_ONE = new EncodingType2(1, HunterLabColor.decode(""));
    public static final EncodingType2 TYPE_TWO = new EncodingType2(2, Strings.decode(""));
    public static final EncodingType2 TYPE_THREE = new EncodingType2(3, HunterLabColor.decode(""));
    public static final EncodingType2 TYPE_FOUR = new EncodingType2(4, Strings.decode(""));
    public static final EncodingType2 TYPE_NINE = new EncodingType2(9, HunterLabColor.decode(""));
    public static final EncodingType2 TYPE_TEN = new EncodingType2(10, Strings.decode(""));
    public static final EncodingType2 TYPE_ELEVEN = new EncodingType2(11, HunterLabColor.decode(""));
    public static final EncodingType2 TYPE_TWELVE = new EncodingType2(12, Strings.decode(""));
    public static final EncodingType2 TYPE_THIRTEEN = new EncodingType2(13, HunterLabColor.decode(""));
    public static final EncodingType2 TYPE_FOURTEEN = new EncodingType2(14, Strings.decode(""));
    public static final EncodingType2 TYPE_FIFTEEN = new EncodingType2(15, HunterLabColor.decode(""));
    public static final EncodingType2 TYPE_SEVENTEEN = new EncodingType2(17, Strings.decode(""));
    public static final EncodingType2 TYPE_EIGHTEEN = new EncodingType2(18, HunterLabColor.decode(""));
    public static final EncodingType2 TYPE_NINETEEN = new EncodingType2(19, Strings.decode(""));
    public static final EncodingType2 TYPE_TWENTY = new EncodingType2(20, HunterLabColor.decode(""));
    public static final EncodingType2 TYPE_TWENTY_ONE = new EncodingType2(21, Strings.decode(""));
    public static final EncodingType2 TYPE_TWENTY_TWO = new EncodingType2(22, HunterLabColor.decode(""));
    public static final EncodingType2 TYPE_TWENTY_THREE = new EncodingType2(23, Strings.decode(""));
    public static final EncodingType2 TYPE_TWENTY_FOUR = new EncodingType2(24, HunterLabColor.decode(""));

    /**
     * Code 255 has a shared instance like the others, so fromCode returns this constant rather
     * than a fresh object.
     */
    public static final EncodingType2 TYPE_UNKNOWN = new EncodingType2(255, Strings.decode(""));

    /**
     * Private, so instances exist only as the constants or through fromCode.
     */
    private EncodingType2(int code, String name)
    {
        super(code, name);
    }

    /**
     * Tests the known codes one by one in ascending order, so a lookup costs up to 21 comparisons.
     * For example, fromCode(12) returns TYPE_TWELVE, while fromCode(16) falls through every test.
     */
    public static EncodingType2 fromCode(int code)
    {
        if (code == 0)
        {
            return TYPE_ZERO;
        }
        if (code == 1)
        {
            return TYPE_ONE;
        }
        if (code == 2)
        {
            return TYPE_TWO;
        }
        if (code == 3)
        {
            return TYPE_THREE;
        }
        if (code == 4)
        {
            return TYPE_FOUR;
        }
        if (code == 9)
        {
            return TYPE_NINE;
        }
        if (code == 10)
        {
            return TYPE_TEN;
        }
        if (code == 11)
        {
            return TYPE_ELEVEN;
        }
        if (code == 12)
        {
            return TYPE_TWELVE;
        }
        if (code == 13)
        {
            return TYPE_THIRTEEN;
        }
        if (code == 14)
        {
            return TYPE_FOURTEEN;
        }
        if (code == 15)
        {
            return TYPE_FIFTEEN;
        }        
        // Code 16, like codes 5 to 8, has no constant and reaches the fallback below.
        if (code == 17)
        {
            return TYPE_SEVENTEEN;
        }
        if (code == 18)
        {
            return TYPE_EIGHTEEN;
        }
        if (code == 19)
        {
            return TYPE_NINETEEN;
        }        
        if (code == 20)
        {
            return TYPE_TWENTY;
        }
        if (code == 21)
        {
            return TYPE_TWENTY_ONE;
        }
        if (code == 22)
        {
            return TYPE_TWENTY_TWO;
        }
        if (code == 23)
        {
            return TYPE_TWENTY_THREE;

        }
        if (code == 24)
        {
            return TYPE_TWENTY_FOUR;
        }
        if (code == 255)
        {
            return TYPE_UNKNOWN;
        }

        // Unknown codes, including negative ones and those above 255, get a new instance on every
        // call. Two calls with the same code therefore yield distinct objects, and == comparisons
        // between them fail.
        return new EncodingType2(code, HunterLabColor.decode(""));
    }

}
