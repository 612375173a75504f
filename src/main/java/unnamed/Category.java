/*
 * Maps integer codes to labeled category instances: codes 0 through 3 return the shared constants
 * declared below, and any other code gets a newly built instance.
 */
package unnamed;

public class Category extends LabeledValue2 {

    private Category(int code, String label) {
        super(code, label);
    }

    /**
     * Codes outside 0 to 3 are never cached, so two calls with code 7 return distinct objects, and
     * an identity comparison against the constants works only for 0 to 3.
     */
    public static Category fromCode(int code) {
        if (code == 0)
            return ZERO;
        if (code == 1)
            return ONE;
        if (code == 2)
            return TWO;
        if (code == 3)
            return THREE;
        return new Category(code, FullScreenUtils.unscramble(""));
    }

    public static final Category ZERO = new Category(0, FullScreenUtils.unscramble(""));
    public static final Category ONE = new Category(1, LabeledValue.reverseXor(""));
    public static final Category TWO = new Category(2, FullScreenUtils.unscramble(""));
    public static final Category THREE = new Category(3, LabeledValue.reverseXor(""));

}
