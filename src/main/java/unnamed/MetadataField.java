package unnamed;

/**
 * A field of a directory as the metadata tree shows it: its tag, type, count and values.
 */
public class MetadataField {

    private final ExifTag tag;

    public MetadataField(ExifTag tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag.getTagId();
    }

    public int getType() {
        return tag.getDataType();
    }

    public int getCount() {
        return tag.getCount();
    }

    public byte[] getBytes() {
        return tag.getBytes();
    }

    public int[] getInts() {
        return tag.getInts();
    }

    public String getString() {
        return tag.getString();
    }

    /**
     * @return the rational or floating-point values, one object per value
     */
    public Object[] getObjects() {
        // Rationals take precedence: when a tag has both, its floats are not returned.
        if (tag.getRationals() != null) {
            return tag.getRationals();
        }
        float[] floats = tag.getFloats();
        if (floats == null) {
            // Never null: a tag with neither kind of value gives an empty array.
            return new Object[0];
        }
        Object[] objects = new Object[floats.length];
        for (int i = 0; i < floats.length; i++) {
            // Each float is boxed, so {1.5f} gives a one-element array holding Float 1.5.
            objects[i] = Float.valueOf(floats[i]);
        }
        return objects;
    }
}
