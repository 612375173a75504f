/*
 * Immutable holder for one image's header fields. It passes the tag to HeaderBase and keeps the
 * dimensions, offset and length, channel count, format byte, three boolean flags, and palette and
 * trailer bytes.
 */
package unnamed;

public class ImageHeader extends HeaderBase {
   public final int width;
   public final int height;
   public final boolean interlaced;
   public final boolean transparent;
   public final boolean compressed;
   public final byte channels;
   public final byte format;
   public final byte[] palette;
   public final byte[] trailer;
   public final int offset;
   public final int length;

   public ImageHeader(int tag, int width, int height, int offset, int length, byte channels, boolean interlaced, boolean transparent, boolean compressed, byte format, byte[] palette, byte[] trailer) {
      super(tag);
      this.width = width;
      this.height = height;
      this.offset = offset;
      this.length = length;
      this.channels = channels;
      this.interlaced = interlaced;
      this.transparent = transparent;
      this.compressed = compressed;
      this.format = format;
      // The arrays are stored as passed, not copied, so final fixes the references but not their
      // contents.
      this.palette = palette;
      this.trailer = trailer;
   }
}
