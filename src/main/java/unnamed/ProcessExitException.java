package unnamed;

import java.io.IOException;

/**
 * Failure of an external process run, with the exit value it ended with.
 */
public class ProcessExitException extends IOException {
    private static final long serialVersionUID = 1L;

    private final int exitValue;

    public ProcessExitException(String message, int exitValue) {
        // The message goes to IOException; the exit value is stored beside it.
        super(message);
        this.exitValue = exitValue;
    }
}
