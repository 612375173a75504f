package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

/**
 * Reads values of a few bits from an image stream through a buffer of bytes.
 */
public abstract class BitInput {
    /** the stream read from */
    protected ImageInputStream input;

    /** the bytes read last */
    protected byte[] buffer;

    /** the next byte of the buffer to use */
    protected int bufferPos;

    /** the number of bytes of the buffer that hold data */
    protected int bufferLength;

    /** the bit of the current byte at which the next value starts */
    protected int bitPosition;

    /** Starts reading afresh at the stream's position. */
    public abstract void reset();

    /**
     * Moves past the bits without returning them. Unlike readBits, it declares no IOException.
     */
    public abstract void skipBits(int nrOfBits);

    /** Reads the next value of the given number of bits. */
    public abstract int readBits(int nrOfBits) throws IOException;

    public abstract void setFlag(boolean flag);

    public abstract void setMode(int mode);

    /** The position in the stream of the byte that holds the next value. */
    public abstract long getStreamPosition() throws IOException;
}
