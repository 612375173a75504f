/*
 * Runs until stop(). While bytes are available, it copies them one at a time from input to output,
 * then flushes and sleeps 100 ms. Any exception, including an interrupt during the sleep, ends the
 * loop and goes to ExecDiagnostics.reportError. The static helpers each return their argument's
 * toString().
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies what becomes available on an input stream to an output stream until stopped.
 */
public class Labels3 implements Runnable {

    private static final int SLEEP_MILLIS = 100;

    private final InputStream input;

    private final OutputStream output;

    /**
     * Volatile, so a stop() called from another thread is seen by the running loop.
     */
    private volatile boolean stopped;

    public Labels3(InputStream input, OutputStream output) {
        this.input = input;
        this.output = output;
        this.stopped = false;
    }

    @Override
    public void run() {
        try {
            while (!stopped) {
                // Reads only what available() reports, so read() never waits here. Checking the
                // flag again stops the copy in the middle of a burst.
                while (input.available() > 0 && !stopped) {
                    output.write(input.read());
                }
                output.flush();
                Thread.sleep(SLEEP_MILLIS);
            }
        } catch (Exception e) {
            ExecDiagnostics.reportError(e.getMessage(), e);
        }
    }

    public void stop() {
        stopped = true;
    }

    public static String decode(Object text) {
        return text.toString();
    }

    public static String decodeString(Object text) {
        return text.toString();
    }

    public static String decodeText(Object text) {
        return text.toString();
    }

    public static String label(Object text) {
        return text.toString();
    }

    public static String text(Object text) {
        return text.toString();
    }

    public static String unscramble(Object text) {
        return text.toString();
    }
}
