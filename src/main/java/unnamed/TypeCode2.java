/*
 * Labeled integer codes: 3, 4, 6 and 9 map to shared constants, and any other int gets a fresh
 * instance with its own label.
 */
package unnamed;

import com.drew.lang.StringUtil;

public class TypeCode2 extends LabeledValue2 {

    public static final TypeCode2 THREE = new TypeCode2(3, "");

    public static final TypeCode2 FOUR = new TypeCode2(4, StringUtil.F((Object) ""));

    public static final TypeCode2 SIX = new  TypeCode2(6, StringTable.decode(""));

    public static final TypeCode2 NINE = new TypeCode2(9, StringUtil.F((Object) ""));

    private TypeCode2(int integerValue, String label) {
        super(integerValue, label);
    }

    private TypeCode2(int[] integerValues, String label) {
        super(integerValues, label);
    }


    /**
     * Tests the codes in order 3, 4, 6, 9 through intsEqual and returns the matching shared
     * constant. For any other value, such as 5, each call builds a distinct object, so only those
     * four codes can be compared with ==.
     */
    public static TypeCode2 of(int n) {
        if (intsEqual(n, 3)) return THREE;
        else if (intsEqual(n, 4)) return FOUR;
        else if (intsEqual(n, 6)) return SIX;
        else if (intsEqual(n, 9)) return NINE;
        else
            return new TypeCode2(n, StringTable.decode(""));
    }
}
