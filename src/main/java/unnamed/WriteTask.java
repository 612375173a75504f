package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Writes one image of the blend to its file, for {@link AsyncImageWriter}.
 */
public class WriteTask implements Runnable {
    public final AsyncImageWriter writer;
    public final File file;
    public final BufferedImage image;
    public final String type;

    public WriteTask(AsyncImageWriter writer, File file, BufferedImage image, String type) {
        this.writer = writer;
        this.file = file;
        this.image = image;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            // the format name is a blank text: then the file's own extension names the format
            String format = type.isEmpty() ? FileUtils.getFileExtension(file) : type;
            // ImageIO.write returns false when it has no writer for the format; then only the path
            // is logged.
            if (!ImageIO.write(image, format, file)) {
                writer.processor.log.error("" + file.getPath());
            }
        } catch (IOException e) {
            // Write failures are logged, not rethrown, so run never ends with an IOException.
            writer.processor.log.error(file.getPath(), e);
        }
    }
}
