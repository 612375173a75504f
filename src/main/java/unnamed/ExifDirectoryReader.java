/*
 * Walks a run of tagged chunks up to an end offset. Three known tags are parsed into block
 * objects, a fourth only has its body position noted, and any other tag is logged as a warning.
 * Until its chunk is seen a getter returns null, or 0 for the offsets, and a repeated tag keeps
 * the last chunk.
 */
package unnamed;

import com.twelvemonkeys.util.service.ServiceConfigurationError;

import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class ExifDirectoryReader {
   
    @CheckForNull
    private IptcBlock blockTwo;
   
    private int endOffset;
   
    private int ifdOffset;

      private static final String className = ExifDirectoryReader.class.getName();
      private static final ImageLog logger = ImageLog.getLogger(className);

    @CheckForNull
    private QuadTable blockThree;
    
    @CheckForNull
    private ExifBlock blockOne;

    @CheckForNull
    public ExifBlock getBlockOne() {
        return blockOne;
    }

     public void readFrom(@Nonnull ImageStream imageStream, int base, @Nonnull ByteOrder byteOrder) throws IOException {
        // The leading int is relative to base, so base 12 and a stored 500 give an end offset of
        // 512.
        this.endOffset = imageStream.readInt() + base;
        ByteOrder originalOrder = imageStream.getByteOrder();
        // Sizes and block contents use the caller's byte order; the stream's own order is restored
        // after the loop.
        imageStream.setByteOrder(byteOrder);
        logger.logFine(String.format(ServiceConfigurationError.F(""), (int) imageStream.getStreamPosition(), (int) imageStream.getStreamPosition()));
        while (true) {
            long streamPosition = imageStream.getStreamPosition();
            if (streamPosition >= ((long) this.endOffset)) {
                break;
            }
            ByteOrder savedOrder = imageStream.getByteOrder();
            // Tags are always read big-endian whatever byteOrder says, then the order is switched
            // back before the size is read.
            imageStream.setByteOrder(ByteOrder.BIG_ENDIAN);
            int tag = imageStream.readInt();
            imageStream.setByteOrder(savedOrder);
            int size = imageStream.readInt();
            logger.logFine(WrappingIterator.unscrambleText(""), Integer.toHexString(tag), size);
            switch (tag) {
                case 5263940:
                    this.blockOne = new ExifBlock();
                    ExifBlock.readFrom(this.blockOne, imageStream);
                    break;
                case 5392710:
                    this.blockTwo = new IptcBlock();
                    IptcBlock.readFrom(this.blockTwo, imageStream);
                    break;
                case 5718599:
                    this.blockThree = new QuadTable();
                    QuadTable.readFrom(this.blockThree, imageStream);
                    break;
                case 5526615:
                    // Records the position just past the 8-byte chunk header without reading the
                    // body.
                    this.ifdOffset = (int) imageStream.getStreamPosition();
                    break;
                default:
                    logger.logWarning(String.format(ServiceConfigurationError.F(""), Integer.valueOf(tag)));
                    break;
            }
            // Skips each chunk by its size, read as unsigned, measured from the chunk start plus 8
            // header bytes. A block reader that stops early or late therefore cannot shift the
            // next tag: a chunk at 100 with size 20 leads to 128.
            imageStream.seek((size & 0xFFFFFFFFL) + streamPosition + 8);
        }
        imageStream.setByteOrder(originalOrder);
    }

    public int getEndOffset() {
        return this.endOffset;
    }

    public int getIfdOffset() {
        return this.ifdOffset;
    }

    @CheckForNull
    public QuadTable getBlockThree() {
        return this.blockThree;
    }

    @CheckForNull
    public IptcBlock getBlockTwo() {
        return this.blockTwo;
    }
}
