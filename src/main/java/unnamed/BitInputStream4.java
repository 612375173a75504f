/*
 * Wraps a BitInputStream2 so each value it reads is rescaled to a fixed bit width; read takes one
 * 8-bit field and readBitArray repeats readBits count times.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class BitInputStream4 extends InputStream {
    private final BitInputStream2 source;
    private final int bitWidth;

    public BitInputStream4(BitInputStream2 source, int bitWidth) {
        this.source = source;
        this.bitWidth = bitWidth;
    }


    @Override
    public int read() throws IOException {
        return this.readBits(8);
    }

    /**
     * Reads the raw bits, then shifts left to widen or right to narrow; with bitWidth 8, a 4-bit
     * 0xA becomes 0xA0 and a 12-bit 0xABC becomes 0xAB.
     */
    public int readBits(final int bits) throws IOException {
        int value = this.source.readBits(bits);
        if (bits < this.bitWidth) {
            value <<= this.bitWidth - bits;
        } else if (bits > this.bitWidth) {
            value >>= bits - this.bitWidth;
        }
        return value;
    }

    public int[] readBitArray(final int bits, final int count) throws IOException {
        int[] values = new int[count];
        for (int i = 0; i < count; ++i) {
            values[i] = this.readBits(bits);
        }
        return values;
    }


}
