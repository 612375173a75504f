/*
 * Record with type code 27 that holds range entries. clone builds a new CodeList and re-adds each
 * entry's position, start and end in iteration order.
 */
package unnamed;

import java.util.Iterator;

public final class CodeList extends EntryListRecord {
    public static final short version = 27;

    public CodeList(BinaryReader reader) {
        super(reader);
    }

    @Override
    public short getTypeCode() {
        return CodeList.version;
    }

    public CodeList() {
    }

    @Override
    public Object clone() {
        EntryListRecord copy = new CodeList();
        Iterator items = entries();

        while (items.hasNext()) {
            RangeEntry item = (RangeEntry) items.next();
            copy.addEntry(item.position, item.start, item.end);
        }

        return copy;
    }
}
