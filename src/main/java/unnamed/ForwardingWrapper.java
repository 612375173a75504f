package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Wraps a {@code TableWriter} and delegates all of its methods to it.
 * There are two constructors:
 * <ul>
 * <li><b>{@code Reader2}</b> - a {@code Reader2} instance from which
 * the wrapped {@code TableWriter} will be constructed.</li>
 * <li><b>{@code TableWriter}</b> - a {@code TableWriter} instance to
 * delegate all methods to.</li>
 * </ul>
 */
public abstract class ForwardingWrapper extends TableWriter {

    private TableWriter delegate;

    /**
     * Constructs a {@code ForwardingWrapper} that delegates all of its
     * methods to an existing {@code TableWriter}.
     *
     * @param delegate The {@code TableWriter} instance to delegate all of
     *                 its methods to.
     */
    public ForwardingWrapper(TableWriter delegate) {
        this.delegate = delegate;
    }

    @Override
    public InputStream toStream() throws IOException, TableStreamException {
        return delegate.toStream();
    }

    @Override
    public boolean isFinished() throws TableAccessException {
        return delegate.isFinished();
    }

    @Override
    public void setHeader(Guid a) {
        delegate.setHeader(a);
    }

    @Override
    public int getSize() {
        return delegate.getSize();
    }

    @Override
    public boolean isClosed() {
        return delegate.isClosed();
    }

    @Override
    public boolean hasFlag(int a) throws TableAccessException {
        return delegate.hasFlag(a);
    }

    @Override
    public Guid getHeader() {
        return delegate.getHeader();
    }

    @Override
    public void setOffset(int a) {
        delegate.setOffset(a);
    }

    @Override
    public int readByte(int a) throws TableAccessException {
        return delegate.readByte(a);
    }

    @Override
    public void writeTo(OutputStream a) throws TableStreamException, IOException {
        delegate.writeTo(a);
    }

    @Override
    public void setDelta(int a) {
        delegate.setDelta(a);
    }

    @Override
    public void clearEntries() {
        delegate.clearEntries();
    }

    @Override
    public int available() {
        return delegate.available();
    }

    public abstract FormatTable createDecoder();

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public TextPartB[] getEntries() throws TableAccessException {
        return delegate.getEntries();
    }

    @Override
    public boolean equals(Object obj) {
        return delegate.equals(obj);
    }

    @Override
    public int getKind() {
        return delegate.getKind();
    }

    @Override
    public void addEntry(Entry2 a) {
        delegate.addEntry(a);
    }

    @Override
    public int getPriority() {
        return delegate.getPriority();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    /**
     * Constructs a {@code ForwardingWrapper} instance from a supplied
     * {@code Reader2}. The given reader is wrapped in a new
     * {@code TableWriter}, to which all methods are delegated.
     *
     * @param reader The {@code Reader2} instance to construct the
     *               wrapped {@code TableWriter} from.
     */
    public ForwardingWrapper(Reader2 reader) {
        this.delegate = new TableWriter(reader);
    }

    @Override
    public void setStride(int a) {
        delegate.setStride(a);
    }

    @Override
    public List getItems() {
        return delegate.getItems();
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public Entry2 getOptions() {
        return delegate.getOptions();
    }

    @Override
    public Object getValue(int a) throws TableAccessException {
        return delegate.getValue(a);
    }

    @Override
    public void save(ArchiveSource a,
                     String b) throws TableStreamException, IOException {
        delegate.save(a, b);
    }

}
