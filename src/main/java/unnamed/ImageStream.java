package unnamed;

import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.imageio.stream.ImageInputStream;

/**
 * An {@link ImageInputStream} with additional stream-control operations.
 */
public interface ImageStream extends ImageInputStream {
    public void discardBits(@Nonnegative int bitCount)
            throws IOException;

    public void alignToByte();

    public void pushFlag(boolean inflatedFlag);

    public void readRange(@Nonnegative int fromPosition, @Nonnegative int length);

    public void seekAbsolute(@Nonnegative long value);

    @Nonnegative
    public long getPosition();

    /** Closing this stream leaves the stream it reads from open. */
    public void markClosed();

    /** Positions are counted from the given offset of the stream it reads from. */
    public void setStreamOffset(@Nonnegative long offset);
}
