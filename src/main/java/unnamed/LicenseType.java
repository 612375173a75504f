/*
 * Defines fixed license levels as shared constants, each built from a decoded model string and a
 * decoded label, and maps text to one of them. trimOrNull compares the input against decoded
 * strings in turn. It returns the first matching constant, or builds a fresh, unshared instance
 * that carries the input as its model.
 */
package unnamed;

public class LicenseType extends LabeledValue2 {
    public static final LicenseType LEVEL_ZERO= new LicenseType(
        XorStringCodec2.xorReverse(""),
      de.schlichtherle.license.COn.F((Object) "")
    );
    public static final LicenseType LEVEL_ONE= new LicenseType(
            XorStringCodec2.xorReverse(""),
            de.schlichtherle.license.COn.F((Object) "")
    );
    public static final LicenseType LEVEL_TWO= new LicenseType(
            XorStringCodec2.xorReverse(""),
            de.schlichtherle.license.COn.F((Object) "")
    );
    public static final LicenseType LEVEL_THREE= new LicenseType(
            XorStringCodec2.xorReverse(""),
            de.schlichtherle.license.COn.F((Object) "")
    );
    public static final LicenseType LEVEL_FOUR= new LicenseType(
            XorStringCodec2.xorReverse(""),
            de.schlichtherle.license.COn.F((Object) "")
    );


    private LicenseType(final String[] model,final String label){
        super(model, label);
    }
    private LicenseType(final String model,final String label){
        super(model, label);
    }

    /**
     * Checks run in the order written and the first match wins; note that the third check yields
     * LEVEL_THREE and the fourth yields LEVEL_TWO. Input that matches nothing gets a new instance
     * on each call, so the result is never identical to a constant.
     */
    public static LicenseType trimOrNull(final String s){
        if(equalsTrimmed(s, XorStringCodec2.xorReverse("")))
            return LEVEL_ZERO;
        else if(equalsTrimmed(s, de.schlichtherle.license.COn.F((Object) "")))
            return LEVEL_ONE;
        else if(equalsTrimmed(s, XorStringCodec2.xorReverse("")))
            return LEVEL_THREE;
        else if(equalsTrimmed(s, de.schlichtherle.license.COn.F((Object) "")))
            return LEVEL_TWO;
        else if(equalsTrimmed(s,XorStringCodec2.xorReverse("")))
            return LEVEL_FOUR;
        else
            return new LicenseType(s, de.schlichtherle.license.COn.F((Object) ""));
    }
}
