/*
 * Keeps an ordered list of range entries, stored in a record body as a 16-bit count followed by
 * each entry in list order; getSize must stay equal to what writeTo emits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A record holding a list of {@link RangeEntry}.
 */
public abstract class EntryListRecord extends Record2 {
    private final List<RangeEntry> entries = new ArrayList<RangeEntry>();

    protected EntryListRecord() {
    }

    protected EntryListRecord(BinaryReader in) {
        // The count comes first, so the reader must stand at the start of the body; a count read
        // as negative gives no entries.
        int count = in.readShort();
        for (int i = 0; i < count; i++) {
            entries.add(new RangeEntry(in));
        }
    }

    public Iterator<RangeEntry> entries() {
        return entries.iterator();
    }

    public void addEntry(int position, int start, int end) {
        entries.add(new RangeEntry(position, start, end));
    }

    @Override
    public int getSize() {
        // For example, three entries take 2 + 3 * RangeEntry.SIZE bytes, where the 2 is the count.
        return 2 + entries.size() * RangeEntry.SIZE;
    }

    @Override
    public void writeTo(DataSink out) {
        out.writeShort(entries.size());
        for (RangeEntry entry : entries) {
            entry.write(out);
        }
    }
}
