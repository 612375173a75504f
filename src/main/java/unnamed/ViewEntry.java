/*
 * A table entry that keeps a reference to the EntryTable it was made from. It is built over that
 * table's store at the given index, and getBody returns the inherited body field.
 */
package unnamed;

public class ViewEntry extends TableEntry {
    public final EntryTable source;

    @Override
    public Object getBody() {
        return this.body;
    }

    public ViewEntry(EntryTable source, int index) {
        super(source.store, index);
        this.source = source;
    }
}
