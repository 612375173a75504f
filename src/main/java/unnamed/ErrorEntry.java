package unnamed;

/**
 * One row of the error table of {@link ErrorMessages}: an error code and its message.
 */
public class ErrorEntry {

    /** the error code */
    public final int code;

    /** the message shown for the code */
    public final String message;

    /**
     * @param code the error code
     * @param alias the code under which the table lists the row (the same code in every row)
     * @param message the message shown for the code
     */
    public ErrorEntry(int code, int alias, String message) {
        // Both fields are final, so a row cannot change after it is made.
        this.code = code;
        this.message = message;
    }
}
