package unnamed;

/**
 * Whether reading an expression found a value or stopped on an unresolved path.
 */
public enum ResultCode {
    MISSING,
    FOUND;

    /** The path could not be followed to its end: {@link #MISSING} under the names the bindings use. */
    public static final ResultCode UNRESOLVED = MISSING;
    /**
     * Another name for MISSING, so an == test against MISSING matches it.
     */
    public static final ResultCode FAILURE = MISSING;
}
