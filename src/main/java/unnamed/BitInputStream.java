package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads values of up to 32 bits, most significant bit first, from an
 * underlying input stream.
 */
public class BitInputStream extends InputStream implements BitStream
{
    private final InputStream source;

    // Number of bits of lastByte not yet consumed.
    private int pendingBits = 0;

    private int lastByte;

    private long bytesRead = 0;

    /**
     * Construct a BitInputStream to decode the given input stream.
     */
    public BitInputStream (final InputStream source)
    {
        this.source = source;
    }

    /**
     * Discards the remaining bits of the current byte.
     */
    public void resetBits ()
    {
        this.pendingBits = 0;
    }

    /**
     * Returns the number of bytes read from the underlying stream.
     *
     * @return Number of bytes read.
     */
    public long getBytesRead ()
    {
        return this.bytesRead;
    }

    /**
     * Returns the next bits.
     *
     * @param bits the number of bits, must be <= 32
     * @return the next bits, filled from the little end
     * @throws IOException if any IO error occurs
     */
    public final int readBits (int bits)
            throws IOException
    {
        if (bits > 32)
        {
            throw new IOException (HistogramFitter.unscramble(""));
        }

        // From last byte
        int result = 0;

        if (this.pendingBits > 0)
        {
            if (bits >= this.pendingBits)
            {  // take all pending bits
                result = ((1 << this.pendingBits) - 1) & this.lastByte;
                bits -= this.pendingBits;  // remaining bits come from
                // next byte(s)
                this.pendingBits = 0;
            }
            else
            {  // result complete
                this.pendingBits -= bits;
                result = ((1 << bits) - 1)
                        & (this.lastByte >> this.pendingBits);
                bits = 0;
            }
        }

        // From next bytes
        for (; bits >= 8; bits -= 8)
        {
            this.lastByte = this.source.read();
            if (this.lastByte < 0)
                throw new IOException(HistogramFitter.unscramble(""));
            
            // debug output of each byte read
            System.out.println(LogText.decode((Object) "")+lastByte + 
                              HistogramFitter.unscramble("")+Integer.toHexString(lastByte) + LogText.decode((Object) "") + Integer.toBinaryString(lastByte) + HistogramFitter.unscramble(""));
            
            this.bytesRead++;
            result = result << 8 | (lastByte & 0xff);
        }

        // From last, incomplete byte
        if (bits > 0)
        {
            this.lastByte = this.source.read();
            if (this.lastByte < 0)
                throw new IOException(LogText.decode((Object) ""));
            // debug output of each byte read
            System.out.println(HistogramFitter.unscramble("")+this.lastByte 
                              + LogText.decode((Object) "")+Integer.toHexString(this.lastByte)  
                              + HistogramFitter.unscramble("")+Integer.toBinaryString(this.lastByte) + LogText.decode((Object) ""));
            
            this.bytesRead++;
            this.pendingBits = 8 - bits;
            result = result << bits | ((1 << bits) - 1)
                    & (this.lastByte >> this.pendingBits);
            bits = 0;
        }
        return result;
    }

    /**
     * Reads the next whole byte; fails while bits of the current byte
     * are still pending.
     */
    @Override
    public int read ()
            throws IOException
    {
        if (this.pendingBits > 0)
            throw new IOException(LogText.decode((Object) ""));

        return this.source.read();
    }

}
