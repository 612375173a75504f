/*
 * Lookup map from numeric tags to strings, with two shared tables built on first use. The default
 * table holds keys 0 to 16 and the alternate table keys 2 to 19, and their values come from Age.F
 * and UInt32ColorModel.F in turn. Keys go in as long values through put2 and are read through
 * get2, so they are boxed to Long on both sides. A static decode helper and a main method that
 * prints both tables sit alongside.
 */
package unnamed;

import com.drew.metadata.Age;
import com.twelvemonkeys.imageio.color.UInt32ColorModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FormatTable extends HashMap {
    public static final int TAG_0 = 0;
    public static final int TAG_1 = 1;
    /**
     * Constants ending in A, B or C share one value per number, so TAG_16A, TAG_16B and TAG_16C
     * all name key 16.
     */
    public static final int TAG_2A = 2;
    public static final int TAG_2B = 2;
    public static final int TAG_3A = 3;
    public static final int TAG_3B = 3;
    public static final int TAG_4A = 4;
    public static final int TAG_4B = 4;
    public static final int TAG_5A = 5;
    public static final int TAG_5B = 5;
    public static final int TAG_6A = 6;
    public static final int TAG_6B = 6;
    public static final int TAG_7A = 7;
    public static final int TAG_7B = 7;
    public static final int TAG_8A = 8;
    public static final int TAG_8B = 8;
    public static final int TAG_9A = 9;
    public static final int TAG_9B = 9;
    public static final int TAG_10A = 10;
    public static final int TAG_10B = 10;
    public static final int TAG_11A = 11;
    public static final int TAG_11B = 11;
    public static final int TAG_12A = 12;
    public static final int TAG_12B = 12;
    public static final int TAG_13A = 13;
    public static final int TAG_13B = 13;
    public static final int TAG_14A = 14;
    public static final int TAG_14B = 14;
    public static final int TAG_15A = 15;
    public static final int TAG_15B = 15;
    public static final int TAG_16A = 16;
    public static final int TAG_16B = 16;
    public static final int TAG_16C = 16;
    public static final int TAG_17 = 17;
    public static final int TAG_18 = 18;
    public static final int TAG_19 = 19;

    public static FormatTable getDefaultTable() {
        // The table is built only while the static field is still null, and later calls return the
        // same instance. With capacity 17 and load factor 1.0, HashMap rounds the table up to 32
        // slots, so the 17 entries never trigger a resize.
        if (defaultTable == null) {
            FormatTable files = new FormatTable(17, 1.0F);
            files.put2(0L, Age.F((Object) ""));
            files.put2(1L, UInt32ColorModel.F(""));
            files.put2(2L, Age.F((Object) ""));
            files.put2(3L, UInt32ColorModel.F(""));
            files.put2(4L, Age.F((Object) ""));
            files.put2(5L, UInt32ColorModel.F(""));
            files.put2(6L, Age.F((Object) ""));
            files.put2(7L, UInt32ColorModel.F(""));
            files.put2(8L, Age.F((Object) ""));
            files.put2(9L, UInt32ColorModel.F(""));
            files.put2(10L, Age.F((Object) ""));
            files.put2(11L, UInt32ColorModel.F(""));
            files.put2(12L, Age.F((Object) ""));
            files.put2(13L, UInt32ColorModel.F(""));
            files.put2(14L, Age.F((Object) ""));
            files.put2(15L, UInt32ColorModel.F(""));
            files.put2(16L, Age.F((Object) ""));
            defaultTable = new FormatTable(Collections.unmodifiableMap(files));
        }
        return defaultTable;

    }

    public FormatTable(int initialCapacity, float load) {
        super(initialCapacity, load);
    }

    // XORs the characters from the end backwards, alternating between two keys
    public static String decode(Object input) {
        int unusedKey = (2 ^ 5) << 4 ^ 5 << 1;
        String s = (String) input;
        input = s;
        int length = s.length();
        char[] out = new char[length];
        int precedingKey = 4 << 3 ^ (2 ^ 5);
        int index;
        // Walks from the last index down to 0. For a five-character input, indices 4, 2 and 0 take
        // trailingKey and indices 3 and 1 take precedingKey, so which key a character gets depends
        // on its distance from the end. An empty string skips the loop and returns an empty
        // string. A non-String argument makes the cast throw ClassCastException.
        int next = index = length - 1;
        int trailingKey = (3 ^ 5) << 4 ^ 3 << 1;
        for (; next >= 0; next = index) {
            int position = index;
            char c = ((String) input).charAt(position);
            index--;
            out[position] = (char) (c ^ trailingKey);
            // With an odd length the last step lands on index 0 alone, so the loop leaves here
            // instead of reading index -1.
            if (index < 0) {
                break;
            }
            int precedingPosition = index;
            index--;
            out[precedingPosition] = (char) (((String) input).charAt(precedingPosition) ^ precedingKey);
        }
        return new String(out);
    }

    public static FormatTable getAlternateTable() {
        // Built once in the same lazy way as the default table, but its keys start at 2 and the
        // two value sources alternate in the opposite order.
        if (alternateTable == null) {
            FormatTable files = new FormatTable(18, 1.0F);
            files.put2(2L, UInt32ColorModel.F(""));
            files.put2(3L, Age.F((Object) ""));
            files.put2(4L, UInt32ColorModel.F(""));
            files.put2(5L, Age.F((Object) ""));
            files.put2(6L, UInt32ColorModel.F(""));
            files.put2(7L, Age.F((Object) ""));
            files.put2(8L, UInt32ColorModel.F(""));
            files.put2(9L, Age.F((Object) ""));
            files.put2(10L, UInt32ColorModel.F(""));
            files.put2(11L, Age.F((Object) ""));
            files.put2(12L, UInt32ColorModel.F(""));
            files.put2(13L, Age.F((Object) ""));
            files.put2(14L, UInt32ColorModel.F(""));
            files.put2(15L, Age.F((Object) ""));
            files.put2(16L, UInt32ColorModel.F(""));
            files.put2(17L, Age.F((Object) ""));
            files.put2(18L, UInt32ColorModel.F(""));
            files.put2(19L, Age.F((Object) ""));
            alternateTable = new FormatTable(Collections.unmodifiableMap(files));
        }
        return alternateTable;

    }

    public static void main(String[] args) {
        FormatTable alt = getAlternateTable();
        FormatTable def = getDefaultTable();
        System.out.println(UInt32ColorModel.F("") + alt);
        System.out.println(Age.F((Object) "") + def);

    }

    /**
     * tagValue is boxed to Long, matching put2; a plain get with an Integer key finds nothing
     * because an Integer never equals a Long.
     */
    public Object get2(long tagValue) {
        return get(tagValue);

    }

    public Object put2(long tagValue, String value) {
        return put(tagValue, value);

    }

    /**
     * HashMap's copy constructor copies every entry of the given map into this one.
     */
    public FormatTable(Map map) {
        super(map);
    }

    private static FormatTable defaultTable = null;
    private static FormatTable alternateTable = null;
}
