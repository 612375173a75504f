/*
 * Returns a string of the same length in which each character is XOR-ed with one of two fixed
 * keys, working from the last character back to the first.
 */
package unnamed;

/**
 * Decodes a string by XOR-ing its characters from the end,
 * alternating between two keys.
 */
public class XorStringCodec2  {
    public static String xorReverse(Object s) {
        int value = 2 << 3 ^ (3 ^ 5);
        int value2 = 5 << 4 ^ (2 ^ 5);
        s = (String)s;

        int end = ((String) s).length();
        char[] s_it = new char[end];

        int start_it = end-1;
        while(start_it >= 0) {
            char base = ((String) s).charAt(start_it--);
            // The last character and every second character before it use value2, and the others
            // use value.
            s_it[start_it + 1] = (char) (base ^ value2);
            if (start_it < 0) break;

            char base2 = ((String) s).charAt(start_it--);
            s_it[start_it + 1] = (char) (base2 ^ value);
        }
        return new String(s_it);
    }

    public XorStringCodec2() {
    }
}
