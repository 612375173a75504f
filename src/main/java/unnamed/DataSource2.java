/*
 * Defines a named byte source whose subclasses supply its length, description, whole content, byte
 * ranges and fresh input streams; openStreamAt builds on openStream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * DataSource2 is in general a byte-stream source.
 */
public abstract class DataSource2 extends SourceBase {
    public final String name;

    public final String getName() {
        return name;
    }

    public abstract String getDescription();

    public abstract byte[] readRange(int off1, int extent) throws IOException;

    public DataSource2(String name) {
        this.name = name;
    }

    public abstract long getLength() throws IOException;

    public abstract InputStream openStream() throws IOException;

    public abstract byte[] readAllBytes() throws IOException;

    /**
     * Each call opens a new stream and skips off bytes with skipFully, so callers get independent
     * positions and must close the stream they receive.
     */
    public final InputStream openStreamAt(int off) throws IOException {
        InputStream in = openStream();
        skipFully(in, off);
        return in;
    }


}
