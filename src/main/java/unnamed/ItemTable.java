package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * The encoded tokens of an expression.
 */
public final class ItemTable {
    private final byte[] encoding;
    private final Item[] items;

    private ItemTable(byte[] encoding, Item[] items) {
        this.encoding = encoding;
        this.items = items;
    }

    public static ItemTable readItems(int size, BinaryReader in) {
        byte[] encoding = new byte[size];
        in.readFully(encoding);
        return new ItemTable(encoding, null);
    }

    public static ItemTable fromItems(Item[] items) {
        if (items == null) {
            items = new Item[0];
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        LittleEndianOutputStream out = new LittleEndianOutputStream(bytes);
        for (Item item : items) {
            item.writeTo(out);
        }
        return new ItemTable(bytes.toByteArray(), items.clone());
    }

    public int getByteLength() {
        return encoding.length;
    }

    public void writeTo(DataSink out) {
        out.write(encoding);
    }

    /** The tokens; a table read from a stream keeps its tokens encoded and has none here. */
    public Item[] getItems() {
        return items == null ? new Item[0] : items.clone();
    }
}
