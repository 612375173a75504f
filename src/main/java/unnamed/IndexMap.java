package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A record that lists the references to external sheets (0x0017): each reference names a
 * supporting workbook ({@link Section}, by its index among them) and the first and last sheet in it.
 */
public class IndexMap extends Record2 {
    public static final short TYPE_CODE = 0x0017;

    /** The references, each {book index, first sheet, last sheet}. */
    private final List refs = new ArrayList();

    public IndexMap() {
    }

    public IndexMap(BinaryReader in) {
        int count = in.readUShort();
        for (int i = 0; i < count; i++) {
            // The book index is read unsigned and the sheet indices signed, so negative sheet
            // values keep their sign.
            refs.add(new int[] { in.readUShort(), in.readShort(), in.readShort() });
        }
    }

    /** One record holding the references of all the records, in their order. */
    public static IndexMap merge(IndexMap[] maps) {
        // References keep their order and their repeats. Those of a later record shift by the
        // count before it: after maps of 3 and 2 references, the second map's reference 0 is 3.
        IndexMap merged = new IndexMap();
        for (int i = 0; i < maps.length; i++) {
            merged.refs.addAll(maps[i].refs);
        }
        return merged;
    }

    private int[] ref(int index) {
        return (int[]) refs.get(index);
    }

    /** The number of references. */
    public int size() {
        return refs.size();
    }

    /** The index of the reference to one sheet of a book, or -1. */
    public int find(int bookIndex, int sheetIndex) {
        for (int i = 0; i < refs.size(); i++) {
            int[] ref = ref(i);
            // Matches only a reference to that one sheet, with first and last equal, not a range
            // that holds it.
            if (ref[0] == bookIndex && ref[1] == sheetIndex && ref[2] == sheetIndex) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the reference to the sheets of a book, added where there is none yet. */
    public int findOrDefault(int bookIndex, int firstSheet, int lastSheet) {
        for (int i = 0; i < refs.size(); i++) {
            int[] ref = ref(i);
            if (ref[0] == bookIndex && ref[1] == firstSheet && ref[2] == lastSheet) {
                return i;
            }
        }
        // Appended at the end, so every index handed out before stays valid.
        refs.add(new int[] { bookIndex, firstSheet, lastSheet });
        return refs.size() - 1;
    }

    /** The book (supporting workbook) index of a reference. */
    public int sectionOf(int refIndex) {
        return ref(refIndex)[0];
    }

    /** The first sheet of a reference. */
    public int entryIndexOf(int refIndex) {
        return ref(refIndex)[1];
    }

    /** The index of the first reference into a book, or -1. */
    public int toGlobalIndex(int bookIndex) {
        for (int i = 0; i < refs.size(); i++) {
            if (ref(i)[0] == bookIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // 2 bytes of count and 6 per reference, as writeTo writes them: 3 references take 20
        // bytes.
        return 2 + refs.size() * 6;
    }

    @Override
    public void writeTo(DataSink out) {
        out.writeShort(refs.size());
        for (int i = 0; i < refs.size(); i++) {
            int[] ref = ref(i);
            out.writeShort(ref[0]);
            out.writeShort(ref[1]);
            out.writeShort(ref[2]);
        }
    }
}
