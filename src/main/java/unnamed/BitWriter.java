/*
 * Packs bits most-significant first into a growing byte array. bytePos names the byte being filled
 * and bitsLeft the free positions left in it. writeBit and writeBits share that cursor, and after
 * any byte that ends up as 0xFF the next byte takes only seven bits, so its top bit stays zero.
 * getLength and toByteArray turn the cursor into a byte count that includes a partly filled byte,
 * and reset rewinds the cursor but keeps the array.
 */
package unnamed;

public class BitWriter {
    /**
     * Free bit positions in buffer[bytePos]: 8 in a fresh byte, 7 in a byte that follows 0xFF.
     */
    public int bitsLeft = 8;
    public byte[] buffer = new byte[32];
    public static final int GROW_STEP = 16;
    public int bytePos;
    public static final int INITIAL_SIZE = 32;

    public String toString() {
        return (new StringBuffer())
                .append(de.schlichtherle.license.COn.F((Object) "")).append(this.bytePos * 8 + (8 - this.bitsLeft)).append(LabelStrings.decode((Object) ""))
                .append(this.bytePos).append(de.schlichtherle.license.COn.F((Object) "")).append(this.bitsLeft).toString();
    }

    public final int getLength() {
        // Example: bytePos 2 with bitsLeft 5 gives 3, since three bits already sit in the third
        // byte.
        return this.bitsLeft == 8 ? this.bytePos : this.bytePos + 1;
    }

    public final void writeBit(int bit) {
        // The bit is OR-ed into place, so it must be 0 or 1 and the target position must still be
        // clear.
        this.buffer[this.bytePos] = (byte)(this.buffer[this.bytePos] | bit << --this.bitsLeft);
        if (this.bitsLeft <= 0) {
            // a full 0xFF byte leaves only seven bits in the next byte
            if (this.buffer[this.bytePos] != -1) {
                this.bitsLeft = 8;
            } else {
                this.bitsLeft = 7;
            }

            ++this.bytePos;
            // Growing here keeps buffer[bytePos] in range for the next write.
            if (this.bytePos == this.buffer.length) {
                byte[] old = this.buffer;
                this.buffer = new byte[old.length + 16];
                System.arraycopy(old, 0, this.buffer, 0, old.length);
            }

        }
    }

    public final byte[] getBuffer() {
        return this.buffer;
    }

    public byte[] toByteArray(byte[] target) {
        if (target == null) {
            // A null target gets an array of exactly getLength() bytes; a supplied one must hold
            // that many or arraycopy throws.
            target = new byte[this.bitsLeft == 8 ? this.bytePos : this.bytePos + 1];
        }

        System.arraycopy(this.buffer, 0, target, 0, this.bitsLeft == 8 ? this.bytePos : this.bytePos + 1);
        return target;
    }

    public void reset() {
        this.bytePos = 0;
        this.bitsLeft = 8;
        jj2000.j2k.util.NUl.F(this.buffer, (byte)0);
    }

    public final void writeBits(int value, int count) {
        // Free bits are (length - bytePos) * 8 minus those already used in the current byte. With
        // fewer than count + 3 free, the array grows by a single 16-byte step, which also leaves
        // room for the final advance below.
        if ((this.buffer.length - this.bytePos << 3) - (8 - this.bitsLeft) <= count + 2) {
            byte[] old = this.buffer;
            this.buffer = new byte[old.length + 16];
            System.arraycopy(old, 0, this.buffer, 0, old.length);
        }

        // Example: count 10 with bitsLeft 3 puts the top three bits of value here and moves to a
        // fresh byte with count 7. The loop is then skipped and the last seven bits go to the
        // tail.
        if (count >= this.bitsLeft) {
            count -= this.bitsLeft;
            this.buffer[this.bytePos] = (byte)(this.buffer[this.bytePos] | value >> count);
            if (this.buffer[this.bytePos] != -1) {
                this.bitsLeft = 8;
            } else {
                this.bitsLeft = 7;
            }

            ++this.bytePos;

            while(count >= this.bitsLeft) {
                count -= this.bitsLeft;
                // The mask keeps the stuffed top bit clear when only seven bits are free.
                this.buffer[this.bytePos] = (byte)(this.buffer[this.bytePos] | value >> count & ~(1 << this.bitsLeft));
                if (this.buffer[this.bytePos] != -1) {
                    this.bitsLeft = 8;
                } else {
                    this.bitsLeft = 7;
                }

                ++this.bytePos;
            }
        }

        if (count > 0) {
            this.bitsLeft -= count;
            // Only the low count bits of value are kept here.
            this.buffer[this.bytePos] = (byte)(this.buffer[this.bytePos] | (value & (1 << count) - 1) << this.bitsLeft);
        }

        if (this.bitsLeft == 0) {
            if (this.buffer[this.bytePos] != -1) {
                this.bitsLeft = 8;
            } else {
                this.bitsLeft = 7;
            }

            ++this.bytePos;
        }

    }
}
