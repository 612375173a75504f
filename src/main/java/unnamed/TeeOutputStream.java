package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Inserts a tee into an OuputStream. Does so by keeping the bytes written in an
 * additional ByteArrayOutputStream buffer. The real OutputStream and the tee
 * stream both receive the bytes.
 **/
public class TeeOutputStream extends OutputStream {
    final private ByteArrayOutputStream captured = new ByteArrayOutputStream();
    final private OutputStream target;

    public byte[] getCapturedBytes() {
        return captured.toByteArray();
    }

    @Override
    public void close() throws IOException {
        target.close();
    }

    @Override
    public void write(int value) throws IOException {
        target.write(value);
        captured.write(value);
    }

    public TeeOutputStream(OutputStream target) {
        this.target = target;
    }

    @Override
    public void flush() throws IOException {
        target.flush();
    }
}
