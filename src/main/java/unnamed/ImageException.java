/*
 * Subclass of DecodeException that only forwards the four constructor forms: message and cause,
 * message, cause, or none.
 */
package unnamed;

public class ImageException extends DecodeException {
    public ImageException(String message, Throwable t) {
        super(message, t);
    }

    public ImageException(String message) {
        super(message);
    }

    public ImageException(Throwable t) {
        super(t);
    }

    public ImageException() {
        super();
    }
}
