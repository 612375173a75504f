/*
 * Reads values of 1 to a few bits at a time from a byte stream. Mode 77 packs bytes
 * most-significant-bit first, and mode 73 packs them least-significant-bit first; any other mode
 * makes readBits throw. Leftover bits stay buffered between calls until resetBits drops them.
 * getBytesRead counts whole bytes pulled from the source. After setEndOfStream, running out of
 * input yields 257 instead of -1.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class BitInputStream2 extends InputStream implements BitStream {

    private final InputStream source;
    private long bytesRead;
    private int bitBuffer;
    private int bitsBuffered;
    private final int byteOrder;
    private boolean eofMarked;

    public BitInputStream2(InputStream input,
                           int byteOrder) {
        this.eofMarked = false;
        this.bytesRead = 0L;
        this.bitBuffer = 0;
        this.bitsBuffered = 0;
        this.byteOrder = byteOrder;
        this.source = input;
    }

    /**
     * Pulls bytes until at least bitCount bits are buffered. For example, in mode 73, reading 3
     * bits from byte 0xB5 returns 0xB5 & 7 = 5 and keeps 0x16 with 5 bits. In mode 77 the same
     * read returns (0xB5 >> 5) & 7 = 5 and keeps 0x15.
     */
    public int readBits(int bitCount)
            throws IOException {
        while (this.bitsBuffered < bitCount) {
            int nextByte = this.source.read();
            // On end of input the bits already buffered are kept; only the return value signals
            // the end.
            if (nextByte < 0) {
                if (this.eofMarked) {
                    return 257;
                } else {
                    return -1;
                }
            }
            nextByte &= 255;
            if (this.byteOrder == 77) {
                this.bitBuffer <<= 8;
                this.bitBuffer |= nextByte;
            } else {
                if (this.byteOrder != 73) {
                    throw new IOException(QuadTreeNode.xorDecode("") + this.byteOrder);
                }
                // New bytes go above the bits already held, so the oldest bits stay at the low
                // end.
                this.bitBuffer |= nextByte << this.bitsBuffered;
            }
            this.bytesRead += 1L;
            this.bitsBuffered += 8;
        }
        int bitMask = (1 << bitCount) - 1;
        int result;
        if (this.byteOrder == 77) {
            result = bitMask & this.bitBuffer >> this.bitsBuffered - bitCount;
        } else {
            if (this.byteOrder == 73) {
                result = bitMask & this.bitBuffer;
                this.bitBuffer >>= bitCount;
            } else {
                throw new IOException(Labels3.decode("") + this.byteOrder);
            }
        }
        this.bitsBuffered -= bitCount;
        // Masks off the bits just returned, so the buffer holds only bitsBuffered live bits.
        this.bitBuffer &= (1 << this.bitsBuffered) - 1;
        return result;
    }

    public void resetBits() {
        this.bitsBuffered = 0;
        this.bitBuffer = 0;
    }

    public long getBytesRead() {
        return this.bytesRead;
    }

    public void setEndOfStream() {
        this.eofMarked = true;
    }

    /**
     * Reads 8 bits, so it is byte-aligned only when no partial bits are buffered. At end of input
     * it can return 257 as well as -1.
     */
    public int read()
            throws IOException {
        return readBits(8);
    }
}
