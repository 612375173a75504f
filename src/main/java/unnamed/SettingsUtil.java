/*
 * Static helpers: a character XOR routine and a lookup of a boolean option in a Map that may be
 * null.
 */
package unnamed;

import java.util.Map;

public class SettingsUtil {
    

    /**
     * Walks from the end, so the last character always uses key2 and the keys alternate backwards.
     * The routine is its own inverse, and input must be a String.
     */
    public static String unscramble(Object input) {
        int seed = 4 << 4 ^ 1;
        String text = (String) input;
        int idx = text.length();
        char[] newChars = new char[idx];
        int key = 1 << 3 ^ 1;
        int key2 = 4 << 3 ^ 5;
        idx = idx - 1;
        
        // Walks backwards from the last character, XOR-ing alternately with key2 and key
        while (idx >= 0) {
            char c = text.charAt(idx);
            newChars[idx] = (char) (c ^ key2);
            idx--;
            
            if (idx < 0) {
              break;
            } 
            
            newChars[idx] = (char) (text.charAt(idx) ^ key);
            idx--;
        }
        return new String(newChars);
    }


    public static boolean getBooleanOption(Map options, Object key, boolean defaultValue) {
        Object value;
        boolean result = defaultValue;
        if (options == null) {
            value = null;
        } else {
            value = options.get(key);
        }
        // Only a Boolean value is taken. A null map, a missing key or a value such as the String
        // "true" yields defaultValue.
        if (value != null && (value instanceof Boolean)) {
            result = ((Boolean) value).booleanValue();
        }
        return result;
    }
}
