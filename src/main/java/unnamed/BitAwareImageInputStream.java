package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageInputStreamImpl;

/**
 * An {@link ImageStream} over another image input stream: positions count from a base offset, which the
 * readers move to where an embedded image starts; bits can be read and skipped, and a zero byte after a
 * 0xFF byte can be skipped (stuffed entropy data). The wrapped stream may be kept open when this one
 * closes.
 */
public class BitAwareImageInputStream extends ImageInputStreamImpl implements ImageStream {

    private final ImageInputStream delegate;
    private long baseOffset;
    private boolean keepOpen;
    private boolean skipStuffedZero;

    public BitAwareImageInputStream(ImageInputStream delegate) {
        this.delegate = delegate;
        setByteOrder(delegate.getByteOrder());
    }

    private void seekDelegate() throws IOException {
        long target = streamPos + baseOffset;
        if (delegate.getStreamPosition() != target) {
            delegate.seek(target);
        }
    }

    @Override
    public int read() throws IOException {
        checkClosed();
        bitOffset = 0;
        seekDelegate();
        int b = delegate.read();
        if (b < 0) {
            return -1;
        }
        streamPos++;
        if (b == 0xFF && skipStuffedZero) {
            if (delegate.read() == 0) {
                streamPos++;
            }
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        checkClosed();
        bitOffset = 0;
        seekDelegate();
        int n = delegate.read(b, off, len);
        if (n > 0) {
            streamPos += n;
        }
        return n;
    }

    @Override
    public long length() {
        try {
            long length = delegate.length();
            return length < 0 ? -1 : length - baseOffset;
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public void close() throws IOException {
        super.close();
        if (!keepOpen) {
            delegate.close();
        }
    }

    @Override
    public void discardBits(int bitCount) throws IOException {
        while (bitCount > 0) {
            int n = Math.min(bitCount, 32);
            readBits(n);
            bitCount -= n;
        }
    }

    @Override
    public void alignToByte() {
        if (bitOffset != 0) {
            streamPos++;
            bitOffset = 0;
        }
    }

    @Override
    public void pushFlag(boolean inflatedFlag) {
        this.skipStuffedZero = inflatedFlag;
    }

    /**
     * Goes to the given position (a negative one keeps the current position); reading ahead by the given
     * length is left to the wrapped stream.
     */
    @Override
    public void readRange(int fromPosition, int length) {
        if (fromPosition >= 0) {
            streamPos = fromPosition;
            bitOffset = 0;
        }
    }

    @Override
    public void seekAbsolute(long value) {
        streamPos = value - baseOffset;
        bitOffset = 0;
    }

    @Override
    public long getPosition() {
        return streamPos + baseOffset;
    }

    @Override
    public void markClosed() {
        this.keepOpen = true;
    }

    @Override
    public void setBaseOffset(long baseOffset) {
        streamPos += this.baseOffset - baseOffset;
        this.baseOffset = baseOffset;
    }

    @Override
    public void setStreamOffset(long baseOffset) {
        setBaseOffset(baseOffset);
    }

    @Override
    public void setOffset(long baseOffset) {
        setBaseOffset(baseOffset);
    }
}
