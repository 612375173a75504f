package unnamed;

/**
 * The order in which values are wanted.
 */
public enum SampleBuffer {
    /**
     * This is the only constant, so a value of this type is either ASCENDING or null.
     */
    ASCENDING
}
