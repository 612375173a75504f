/*
 * Holds one loaded image together with its source file, its timestamp and the batch processor it
 * came from. Image, file and timestamp can be replaced through setters.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;

/** Read image */
public class ImageRecord {
    
    /**
     * Source of this record
     */
    public final ImageBatchProcessor source;
    
    /**
     * Image loaded
     */
    public BufferedImage image;
    
    /**
     * Source file.
     */
    public File file;
    /**
     * Timestamp.
     */
    public long timestamp;
    
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    
    public BufferedImage getImage() {
        return image;
    }
    
    public void setFile(File file) {
        this.file = file;
    }
    
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Only the processor reference is final. Image, file and timestamp are public and mutable, so
     * any holder may change them directly.
     */
    public ImageRecord(final ImageBatchProcessor source, final BufferedImage image, final File file, final long timestamp) {
        this.source = source;
        this.image = image;
        this.file = file;
        this.timestamp = timestamp;
    }
    
    public File getFile() {
        return file;
    }
    public void setImage(final BufferedImage image) {
        this.image = image;
    }
}
