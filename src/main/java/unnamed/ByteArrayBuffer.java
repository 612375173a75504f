/*
 * Keeps a readable window [position, limit) over a byte array it holds by reference, not by copy.
 * readByte and readUnsignedByte consume from position. append adds at limit and compacts or
 * reallocates when the tail is full. setBuffer either swaps in another array or moves the window
 * over the current one. decode and decodeString are static string helpers that touch no instance
 * state.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public class ByteArrayBuffer {
    private int limit;
    private byte[] buffer;
    private int position;

    /**
     * Reads start at index 0 and may run to the end of data.
     */
    public ByteArrayBuffer(byte[] data) {
        this.buffer = data;
        this.limit = data.length;
    }

    public static String decode(Object text) {
        return text.toString();
    }

    // XOR-decodes the text from its end, alternating between two keys
    public static String decodeString(Object encoded) {
        int spareKey = 2 << 3 ^ (2 ^ 5);
        String text = (String)encoded;
        encoded = text;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 5 << 4 ^ 5;
        int index;
        int cursor = index = length - 1;

        // Walks from the last character to the first, two characters a pass: the one at index uses
        // firstKey and the one before it uses secondKey. The break ends a pass that runs out after
        // one character.
        for(int firstKey = (2 ^ 5) << 3 ^ (3 ^ 5); cursor >= 0; cursor = index) {
            int slot = index;
            char current = ((String)encoded).charAt(slot);
            --index;
            chars[slot] = (char)(current ^ firstKey);
            if (index < 0) {
                break;
            }

            int nextSlot = index;
            --index;
            chars[nextSlot] = (char)(((String)encoded).charAt(nextSlot) ^ secondKey);
        }

        return new String(chars);
    }

    public ByteArrayBuffer(byte[] data, int offset, int length) {
        this.buffer = data;
        this.position = offset;
        this.limit = offset + length;
    }

    public int readUnsignedByte() {
        // Unlike readByte, running out returns -1 rather than throwing; bytes come back as 0 to
        // 255.
        return this.position < this.limit ? this.buffer[this.position++] & 255 : -1;
    }

    public synchronized void append(byte[] data, int offset, int length) {
        if (length >= 0 && offset >= 0 && length + offset <= data.length) {
            // Example: with a 10-byte array, position 6 and limit 9, appending 4 bytes fails this
            // test. The 3 unread plus 4 new bytes still fit, so the unread bytes move to index 0,
            // ending with position 0 and limit 7.
            if (this.limit + length <= this.buffer.length) {
                System.arraycopy(data, offset, this.buffer, this.limit, length);
                this.limit += length;
            } else {
                // move the unread bytes to the front, growing the buffer if they still do not fit
                if (this.limit - this.position + length <= this.buffer.length) {
                    System.arraycopy(this.buffer, this.position, this.buffer, 0, this.limit - this.position);
                } else {
                    byte[] old = this.buffer;
                    // The new array is sized exactly to the unread bytes plus the new ones, with
                    // no spare room.
                    this.buffer = new byte[this.limit - this.position + length];
                    System.arraycopy(old, this.position, this.buffer, 0, this.limit - this.position);
                }

                // Already-read bytes before position are dropped by this rebase.
                this.limit -= this.position;
                this.position = 0;
                System.arraycopy(data, offset, this.buffer, this.limit, length);
                this.limit += length;
            }

        } else {
            throw new IllegalArgumentException();
        }
    }

    public int readByte() throws IOException {
        if (this.position < this.limit) {
            return this.buffer[this.position++] & 255;
        } else {
            throw new EOFException();
        }
    }

    public void setBuffer(byte[] data, int offset, int length) {
        if (data == null) {
            if (length < 0 || this.limit + length > this.buffer.length) {
                throw new IllegalArgumentException();
            }

            if (offset < 0) {
                // Position jumps to the old limit, so bytes not yet read are skipped and the next
                // length bytes already in the array become readable.
                this.position = this.limit;
                this.limit += length;
            } else {
                this.limit = offset + length;
                this.position = offset;
            }
        } else {
            if (offset < 0 || length < 0 || offset + length > data.length) {
                throw new IllegalArgumentException();
            }

            // The given array is used as is, with the window framed as [offset, offset + length).
            this.buffer = data;
            this.limit = offset + length;
            this.position = offset;
        }

    }
}
