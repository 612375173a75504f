package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import solvazo.MainFrame;

/**
 * Reads the output of the video encoder line by line into the log and shows how many of the frames it has
 * encoded (the lines "frame= n ...") in the progress bar.
 */
public class LogStreamPump implements Runnable {
    public final InputStream stream;
    public final float speed;
    public final String command;
    public final String description;
    public final int frameCount;

    public LogStreamPump(InputStream stream, float speed, String command, String description, int frameCount) {
        this.stream = stream;
        this.speed = speed;
        this.command = command;
        this.description = description;
        this.frameCount = frameCount;
    }

    @Override
    public void run() {
        // The reader, and with it the stream, is closed when the loop ends or a read fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            String line;
            // readLine blocks until a line or end of stream arrives, so this runs for as long as
            // the process writes output.
            while ((line = reader.readLine()) != null) {
                MainFrame.logger.debug(description + line);
                String text = line.trim();
                if (text.startsWith("frame=")) {
                    // Example: "frame=  120 fps=30" gives "120"; substring(6) drops the "frame="
                    // prefix.
                    String number = text.substring(6).trim().split("\\s+")[0];
                    try {
                        MainFrame.showProgress(command, description, Integer.parseInt(number), frameCount);
                    } catch (NumberFormatException e) {
                        // a line without a frame number
                    }
                }
            }
        } catch (IOException e) {
            // A read failure is only logged, and the pump then stops.
            MainFrame.logger.debug(description, e);
        }
    }
}
