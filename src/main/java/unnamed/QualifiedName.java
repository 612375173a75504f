/*
 * Splits a name at its first colon into a prefix and a local name, and offers a static character
 * XOR routine.
 */
package unnamed;

public class QualifiedName {
   
    private String prefix;
   
    private String localName;

    public String getLocalName() {
        return this.localName;
    }

    public String getPrefix() {
        return this.prefix;
    }

 
    /**
     * Output has the input's length and the walk starts from the end. In a 4-character string,
     * positions 3 and 1 use key2 and positions 2 and 0 use key. XOR undoes itself, so a second
     * pass restores the text; input must be a String.
     */
    public static String unscramble(Object input) {
        int seed = 5 << 4 ^ (2 ^ 5) << 1;
        String text = (String) input;
        int idx = text.length();
        char[] newChars = new char[idx];
        int key = 5 << 4 ^ 5 << 1;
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

    public QualifiedName(String prefix, String localName) {
        this.prefix = prefix;
        this.localName = localName;
    }

    public boolean hasPrefix() {
        return this.prefix != null && this.prefix.length() > 0;
    }

    public QualifiedName(String name) {
        // 58 is ':'. Only the first colon splits, so "a:b:c" gives prefix "a" and local name
        // "b:c", and a name with no colon gets an empty prefix.
        int pos = name.indexOf(58);
        if (pos >= 0) {
            this.prefix = name.substring(0, pos);
            this.localName = name.substring(pos + 1);
            return;
        }
        this.prefix = "";
        this.localName = name;
    }

    public static String decodeString(Object text) {
        return text.toString();
    }
}
