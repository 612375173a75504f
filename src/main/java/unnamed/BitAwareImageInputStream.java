package unnamed;

import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageInputStreamImpl;

/**
 * The {@link ImageStream} the raw image readers read through: an image input stream over another one, whose
 * positions may be counted from an offset of the other stream, with a bit reader for the decoders.
 * <p>
 * Bits are read most significant first. In a stream of JPEG entropy-coded data (see {@link #pushFlag}) a zero
 * byte after a 0xFF byte is stuffing and skipped; a marker (0xFF followed by another byte) ends the data, and
 * the bit reader gives zero bits from there on until it is started again ({@link #readRange}, {@link #seek}).
 * Byte reads after bit reads go on at the byte after the last one the bits came from.
 */
public class BitAwareImageInputStream extends ImageInputStreamImpl implements ImageStream {

    @Nonnull
    private final ImageInputStream delegate;

    /** offset of position 0 of this stream in the stream it reads from */
    private long baseOffset;

    /** whether closing this stream closes the stream it reads from */
    private boolean closeDelegate = true;

    /** whether a zero byte after 0xFF is skipped when reading bits */
    private boolean skipZeroAfterFF;

    /** the bits read from the stream and not handed out yet, the last {@link #bitCount} bits of it */
    private long bitBuffer;

    private int bitCount;

    /** the stream position after the last byte the bit buffer took, -1 when the bit reader starts afresh */
    private long bitPosition = -1;

    /** set when the bit reader met a marker */
    private boolean markerReached;

    public BitAwareImageInputStream(@Nonnull final ImageInputStream delegate) {
        this.delegate = delegate;
        // Values read through this stream use the same byte order as the stream it reads from.
        setByteOrder(delegate.getByteOrder());
    }

    @Override
    public int read() throws IOException {
        return delegate.read();
    }

    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException {
        return delegate.read(b, off, len);
    }

    @Override
    public long getStreamPosition() throws IOException {
        // Positions count from the offset. With an offset of 100, position 150 of the other stream
        // is position 50 here.
        return delegate.getStreamPosition() - baseOffset;
    }

    @Override
    public void seek(final long pos) throws IOException {
        delegate.seek(pos + baseOffset);
        // Any seek starts the bit reader afresh and clears a marker that was met before.
        resetBits();
    }

    @Override
    public long length() {
        try {
            final long length = delegate.length();
            // A negative length means the length is unknown, and it is passed on unchanged.
            return length < 0 ? length : length - baseOffset;
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public void close() throws IOException {
        super.close();
        if (closeDelegate) {
            delegate.close();
        }
    }

    @Override
    public void markClosed() {
        closeDelegate = false;
    }

    @Override
    public void setStreamOffset(@Nonnegative final long offset) {
        baseOffset = offset;
    }

    @Override
    public void setBaseOffset(@Nonnegative final long offset) {
        setStreamOffset(offset);
    }

    @Override
    public void setOffset(@Nonnegative final long offset) {
        setStreamOffset(offset);
    }

    @Override
    public void seekAbsolute(@Nonnegative final long value) {
        // Absolute positions ignore the offset. An I/O failure comes out as an unchecked
        // exception.
        try {
            delegate.seek(value);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        resetBits();
    }

    @Override
    @Nonnegative
    public long getPosition() {
        try {
            return delegate.getStreamPosition();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void pushFlag(final boolean inflatedFlag) {
        skipZeroAfterFF = inflatedFlag;
    }

    /**
     * Starts the bit reader afresh at the current byte. The arguments tell the size of the samples to come
     * and how many of them a row holds; the bits are read the same way for all.
     */
    @Override
    public void readRange(final int fromPosition, final int length) {
        resetBits();
    }

    @Override
    public void alignToByte() {
        // Drops the bits left from the current byte, so the next bit read starts at the next byte.
        bitCount = 0;
        bitBuffer = 0;
    }

    @Override
    public void discardBits(@Nonnegative int bitCount) throws IOException {
        while (bitCount > 0) {
            // Reading 32 bits at a time keeps each call within the 56-bit limit of readBits.
            final int n = Math.min(bitCount, 32);
            readBits(n);
            bitCount -= n;
        }
    }

    @Override
    public int readBit() throws IOException {
        return (int) readBits(1);
    }

    @Override
    public long readBits(final int numBits) throws IOException {
        // The limit is 56 because up to numBits-1 bits can be left and each byte adds eight, so
        // the buffer holds at most 63 bits.
        if (numBits < 0 || numBits > 56) {
            throw new IllegalArgumentException();
        }
        if (numBits == 0) {
            return 0;
        }
        // If byte reads or seeks moved the position since the last bit read, the bits held belong
        // to another place.
        if (bitPosition != getStreamPosition()) {
            resetBits();
        }
        while (bitCount < numBits) {
            bitBuffer = (bitBuffer << 8) | nextByte();
            bitCount += 8;
        }
        bitCount -= numBits;
        // Takes the top numBits of the bits held. With 10110 held and 3 asked for, it gives 101
        // and keeps 10.
        final long value = (bitBuffer >>> bitCount) & ((1L << numBits) - 1);
        bitBuffer &= (1L << bitCount) - 1;
        // Recorded after the bytes are taken, so the next call can tell whether something else
        // moved the stream.
        bitPosition = getStreamPosition();
        return value;
    }

    /** @return the next byte of the bit stream; 0 past its end or past a marker */
    private int nextByte() throws IOException {
        if (markerReached) {
            return 0;
        }
        final int b = read();
        // The end of the stream counts as a marker, so zero bits come from here on.
        if (b < 0) {
            markerReached = true;
            return 0;
        }
        if (b == 0xFF && skipZeroAfterFF) {
            final int next = read();
            // 0xFF followed by 0x00 is stuffing: the zero is dropped and 0xFF is returned.
            if (next != 0) {
                // a marker: leave it in the stream
                seekBack(next >= 0 ? 2 : 1);
                return 0;
            }
        }
        return b;
    }

    /** Steps back over the bytes of a marker, keeping the bits read so far. */
    private void seekBack(final int count) throws IOException {
        // seek clears the bit buffer, so the bits are saved and put back, and the marker flag is
        // set after the seek.
        final long bits = bitBuffer;
        final int bitsLeft = bitCount;
        seek(getStreamPosition() - count);
        bitBuffer = bits;
        bitCount = bitsLeft;
        markerReached = true;
    }

    private void resetBits() {
        bitBuffer = 0;
        bitCount = 0;
        bitPosition = -1;
        markerReached = false;
    }
}
