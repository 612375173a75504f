package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Reads the error stream of the ExifTool process line by line and logs it, so the process never
 * blocks on a full error pipe.
 */
public class ErrorStreamDrainer implements Runnable {
    private final BufferedReader reader;

    public ErrorStreamDrainer(BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        try {
            String line;
            // readLine returns null once the process closes its error stream, and that ends the
            // loop.
            while ((line = reader.readLine()) != null) {
                DateParser.LOG.warn(line);
            }
        } catch (IOException ex) {
            // A read error ends the draining and is logged only at debug level.
            DateParser.LOG.debug(ex.getMessage());
        }
    }
}
