package unnamed;

/**
 * The value of a tag of {@link TagDirectory2}, by its code; its name is blank.
 */
public class WhiteBalanceValue extends LabeledValue2 {

    private static final long serialVersionUID = 1L;

    private WhiteBalanceValue(int code, String name) {
        super(code, name);
    }

    public static WhiteBalanceValue fromValue(int code) {
        // Each call makes a new object, and its name is always blank.
        return new WhiteBalanceValue(code, "");
    }
}
