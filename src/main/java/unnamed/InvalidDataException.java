/*
 * A checked exception that carries only a message about bad data.
 */
package unnamed;

public class InvalidDataException extends Exception {
    public InvalidDataException(final String message) {
        super(message);
    }
}
