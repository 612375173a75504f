package unnamed;

/**
 * Error value returned for a choice index outside the arguments.
 */
public final class Levels {

    /**
     * The same object as ErrorValue.INVALID_VALUE, so identity checks match either name.
     */
    public static final ColorValue NONE = ErrorValue.INVALID_VALUE;

    private Levels() {
    }
}
