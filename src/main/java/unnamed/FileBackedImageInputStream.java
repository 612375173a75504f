/*
 * A FileImageInputStream that also keeps the File it was opened on, so callers can get it back.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.stream.FileImageInputStream;

public class FileBackedImageInputStream extends FileImageInputStream
{
    @Nonnull
    private final File file;

    public FileBackedImageInputStream(@Nonnull File file) throws FileNotFoundException, IOException {
	super(file);
        this.file = file;
    }

    @Override
    public String toString() {
        // Identifies the stream by its identity hash, not by the file.
        return String.format(FormatStrings.decode(""), System.identityHashCode(this));
    }

    @Nonnull
    public File getFile() {
        return file;
    }
}
