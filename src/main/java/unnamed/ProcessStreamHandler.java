package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Connects the standard streams of a started process and pumps them while it runs.
 */
public interface ProcessStreamHandler {
    /** The process's standard input. */
    void attachStdin(OutputStream stdin) throws IOException;

    /** The process's standard output. */
    void setInput(InputStream input) throws IOException;

    /** The process's standard error. */
    void pumpToSecondaryOutput(InputStream stream) throws IOException;

    /**
     * Begins pumping the streams attached above; finish ends that once the process is done.
     */
    void start() throws IOException;

    void finish() throws IOException;
}
