package unnamed;

/**
 * A {@link TypeAdapter} that hands out what another one holds.
 */
public class TypeAdapterWrapper extends TypeAdapter {

    private final TypeAdapter adapter;

    public TypeAdapterWrapper(TypeAdapter adapter) {
        super(new Object[0]);
        this.adapter = adapter;
    }

    @Override
    public <T> T lookup(Class<T> type, Object key) {
        return adapter.lookup(type, key);
    }

    @Override
    public String describe() {
        return adapter.describe();
    }
}
