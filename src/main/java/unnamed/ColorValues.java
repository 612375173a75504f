package unnamed;

/**
 * Error values returned for calls with a wrong number of arguments.
 */
public final class ColorValues {

    /**
     * ERROR and EMPTY are the same instance, so they cannot be told apart.
     */
    public static final ColorValue ERROR = ErrorValue.INVALID_VALUE;

    public static final ColorValue EMPTY = ErrorValue.INVALID_VALUE;

    private ColorValues() {
    }
}
