package unnamed;

/**
 * How a binding keeps its source and target in step: copy once, follow the source, or both ways.
 */
public enum BindingMode {
    /**
     * READ_ONCE copies once, so later changes of the source are not followed.
     */
    READ_ONCE,
    READ,
    READ_WRITE
}
