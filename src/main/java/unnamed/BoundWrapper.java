/*
 * Reference value built from an EntrySet's map and an int ref; the EntrySet itself stays reachable
 * through source.
 */
package unnamed;

public class BoundWrapper extends ReferenceValue {

    public final EntrySet source;

    public BoundWrapper(final EntrySet source, final int ref) {
        super(source.map, ref);
        this.source = source;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
