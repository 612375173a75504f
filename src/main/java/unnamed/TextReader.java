package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads the XMP packet that an image file carries inside it (a JPEG's APP1 segment, the XMP tag
 * of a TIFF-based raw file ...) as text, by finding the packet's element in the file's bytes.
 */
public class TextReader {
    private static final byte[] PACKET_START = "<x:xmpmeta".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] PACKET_END = "</x:xmpmeta>".getBytes(StandardCharsets.US_ASCII);

    /**
     * @return the packet's text, or null if the file carries none
     * @throws LookupException if a packet starts but does not end
     */
    public static String readText(File file) throws LookupException, IOException {
        // A null from the reader is treated as a file without a packet.
        byte[] bytes = ProjectIO.readFileBytes(file);
        if (bytes == null) {
            return null;
        }
        int start = indexOf(bytes, PACKET_START, 0);
        if (start < 0) {
            return null;
        }
        // Searched from the start tag on, so a closing tag earlier in the file is ignored.
        int end = indexOf(bytes, PACKET_END, start);
        if (end < 0) {
            throw new LookupException(file.getPath());
        }
        // Runs through the end tag. Example: start 10, end 100 and a 12-byte end tag give 102
        // bytes.
        return new String(bytes, start, end + PACKET_END.length - start, StandardCharsets.UTF_8);
    }

    private static int indexOf(byte[] bytes, byte[] pattern, int from) {
        // Stops where the pattern no longer fits; an array shorter than the pattern gives -1.
        for (int i = from; i <= bytes.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && bytes[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }
}
