package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A workbook stub built from its records, in order: the names of its sheets ({@link Frame3}), its
 * link table ({@link TagDirectory3}: the workbooks and sheets that references point into, the
 * defined names) and the comments of the defined names ({@link ChangeListener3}), by name.
 */
public class OptionGroup {
    private final TagDefinitions definitions = new TagDefinitions();
    private final List sheets = new ArrayList();
    private final Map<String, ChangeListener3> comments = new HashMap<String, ChangeListener3>();
    private TagDirectory3 linkTable;

    private OptionGroup() {
    }

    /** Reads the records; the link table reads the run of records that starts at a supporting workbook. */
    public static OptionGroup fromList(List records) {
        OptionGroup group = new OptionGroup();
        for (int k = 0; k < records.size(); k++) {
            Object record = records.get(k);
            // An exact class match, so a subclass of Section does not start the link table.
            if (record.getClass() == Section.class) {
                // The link table reads the records from index k onward.
                group.linkTable = new TagDirectory3(records, k, group.definitions, group.comments);
                // Advances past getDirectoryId records in all, counting the loop's own k++. At k=4
                // with 3, the next record read is 7.
                k += group.linkTable.getDirectoryId() - 1;
                // Section records go neither to the definitions list nor to the sheets.
                continue;
            }
            if (record instanceof Frame3) {
                group.sheets.add(record);
            }
            // Every other record, sheets included, goes to the definitions list in order.
            group.definitions.getList().add(record);
        }
        return group;
    }

    /** The number of sheets. */
    public int getSheetCount() {
        return sheets.size();
    }

    /** The index of the sheet of this name (case ignored), or -1. */
    public int getSheetIndex(String name) {
        for (int i = 0; i < sheets.size(); i++) {
            // A null name matches no sheet, since equalsIgnoreCase(null) is false.
            if (((Frame3) sheets.get(i)).getSheetName().equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The name of the first sheet that a reference to external sheets points into, or "" where it
     * points into no sheet of this workbook.
     */
    public String getNameAt(int externIndex) {
        // Without a link table, every index falls to the "" result.
        int sheetIndex = linkTable == null ? -1 : linkTable.resolveIndex(externIndex);
        if (sheetIndex < 0 || sheetIndex >= sheets.size()) {
            return "";
        }
        return ((Frame3) sheets.get(sheetIndex)).getSheetName();
    }

    /**
     * The index of the reference to external sheets that points to a sheet of this workbook, added
     * where there is none yet (and the link table with it, where the workbook has none).
     */
    public int getExternIndex(int sheetIndex) {
        if (linkTable == null) {
            // Made on first use from the sheet count; later calls reuse it.
            linkTable = new TagDirectory3(sheets.size(), definitions);
        }
        return linkTable.findMappedIndex(sheetIndex);
    }

    /** The number of defined names. */
    public int size() {
        return linkTable == null ? 0 : linkTable.getEntryCount();
    }

    /** The defined name at {@code index}. */
    public OptionItem2 getItem(int index) {
        // Call only where size() is above 0. Without a link table this throws
        // NullPointerException.
        return linkTable.getEntry(index);
    }

    /** Files the comment under its name (a comment that was filed under another name moves). */
    public void addListener(ChangeListener3 comment) {
        // The old entry is found by identity, not equality, and only the first match is removed.
        for (Iterator<Map.Entry<String, ChangeListener3>> it = comments.entrySet().iterator(); it.hasNext();) {
            if (it.next().getValue() == comment) {
                it.remove();
                break;
            }
        }
        // A different comment already under this name is replaced.
        comments.put(comment.getName(), comment);
    }
}
