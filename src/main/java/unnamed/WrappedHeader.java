/*
 * Reference value over a header table's map at an index, keeping the table; its value is the
 * target's lookup of the shared marker.
 */
package unnamed;

public class WrappedHeader extends ReferenceValue {
    public final HeaderTable header;
    
    @Override
    public Object getFieldValue() {
        return this.target.lookup(IndexMap2.MARKER);
    }
    
    public WrappedHeader(HeaderTable table, int index) {
        super(table.map, index);
        this.header = table;
    }
}
