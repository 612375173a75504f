package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A supporting workbook of the link table ({@link TagDirectory3}): its record ({@link Section}) and
 * the names defined in it that the formulas use ({@link FileShareRecord}).
 */
public final class SectionData {
    private final Section section;
    private final FileShareRecord[] names;

    /** The references into this workbook, which has {@code sheetCount} sheets. */
    public SectionData(int sheetCount) {
        section = Section.valueOf((short) sheetCount);
        // No names, so indexOf always returns -1 for this workbook.
        names = new FileShareRecord[0];
    }

    /** Reads the workbook's record and the names that follow it. */
    public SectionData(ObjectReader reader) {
        section = (Section) reader.readObject();
        List list = new ArrayList();
        // Takes every name record that directly follows; the first record of another type ends the
        // list.
        while (reader.peekType() == FileShareRecord.class) {
            list.add(reader.readObject());
        }
        // The names keep the order they were read in, so their indices follow the file.
        names = (FileShareRecord[]) list.toArray(new FileShareRecord[list.size()]);
    }

    public Section getSection() {
        return section;
    }

    /** The text of the name at {@code index}. */
    public String getString(int index) {
        return names[index].getName();
    }

    /** The sheet index of the name at {@code index}. */
    public int getInt(int index) {
        return names[index].getIndex();
    }

    /** The index of the name (case ignored), or -1. */
    public int indexOf(String name) {
        for (int i = 0; i < names.length; i++) {
            // The first match wins when two names differ only in case.
            if (names[i].getName().equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }
}
