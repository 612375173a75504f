/*
 * Input stream wrapper that forwards both read methods to the wrapped stream but makes close do
 * nothing. Code that closes this wrapper therefore leaves the underlying stream open for its
 * owner.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class NonClosingInputStream extends InputStream {

    public NonClosingInputStream(final InputStream inputStream) {
        wrapped = inputStream;
    }

    private final InputStream wrapped;

    public void close() {
        // leaves the wrapped stream open
    }

    public int read() throws IOException {
        return wrapped.read();
    }

    public int read(final byte[] b, final int off, final int len)
            throws IOException {
        return wrapped.read(b, off, len);
    }
}
