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

    /** Leaves the wrapped stream open when this one is closed. */
    public void markClosed();

    /** Makes the given absolute position the stream's position 0. */
    public void setBaseOffset(@Nonnegative long baseOffset);

    /** Makes the given absolute position the stream's position 0. */
    public void setStreamOffset(@Nonnegative long baseOffset);

    /** Makes the given absolute position the stream's position 0. */
    public void setOffset(@Nonnegative long baseOffset);
}
