package unnamed;

import com.twelvemonkeys.imageio.color.Int16ComponentColorModel;

public abstract class BaseNCodec implements BytesTransform, ObjectEncoder {
    private static final int BYTES_PER_UNIT = 2;
    public static final int DEFAULT_CHUNK_SIZE = 64;
    public final byte PAD = (byte) 61;
    private final int unencodedBlockSize;
    private static final int DEFAULT_BUFFER_SIZE = 8192;
    public byte[] buffer;
    private int position;
    public int currentLinePos;
    public int modulus;
    public boolean eof;
    public int available;
    private final int encodedBlockSize;
    public final int lineLength;
    private final int lineSeparatorLength;
    public static final int MIME_LINE_LENGTH = 76;
    public static final int MASK_8BITS = 255;
    public static final byte PAD_DEFAULT = (byte) 61;

    public long getEncodedLength(byte[] pcArray) {
        long j = (long) (((pcArray.length + this.unencodedBlockSize) - 1) / this.unencodedBlockSize);
        long len = ((long) this.encodedBlockSize) * j;
        if (this.lineLength > 0) {
            len += ((len + this.lineLength) - 1L) / this.lineLength * this.lineSeparatorLength;
        }
        return len;
    }

    public BaseNCodec(int unencodedBlockSize, int encodedBlockSize, int lineLength, int lineSeparatorLength) {
        this.unencodedBlockSize = unencodedBlockSize;
        this.encodedBlockSize = encodedBlockSize;
        boolean useChunking = lineLength > 0 && lineSeparatorLength > 0;
        this.lineLength = useChunking ? (lineLength / this.encodedBlockSize) * this.encodedBlockSize : 0;
        this.lineSeparatorLength = lineSeparatorLength;
    }

    public boolean containsAlphabetOrPad(byte[] input) {
        if (input == null) {
            return false;
        }
        for (byte c : input) {
            if (PAD == c || isInAlphabet(c)) {
                return true;
            }
        }
        return false;
    }

    public Object encodeObject(Object obj) throws EncoderException {
        if (obj instanceof byte[]) {
            return encodeBytes((byte[]) obj);
        }
        if (obj instanceof String) {
            return decodeString((String) obj);
        }
        throw new EncoderException(Int16ComponentColorModel.F(""));
    }

    public static boolean isWhiteSpace(byte byteToCheck) {
        switch (byteToCheck) {
            case (byte) 9:
            case (byte) 10:
            case (byte) 13:
            case (byte) 32:
                return true;
            default:
                return false;
        }
    }

    public byte[] encodeBytes(byte[] binaryData) {
        reset();
        if (binaryData == null || binaryData.length == 0) {
            return binaryData;
        }
        encode(binaryData, 0, binaryData.length);
        encode(binaryData, 0, -1);
        byte[] buffer = new byte[this.available];
        readResults(buffer, 0, buffer.length);
        return buffer;
    }

    public int getDefaultBufferSize() {
        return 8192;
    }

    public int readResults(byte[] b, int bPos, int bAvail) {
        if (this.buffer != null) {
            int len = Math.min(availableBytes(), bAvail);
            System.arraycopy(this.buffer, this.position, b, bPos, len);
            this.position += len;
            if (this.position >= this.available) {
                this.buffer = null;
            }
            return len;
        }
        return this.eof ? -1 : 0;
    }

    public void ensureBufferSize(int size) {
        if (this.buffer == null || this.buffer.length < this.available + size) {
            growBuffer();
        }
    }

    public int availableBytes() {
        return this.buffer != null ? this.available - this.position : 0;
    }

    private void growBuffer() {
        if (this.buffer == null) {
            this.buffer = new byte[getDefaultBufferSize()];
            this.available = 0;
            this.position = 0;
            return;
        }
        byte[] b = new byte[(this.buffer.length * 2)];
        System.arraycopy(this.buffer, 0, b, 0, this.buffer.length);
        this.buffer = b;
    }

    public boolean hasData() {
        return this.buffer != null;
    }

    public String encodeToString(byte[] obj) {
        return StringUtils.newStringUtf8(encodeBytes(obj));
    }

    public String encodeAsString(byte[] obj) {
        return StringUtils.newStringUtf8(encodeBytes(obj));
    }

    public byte[] decodeString(String pArray) {
        return encodeBytes(StringUtils.getBytesUtf8(pArray));
    }

    public boolean isValidString(String string) {
        return isValid(StringUtils.getBytesUtf8(string), true);
    }

    public byte[] transform(byte[] pArray) {
        reset();
        if (pArray == null || pArray.length == 0) {
            return pArray;
        }
        decode(pArray, 0, pArray.length);
        decode(pArray, 0, -1);
        int i = this.available - this.position;
        byte[] buf = new byte[i];
        readResults(buf, 0, i);
        return buf;
    }

    public Object decodeObject(Object obj) throws FormatException {
        if (obj instanceof byte[]) {
            return transform((byte[]) obj);
        }
        throw new FormatException(Modifier.decodeString(""));
    }

    public boolean isValid(byte[] octets, boolean allowWSPad) {
        for (int i = 0; i < octets.length; i++) {
            if (!isInAlphabet(octets[i]) && (!allowWSPad || !(octets[i] == PAD || isWhiteSpace(octets[i])))) {
                return false;
            }
        }
        return true;
    }

    private void reset() {
        this.buffer = null;
        this.position = 0;
        this.modulus = 0;
        this.eof = false;
        this.available = 0;
        this.currentLinePos = 0;
    }

    public abstract void encode(byte[] input, int offset, int length);

    public abstract boolean isInAlphabet(byte value);

    public abstract void decode(byte[] input, int offset, int length);
}
