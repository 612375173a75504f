/*
 * Typed integer constant with shared instances for values 0, 1 and 2; the private constructor
 * makes forValue the only way to get one from outside this class.
 */
package unnamed;

import com.twelvemonkeys.lang.StringUtil;

public class ConstantKind2
        extends LabeledValue2 {
    public static final ConstantKind2 NONE = new ConstantKind2(0, "");
    public static final ConstantKind2 ONE = new ConstantKind2(1, StringUtil.F_18(""));
    public static final ConstantKind2 TWO = new ConstantKind2(2, LabelStrings.decode(""));
    
    public static ConstantKind2 forValue(int valueIn)
    {
        if (valueIn == 0) {
            return NONE;
        }
        if (valueIn == 1) {
            return ONE;
        }
        if (valueIn == 2) {
            return TWO;
        }
        // Any other value gets a new object on each call, so forValue(5) == forValue(5) is false
        // and only 0, 1 and 2 can be compared with ==.
        return new ConstantKind2(valueIn, StringUtil.F_18(""));
    }
    
    private ConstantKind2(int value, String name)
    {
        super(value, name);
    }
}
