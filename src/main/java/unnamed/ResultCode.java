package unnamed;

/**
 * Whether reading an expression found a value or stopped on an unresolved path.
 */
public enum ResultCode {
    MISSING,
    FOUND
}
