/*
 * Holds a palette index and an opacity flag. It packs 24-bit colours into 16-bit 5-5-5 values
 * whose top bit marks non-opaque, and writes the index into bytes of a caller's buffer.
 */
package unnamed;

public class IndexedColor implements ByteCodec {
   public boolean opaque;
   public int paletteIndex;

   public int getPaletteIndex() {
      return this.paletteIndex;
   }

   public boolean isOpaque() {
      return this.opaque;
   }

   public void setOpaque(boolean opaque) {
      this.opaque = opaque;
   }

   public IndexedColor(int paletteIndex, boolean opaque) {
      this.paletteIndex = paletteIndex;
      this.opaque = opaque;
   }

   // Packs a 24-bit RGB value into 5-5-5 form, setting the top bit when not opaque
   public int mapValue(int rgb) {
      // Example: 0xFF0000 gives 31 from bits 19-23 in the low five bits, and a non-opaque colour
      // adds bit 15, giving 0x801F.
      int result = 0;
      int packed = result | (rgb >> 3 & 31) << 10;
      packed |= (rgb >> 11 & 31) << 5;
      packed |= rgb >> 19 & 31;
      if (!this.opaque) {
         packed |= 1 << 15;
      }

      return packed;
   }

   public int nextValue() {
      // Yields 0x8000, the same top bit that mapValue sets for non-opaque colours.
      char value = '耀';
      return value;
   }

   public void fillBuffer(byte[] target) {
      // The header is empty, so the copy loop writes nothing and only bytes 6 to 9 are set; target
      // must hold at least ten bytes.
      char[] header = new char[0];

      for(int i = 0; i < header.length; ++i) {
         target[i] = (byte)header[i];
      }

      target[6] = (byte)(this.paletteIndex >> 16 & '\uffff');
      target[7] = (byte)(this.paletteIndex >> 8 & 255);
      target[8] = (byte)(this.paletteIndex & 255);
      target[9] = (byte)(this.paletteIndex >>> 24);
   }

   public IndexedColor(int paletteIndex) {
      this(paletteIndex, false);
   }

   public void setPaletteIndex(int paletteIndex) {
      this.paletteIndex = paletteIndex;
   }

   public int getIndex() {
      return this.paletteIndex;
   }
}
