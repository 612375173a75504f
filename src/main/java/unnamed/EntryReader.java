/*
 * Reads a requested number of entries from a binary reader into a shared indexed list,
 * substituting placeholders once input runs dry.
 */
package unnamed;

public class EntryReader {
    private IndexedList<Item2> entries;
    
    public EntryReader(IndexedList<Item2> entries) {
        this.entries = entries;
    }
    
    public static void addEntry(IndexedList<Item2> list, Item2 entry) {
        list.add(entry);
    }
    
    public void readEntries(int count, BinaryReader reader) {
        for (int i = 0; i < count; i++) {
            Item2 entry;
            // Exhaustion means nothing available and nothing buffered; either source alone still
            // counts as data.
            if (reader.available() == 0 && !reader.hasBufferedData()) {
                // input exhausted: report it and store a placeholder entry
                System.err.println(Encoder.decode("") + i + "");
                // A placeholder is stored instead of stopping, so the list always grows by exactly
                // count entries.
                entry = new Item2("");
            } else {
                entry = new Item2(reader);
            }
            addEntry(this.entries, entry);
        }
    }
}
