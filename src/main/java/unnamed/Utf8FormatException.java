package unnamed;

/**
 * A byte sequence is no well-formed UTF-8.
 */
public class Utf8FormatException extends Exception {

    /**
     * A checked exception, so callers must catch or declare a malformed sequence.
     */
    public Utf8FormatException(String message) {
        super(message);
    }
}
