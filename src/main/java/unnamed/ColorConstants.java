package unnamed;

/**
 * A truth value of the expression language.
 */
public final class ColorConstants implements ColorValue {

    /** The value true. */
    public static final ColorConstants DEFAULT = new ColorConstants(true);

    /** The value false. */
    public static final ColorConstants NONE = new ColorConstants(false);

    /** The value true, the default of the lookup functions' range argument. */
    public static final ColorConstants DEFAULT_VALUE = DEFAULT;

    private final boolean value;

    /**
     * Private, so DEFAULT and NONE are the only instances and == compares truth values.
     */
    private ColorConstants(final boolean value) {
        this.value = value;
    }

    public static ColorConstants fromBoolean(final boolean b) {
        // Never allocates; it always returns one of the two shared instances.
        return b ? DEFAULT : NONE;
    }

    public static ColorConstants valueOf(final boolean b) {
        // Same as fromBoolean under another name.
        return fromBoolean(b);
    }

    public boolean isTrue() {
        return value;
    }

    public boolean getValue() {
        return value;
    }
}
