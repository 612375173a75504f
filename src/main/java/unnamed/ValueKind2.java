package unnamed;

public class ValueKind2 extends LabeledValue2 {
    public final static ValueKind2 ONE = new ValueKind2(1, TextFactory.decode(""));
    public final static ValueKind2 TWO = new ValueKind2(2, KeyResolver.decode(""));
    public final static ValueKind2 THREE = new ValueKind2(3, TextFactory.decode(""));
    public final static ValueKind2 FOUR = new ValueKind2(4, KeyResolver.decode(""));
    public final static ValueKind2 FIVE = new ValueKind2(5, TextFactory.decode(""));
    public final static ValueKind2 SEVEN = new ValueKind2(7, KeyResolver.decode(""));
    public final static ValueKind2 EIGHT = new ValueKind2(8, TextFactory.decode(""));

    private ValueKind2(int value, String name) {
        super(value, name);
    }

    /**
     * Returns the kind represented by the specified value, or a new kind for
     * an unknown value.
     *
     * @param aValue  The value of the kind
     * @return the kind represented by the specified value.
     */
    public static ValueKind2 of(int aValue) {
        if (aValue == 1) {
            return ONE;
        } else if (aValue == 2) {
            return TWO;
        } else if (aValue == 3) {
            return THREE;
        } else if (aValue == 4) {
            return FOUR;
        } else if (aValue == 5) {
            return FIVE;
        } else if (aValue == 7) {
            return SEVEN;
        } else if (aValue == 8) {
            return EIGHT;
        } else {
            return new ValueKind2(aValue,
                    KeyResolver.decode(""));
        }
    }
}
