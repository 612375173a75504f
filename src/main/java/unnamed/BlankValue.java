package unnamed;

/**
 * The value of an argument left out of a call.
 */
public final class BlankValue implements ColorValue {

    public static final BlankValue INSTANCE = new BlankValue();

    private BlankValue() {
    }
}
