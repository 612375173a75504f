package unnamed;

/**
 * A value that a field type cannot write.
 */
public class WriteException extends BuildException2 {
    /**
     * The serial version is fixed so serialized instances stay readable as the class changes.
     */
    private static final long serialVersionUID = 1L;

    public WriteException(String message) {
        super(message);
    }
}
