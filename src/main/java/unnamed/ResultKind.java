package unnamed;

/**
 * Kinds of a binding's sync {@link Result}.
 */
public enum ResultKind {
    /** the target cannot be written */
    EMPTY,
    /** the source cannot be written */
    CANCELLED,
    /** the target cannot be read */
    COMPLETED,
    /** the source cannot be read */
    PENDING,
    /** converting the value failed */
    ERROR,
    /** the value was rejected */
    VALUE
}
