package unnamed;

public final class NullLookup extends Expression {
    @Override
    public Object resolveValue(ObservingWrapper eval) throws DecodeException {
        return null;
    }

    @Override
    public Class resolveType(ObservingWrapper eval) throws DecodeException {
        return null;
    }

    public NullLookup(int start) {
        super(start);
    }
}
