/*
 * Locates a JPEG thumbnail inside an image stream from the tags of its directory and reports its
 * size. The constructor fixes the offset and length of the JPEG bytes. When the directory lacks a
 * width or length tag, the getters decode the JPEG header once, on first use. readImage decodes
 * the same bytes fully from whatever stream it is given. Both paths seek that stream to the
 * offset.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * A thumbnail that a directory of an image stream describes: a JPEG at the directory's JPEG offset (or its
 * first strip) of the given length. Its size is the directory's image width and length, or else the size
 * the JPEG gives.
 */
public class ImageEntry extends ThumbnailDirectory {

    private static final Integer IMAGE_WIDTH = Integer.valueOf(256);
    private static final Integer IMAGE_LENGTH = Integer.valueOf(257);
    private static final Integer STRIP_OFFSETS = Integer.valueOf(273);
    private static final Integer STRIP_BYTE_COUNTS = Integer.valueOf(279);
    private static final Integer JPEG_OFFSET = Integer.valueOf(513);
    private static final Integer JPEG_LENGTH = Integer.valueOf(514);

    private final ImageStream stream;
    private final int offset;
    private final int length;
    private int width = -1;
    private int height = -1;

    public ImageEntry(ImageStream stream, MetadataDirectory directory) {
        this.stream = stream;
        // The JPEG offset tag takes precedence over strip offsets. A missing length tag leaves
        // length 0.
        if (directory.readBoolean(JPEG_OFFSET)) {
            this.offset = directory.readInt(JPEG_OFFSET);
            this.length = directory.readBoolean(JPEG_LENGTH) ? directory.readInt(JPEG_LENGTH) : 0;
        } else if (directory.readBoolean(STRIP_OFFSETS)) {
            // Only the first strip's offset and byte count are used.
            this.offset = directory.readIntArray(STRIP_OFFSETS)[0];
            this.length = directory.readBoolean(STRIP_BYTE_COUNTS) ? directory.readIntArray(STRIP_BYTE_COUNTS)[0] : 0;
        } else {
            this.offset = 0;
            this.length = 0;
        }
        // The size is set here only when both tags are present. Otherwise width and height stay
        // -1, which readSize treats as unknown.
        if (directory.readBoolean(IMAGE_WIDTH) && directory.readBoolean(IMAGE_LENGTH)) {
            this.width = directory.readInt(IMAGE_WIDTH);
            this.height = directory.readInt(IMAGE_LENGTH);
        }
    }

    /**
     * @return the width of the thumbnail
     */
    public int getValue() {
        readSize();
        return width;
    }

    /**
     * @return the height of the thumbnail
     */
    public int getIndexValue() {
        readSize();
        return height;
    }

    private byte[] readBytes(ImageInputStream input) throws IOException {
        byte[] bytes = new byte[length];
        input.seek(offset);
        input.readFully(bytes);
        return bytes;
    }

    private void readSize() {
        // A non-negative width means the size is already known, from the tags or an earlier
        // decode, so the JPEG is not read again.
        if (width >= 0) {
            return;
        }
        try {
            // The thumbnail bytes are copied into memory, so the reader works on a stream of its
            // own that starts at the JPEG's first byte.
            ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(readBytes(stream)));
            try {
                Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
                if (!readers.hasNext()) {
                    throw new IOException("no reader for the thumbnail at " + offset);
                }
                ImageReader reader = readers.next();
                try {
                    reader.setInput(in);
                    // Only the size is asked for and read is never called, so no pixels are
                    // decoded here.
                    width = reader.getWidth(0);
                    height = reader.getHeight(0);
                } finally {
                    reader.dispose();
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // The IOException is wrapped so that getValue and getIndexValue need not declare it.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public BufferedImage readImage(ImageStream input) throws IOException {
        // This reads from the stream passed in, not the one kept by the constructor, and returns
        // null when no registered reader knows the bytes.
        return ImageIO.read(new ByteArrayInputStream(readBytes(input)));
    }
}
