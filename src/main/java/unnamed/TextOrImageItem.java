package unnamed;

import java.awt.image.BufferedImage;

/**
 * One reply of the ExifTool process: either a text or an image, with the id of the request it
 * answers (-1 when it answers none).
 */
public class TextOrImageItem {
    private final String text;
    private final BufferedImage image;
    private final int requestId;

    /**
     * Each constructor sets exactly one of text and image; the other getter returns null.
     */
    public TextOrImageItem(String text, int requestId) {
        this.text = text;
        this.image = null;
        this.requestId = requestId;
    }

    public TextOrImageItem(BufferedImage image, int requestId) {
        this.text = null;
        this.image = image;
        this.requestId = requestId;
    }

    public String getText() {
        return text;
    }

    public BufferedImage getImage() {
        return image;
    }

    public int getRequestId() {
        return requestId;
    }
}
