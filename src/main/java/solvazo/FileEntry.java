/*
 * Holds four strings for one file entry: a name, a note, a path and a version, each starting
 * empty. Plain getters and setters expose them. The static decode reverses a character-wise XOR
 * and is independent of any instance.
 */
package solvazo;

public class FileEntry {

    private String name = "";
    private String note = "";
    private String path = "";
    private String version = "";

    /**
     * The key is cast to String, so a non-String key throws ClassCastException and a null key
     * throws NullPointerException. An empty key returns an empty string. Since XOR is its own
     * inverse, running the result through again gives back the input.
     */
    public static String decode(Object key) {
        String k = (String) key;
        final int len = k.length();
        char[] newChars = new char[len];
        int k2 = 4 << 4 ^ (2 ^ 5);
        int j = (2 ^ 5) << 3 ^ (2 ^ 5);
        int l;
        int k1 = len - 1;
        // walk backwards, alternating between the two xor keys
        while (k1 >= 0) {
            // Positions are counted from the end of the string. For a length of 3, index 2 is
            // XORed with 1, index 1 with j, and index 0 with 1 again.
            l = k1--;
            newChars[l] = (char) (k.charAt(l) ^ 1);
            // Stops after the first character when the length is odd, so no index below zero is
            // read.
            if (k1 < 0) {
                break;
            }
            l = k1--;
            newChars[l] = (char) (k.charAt(l) ^ j);
        }
        return new String(newChars);
    }

    public void setNote(String _note) {
        note = _note;
    }

    public void setVersion(String _version) {
        version = _version;
    }

    public String getVersion() {
        return version;
    }

    public void setPath(String _path) {
        path = _path;
    }

    public String getNote() {
        return note;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /**
     * Name and note keep their field defaults, so every field is empty after this constructor.
     */
    public FileEntry() {
        path = "";
        version = "";
    }

    /**
     * Only name and path are set here; note and version stay empty.
     */
    public FileEntry(String fileName, String filePath) {
        name = fileName;
        path = filePath;
    }

    public void setName(String name_) {
        name = name_;
    }
}
