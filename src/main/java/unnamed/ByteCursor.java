/*
 * Reads little-endian integers from a byte array through a moving position, and can assemble a
 * value whose bytes straddle two cursors: the tail of another cursor followed by the start of this
 * one. Reads index the array directly, so running off its end throws
 * ArrayIndexOutOfBoundsException; remaining reports limit minus position for callers to check
 * first.
 */
package unnamed;

public final class ByteCursor {
   private final byte[] data;
   private int position;
   private int limit;

   public ByteCursor(byte[] data, int startOffset) {
      this.data = data;
      this.position = startOffset;
      this.limit = data.length;
   }

   public int readUnsignedByte() {
      return this.data[this.position++] & 255;
   }

   /**
    * Low byte first: bytes 0x34 then 0x12 yield 0x1234, which is 4660. Position is written back
    * only after both reads succeed, so an out-of-range read leaves it where it was.
    */
   public int readUnsignedShort() {
      int idx = this.position;
      int b0 = this.data[idx++] & 255;
      int b1 = this.data[idx++] & 255;
      this.position = idx;
      return (b1 << 8) + (b0 << 0);
   }

   public int readInt() {
      int idx = this.position;
      int b0 = this.data[idx++] & 255;
      int b1 = this.data[idx++] & 255;
      int b2 = this.data[idx++] & 255;
      int b3 = this.data[idx++] & 255;
      this.position = idx;
      return (b3 << 24) + (b2 << 16) + (b1 << 8) + (b0 << 0);
   }

   public long readLong() {
      int idx = this.position;
      int b0 = this.data[idx++] & 255;
      int b1 = this.data[idx++] & 255;
      int b2 = this.data[idx++] & 255;
      int b3 = this.data[idx++] & 255;
      int b4 = this.data[idx++] & 255;
      int b5 = this.data[idx++] & 255;
      int b6 = this.data[idx++] & 255;
      int b7 = this.data[idx++] & 255;
      this.position = idx;
      // The four high bytes are widened to long before shifting, because an int shift by 32 or
      // more wraps its distance modulo 32. b3 is widened too, so a value of 0x80 or above does not
      // turn the result negative.
      return ((long)b7 << 56) + ((long)b6 << 48) + ((long)b5 << 40) + ((long)b4 << 32) + ((long)b3 << 24) + (b2 << 16) + (b1 << 8) + (b0 << 0);
   }

   // Fills the buffer with the tail of the other cursor, then continues from the start of this one.
   private void copyWrapped(ByteCursor other, int count, byte[] buffer) {
      System.arraycopy(other.data, other.position, buffer, 0, count);
      // Example for readIntFrom with count 3: three bytes come from the other cursor, one from the
      // start of this array, and this position becomes 1. The other cursor's position is not
      // moved.
      int leadingBytes = buffer.length - count;
      System.arraycopy(this.data, 0, buffer, count, leadingBytes);
      this.position = leadingBytes;
   }

   public int readIntFrom(ByteCursor other, int count) {
      byte[] tmp = new byte[4];
      this.copyWrapped(other, count, tmp);
      int b0 = tmp[0] & 255;
      int b1 = tmp[1] & 255;
      int b2 = tmp[2] & 255;
      int b3 = tmp[3] & 255;
      return (b3 << 24) + (b2 << 16) + (b1 << 8) + (b0 << 0);
   }

   public long readLongFrom(ByteCursor other, int count) {
      byte[] tmp = new byte[8];
      this.copyWrapped(other, count, tmp);
      int b0 = tmp[0] & 255;
      int b1 = tmp[1] & 255;
      int b2 = tmp[2] & 255;
      int b3 = tmp[3] & 255;
      int b4 = tmp[4] & 255;
      int b5 = tmp[5] & 255;
      int b6 = tmp[6] & 255;
      int b7 = tmp[7] & 255;
      return ((long)b7 << 56) + ((long)b6 << 48) + ((long)b5 << 40) + ((long)b4 << 32) + ((long)b3 << 24) + (b2 << 16) + (b1 << 8) + (b0 << 0);
   }

   // Low byte is the last byte of the other cursor's data, high byte comes from this cursor.
   public int readShortFrom(ByteCursor other) {
      int lastIndex = other.data.length - 1;
      int b0 = other.data[lastIndex++] & 255;
      int b1 = this.data[this.position++] & 255;
      return (b1 << 8) + (b0 << 0);
   }

   public void readBytes(byte[] dest, int destOffset, int length) {
      System.arraycopy(this.data, this.position, dest, destOffset, length);
      this.position += length;
   }

   public int remaining() {
      return this.limit - this.position;
   }
}
