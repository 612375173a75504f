package unnamed;

import java.io.IOException;

/**
 * The block of the requested image format in the private data of a raw file. {@link ExifDirectoryReader}
 * skips to the next block after it, and nothing of it is used, so nothing of it is read.
 */
public class IptcBlock {

    /**
     * Reads nothing and leaves the stream where it is.
     */
    public static void readFrom(IptcBlock block, ImageStream in) throws IOException {
    }
}
