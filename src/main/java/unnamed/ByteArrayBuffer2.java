package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ByteArrayBuffer2 {
    private byte[] data;
    private int length;
    
    private String charsetName = null;
    
    /**
     * Constructs an empty ByteArrayBuffer2.
     */
    public ByteArrayBuffer2(int capacity) {
        this.data = new byte[capacity];
        this.length = 0;
    }
    
    public ByteArrayBuffer2(byte[] b) {
        this.data = b;
        this.length = b.length;
    }
    
    /**
     * 
     * @param data
     * @param offset in data where content of buffer begins
     * @param length number of bytes to use
     */
    public ByteArrayBuffer2(byte[] data, int offset, int length) {
        if (length > data.length - offset) {
            throw new ArrayIndexOutOfBoundsException(StringTable2.decode(""));
        }
        this.data = new byte[length];
        System.arraycopy(data, offset, this.data, 0, length);
        this.length = length;
    }
    
    public ByteArrayBuffer2(byte[] b, int size) {
        if (size > b.length) {
            throw new ArrayIndexOutOfBoundsException(WrappedException2.decrypt(""));
        }
        data = b;
        length = size;
    }
    
    public ByteArrayBuffer2(InputStream in) throws IOException {
        int bufSize = 16384;
        data = new byte[bufSize];
        length = 0;
        int read;
        while ((read = in.read(data, length, bufSize)) > 0) {
            length += read;
            if (read == bufSize) {
                ensureCapacity(length + bufSize);
            } else {
                return;
            }
        }
    }
    
    private void ensureCapacity(int size) {
        if (size > data.length) {
            byte[] copy = data;
            data = new byte[Math.max(copy.length * 2, size)];
            System.arraycopy(copy, 0, data, 0, copy.length);
        }
    }
    
    /**
     * Returns the number of bytes written to this buffer.
     *
     * @return int
     */
    public int size() {
        return length;
    }
    
    public int getUnsignedByte(int i) {
        if (i < length) {
            return data[i] & 0xFF;
        }
        throw new IndexOutOfBoundsException(StringTable2.decode(""));
    }
    
    public byte getByte(int i) {
        if (i < length) {
            return data[i];
        }
        throw new IndexOutOfBoundsException(WrappedException2.decrypt(""));
    }
    
    public void writeByte(byte b) {
        ensureCapacity(length + 1);
        data[length++] = b;
    }
    
    public void writeBytes(byte[] b) {
        writeRange(b, 0, b.length);
    }
    
    public void writeRange(byte[] b, int off, int len) {
        ensureCapacity(length + len);
        System.arraycopy(b, off, data, length, len);
        length += len;
    }
    
    public void append(ByteArrayBuffer2 b) {
        writeRange(b.data, 0, b.length);
    }
    
    public String detectCharset() {
        if (charsetName != null) {
            return charsetName;
        }
        if (length < 2) {
            charsetName = "UTF-8";
        } else if (data[0] == 0) {
            if ((length >= 4) && (data[1] == 0)) {
                if (((data[2] & 0xFF) == 0xFE) && ((data[3] & 0xFF) == 0xFF)) {
                    charsetName = "UTF-32BE";
                } else {
                    charsetName = "UTF-32";
                }
            } else {
                charsetName = "UTF-16BE";
            }
        } else if ((data[0] & 0xFF) < 0x80) {
            
            if (data[1] != 0) {
                charsetName = "UTF-8";
            } else if ((length >= 4) && (data[2] == 0)) {
                // See whether it's UTF-32LE or UTF-16LE
                charsetName = "UTF-32LE";
            } else {
                charsetName = "UTF-16LE";
            }
            
        } else if ((data[0] & 0xFF) == 0xEF) {
            // Check for UTF-8 BOM
            charsetName = "UTF-8";
        } else if ((data[0] & 0xFF) == 0xFE) {
            // Check for UTF-16 BOM
            charsetName = "UTF-16";
        } else if ((length >= 4) && (data[2] == 0)) {
            charsetName = "UTF-32";
        } else {
            // Lastly guess UTF-16
            charsetName = "UTF-16";
        }
        return charsetName;
    }
    
    /**
     * Obtain a {@link InputStream} on which to read the contents of this
     * buffer. The length of the {@link InputStream}  will equal the number
     * of bytes written to this buffer.
     *
     * @return {@link InputStream} ready to read from the start of this buffer
     */
    public InputStream toInputStream() {
        return new ByteArrayInputStream(data, 0, length);
    }
    
    public static String decodeXorString(Object encoded) {
        int spare = 5 << 4 ^ 2 << 1;
        String s = (String) encoded;
        int len = s.length();
        char[] chars = new char[len];
        int secondKey = 5 << 3 ^ 4;
        int firstKey = (3 ^ 5) << 3;
        
        // walks backwards from the last char, alternating the two keys
        for (int i = len - 1; i >= 0; i--) {
            chars[i] = (char) (s.charAt(i) ^ firstKey);
            if (--i < 0) {
                break;
            }
            chars[i] = (char) (s.charAt(i) ^ secondKey);
        }
        
        return new String(chars);
    }
}
