/*
 * Holds a tag and three byte arrays, kept as passed in, and writes them out back to back in a
 * fixed order: header, body, then footer.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A stream writer whose content is stored in byte arrays.
 */
public class ByteBlock extends StreamWriter {
    public final byte[] header;
    public final byte[] body;
    public final byte[] footer;
    public final int tag;

    public ByteBlock(final int tag, final byte[] header, final byte[] body, final byte[] footer) {
        super(null);
        this.tag = tag;
        this.header = header;
        this.body = body;
        this.footer = footer;
    }

    /**
     * Writes each array whole, with no length prefix or separator, so a reader must already know
     * the sizes to split them apart again.
     */
    public void writeTo(final OutputStream outputStream) throws IOException {
        outputStream.write(header);
        outputStream.write(body);
        outputStream.write(footer);
    }

}
