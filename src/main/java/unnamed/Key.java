package unnamed;

/**
 * A TIFF tag: its name, its number, the field types ({@link Layout}) its value may take and the
 * number of values it holds (-1 when it varies). The readers of the tree read the number as
 * {@code tag} and as {@code id}.
 */
public class Key {
    public final String name;
    public final int tag;
    public final int id;
    public final Layout[] formats;
    public final int count;

    /**
     * The directory argument is not stored; only name, number, formats and count are kept.
     */
    public Key(String name, int tag, Layout[] formats, int count, FormatInfo directory) {
        this.name = name;
        this.tag = tag;
        // id always equals tag, so readers that use either name see the same number.
        this.id = tag;
        this.formats = formats;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public boolean isFixed() {
        // Always false for this class.
        return false;
    }

    /** The bytes of the value in the field type, in the byte order (77 or 73). */
    public byte[] encode(Layout codec, Object value, int order) throws BuildException2 {
        return codec.writeValue(value, order);
    }

    /** The value of a field of this tag, as its field type reads it. */
    public Object readValue(Handle field) throws LookupException {
        return field.fieldType.readValue(field);
    }
}
