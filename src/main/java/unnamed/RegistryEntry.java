package unnamed;

/**
 * An entry of an {@link EntryRegistry}: its code, its name, its width and height, its bits per
 * pixel and its raw data.
 */
public class RegistryEntry {

    private final int code;
    private final String name;
    private final int width;
    private final int height;
    private final byte bitsPerPixel;
    private final byte[] raw;

    /**
     * The raw array is stored itself, not copied, so later changes the caller makes to it show in
     * this entry.
     */
    public RegistryEntry(int code, String name, int width, int height, byte bitsPerPixel, byte[] raw) {
        this.code = code;
        this.name = name;
        this.width = width;
        this.height = height;
        this.bitsPerPixel = bitsPerPixel;
        // Only code and name have getters here; the other fields are set once and kept.
        this.raw = raw;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
