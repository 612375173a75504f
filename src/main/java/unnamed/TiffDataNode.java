package unnamed;

import java.io.IOException;

/**
 * The data of a tag entry that does not fit in the entry's four bytes; it is written apart and
 * the entry holds its offset (the node's index once laid out).
 */
public class TiffDataNode extends TiffNode {
    private final String name;
    private byte[] data;

    public TiffDataNode(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    /** The number of bytes the node takes. */
    public int getTypeCode() {
        // The length of the current data in bytes; null data throws NullPointerException.
        return data.length;
    }

    public String getName() {
        return name;
    }

    public int getOffset() {
        // The entry stores this index as the data's offset, so it holds only after layout.
        return getIndex();
    }

    /**
     * The size getTypeCode reports follows the new array, so the size used in layout changes with
     * it.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    public void accept(EndianOutputStream out) throws IOException, BuildException2 {
        out.writeBytes(data);
    }
}
