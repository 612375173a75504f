package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The records of a workbook's global part, in their order.
 */
public final class TagDefinitions {
    private final List records = new ArrayList();

    /**
     * This is the live list, so changes through it change these records.
     */
    public List getList() {
        return records;
    }

    public Iterator iterator() {
        return records.iterator();
    }

    /** Puts the record at {@code index}; the records from there on move one place on. */
    public void insertAt(int index, Event record) {
        // The index must lie from 0 to the size; the size itself appends.
        records.add(index, record);
    }
}
