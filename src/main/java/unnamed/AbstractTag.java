/*
 * Base for tag-like objects that forward bit tests, flag tests and the index lookup to a wrapped
 * FilterContext, and build their text form from the class name, the context's name and the
 * subclass's getName5 value between decoded separators.
 */
package unnamed;

public abstract class AbstractTag implements TagLike {
    private final FilterContext delegate;

    public final boolean testBits(final int bits) {
        return delegate.testBits(bits);
    }

    public final boolean testFlag(final boolean flag) {
        return delegate.testFlag(flag);
    }

    @Override
    public final String toString() {
        final StringBuffer sb = new StringBuffer(64);
        sb.append(getClass().getName()).append(Prefixes.decode(""));
        sb.append(delegate.getName());
        sb.append(getName5());
        sb.append(DescriptorFactory.decode(""));
        return sb.toString();
    }

    public abstract String getName5();

    /**
     * The index is the context's level; the tag keeps no position of its own.
     */
    public final int getIndex() {
        return delegate.getLevel();
    }

    public AbstractTag(final FilterContext delegate) {
        this.delegate = delegate;
    }
}
