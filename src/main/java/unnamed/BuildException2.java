package unnamed;

/**
 * Failure while building or writing image data.
 */
public class BuildException2 extends Exception {
    /**
     * A fixed serial version keeps serialized instances compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    public BuildException2(String message) {
        super(message);
    }

    public BuildException2(String message, Throwable cause) {
        super(message, cause);
    }
}
