/*
 * Reads single bits, most significant first, from bytes taken from a ByteArrayBuffer. bitBuffer
 * holds the current byte and bitCount the index of the next bit to return, where -1 means a new
 * byte is needed. A byte that follows a 0xff byte supplies only its lower seven bits. setInput or
 * reset must be called before reading a new stream so that stale bits are discarded.
 */
package unnamed;

public class BitReader2 {
    public int bitBuffer;
    public int bitCount;
    public ByteArrayBuffer input;

    public final void setInput( byte[] buf, int offset, int len ) {
        this.input.setBuffer( buf, offset, len );
        this.bitBuffer = 0;
        this.bitCount = -1;
    }  // end set Input

    /**
     * May consume input bytes while checking. It returns true when the unread low bits differ from
     * the same number of top bits of 0x55; otherwise it reads one further byte and decides from
     * that.
     */
    public boolean hasMoreBits() {
        if( this.bitCount < 0 ) {
            if( ( this.bitBuffer & 0xff ) == 0xff ) {
                this.bitBuffer = this.input.readUnsignedByte();
                this.bitCount = 6;
            }
        }

        if( ( this.bitCount >= 0 ) && ( ( this.bitBuffer & ( ( 1 << ( this.bitCount + 1 ) ) - 1 ) ) != ( 0x55 >> ( 7 - this.bitCount ) ) ) ) {
            return true;
        }

        if( this.bitBuffer != -1 ) {
            // With a 0xff byte and one bit left, a following byte of 0x80 or more counts as more
            // data.
            if( ( this.bitBuffer == 0xff ) && ( this.bitCount == 0 ) ) {
                if( ( this.input.readUnsignedByte() & 0xff ) >= 0x80 ) {
                    return true;
                }
            }
            else { if( this.input.readUnsignedByte() != -1 ) {
                return true;
            }}
        }

        return false;
    }  // end has More Bits

    public final int readBit() {
        if( this.bitCount < 0 ) {
            if( ( this.bitBuffer & 0xff ) != 0xff ) { // 0xff -> possible marker
                this.bitBuffer = this.input.readUnsignedByte();
                this.bitCount = 7;
            }
            else {
                this.bitBuffer = this.input.readUnsignedByte();
                this.bitCount = 6;
            }
        }

        // Returns bit bitCount of the current byte and then decrements the count; for example,
        // byte 0xA0 at count 7 returns 1, and the next call at count 6 returns 0.
        return ( this.bitBuffer >> this.bitCount-- ) & 1;
    }  // end read Bit

    public final void reset() {
        this.bitBuffer = 0;
        this.bitCount = -1;
    }  // end reset

    /**
     * bitCount starts at -1 and bitBuffer at 0, so the first read loads a fresh byte with all
     * eight bits.
     */
    public BitReader2( final ByteArrayBuffer input_param17 ) {
        super();
        bitCount = -1;
        this.input = input_param17;
    }
}
