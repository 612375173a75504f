/*
 * Copies an input stream to an output stream on whatever thread runs it, in chunks of a set buffer
 * size, optionally closing the output at the end. Other threads can poll isFinished or block in
 * awaitFinished, which both read a flag guarded by this object's monitor and set in run's finally
 * block.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamPumper implements Runnable {
    private final InputStream input;
    private final OutputStream output;
    private final int bufferLength;
    private final boolean closeOutput;
    private boolean finished;

    public StreamPumper(final InputStream input, final OutputStream output, final boolean closeOutput) {
        this.input = input;
        this.output = output;
        bufferLength = BUFFER_SIZE;
        this.closeOutput = closeOutput;
    }

    public StreamPumper(final InputStream input, final OutputStream output,
                        final boolean closeOutput, final int bufferLength) {
        this.input = input;
        this.output = output;
        // A zero or negative length falls back to the 1024-byte default.
        this.bufferLength = bufferLength > 0 ? bufferLength : BUFFER_SIZE;
        this.closeOutput = closeOutput;
    }

    public StreamPumper(final InputStream input, final OutputStream output) {
        this(input, output, false);
    }

    public static String unscramble(final Object text) {
        // The argument must be a String or the cast throws ClassCastException; the result has the
        // same length as the input.
        final String s = (String) text;
        final int length = s.length();
        final char[] chars = new char[length];

        // Walks from the end, alternating the XOR keys 29 and 1
        int i = length - 1;
        while (i >= 0) {
            chars[i] = (char) (s.charAt(i) ^ 29);
            if (--i < 0) break;
            chars[i] = (char) (s.charAt(i) ^ 1);
            --i;
        }

        return new String(chars);
    }

    @Override
    public void run() {
        // Resets the flag so a second run on the same instance reports unfinished until it ends.
        synchronized (this) { finished = false; }
        final byte[] buffer = new byte[bufferLength];
        int read;
        try {
            // Stops on end of stream (-1) and also on a read that returns 0 bytes.
            while ((read = input.read(buffer)) > 0)
                this.output.write(buffer, 0, read);
        } catch (final Exception e) {
            // a failed read or write just ends the copy
        } finally {
            // Only the output may be closed here; the input is always left open for the caller.
            if (closeOutput) try {
                output.close();
            } catch (final IOException e) {
                DebugOutput.print("");
                ExecDiagnostics.reportError(PumpMessages.trB(""), e);
            }

            // Set and announced under the monitor so awaitFinished cannot miss the wake-up.
            synchronized (this) {
                finished = true;
                notifyAll();
            }
        }
    }

    public synchronized boolean isFinished() {
        return finished;
    }

    /**
     * Waits in a loop so a spurious wake-up goes back to waiting until run has set the flag.
     */
    public synchronized void awaitFinished() throws InterruptedException {
        while (!isFinished()) wait();
    }

    private static final int BUFFER_SIZE = 1024;
}
