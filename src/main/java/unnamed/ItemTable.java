package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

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
        // The raw bytes are kept as read, so writeTo returns them unchanged even when decoding
        // fails.
        in.readFully(encoding);
        return new ItemTable(encoding, decode(encoding));
    }

    /**
     * The tokens of an encoding, or null where a token is not one of the kinds the program holds
     * (references to cells and areas, numbers, texts, TRUE and FALSE, operators and parentheses).
     * An id from 0x20 on carries the token's class (reference 0x00, value 0x20, array 0x40).
     */
    private static Item[] decode(byte[] encoding) {
        try {
            return decode(new ByteArrayReader(encoding, 0, encoding.length));
        } catch (DataException3 cutShort) {
            // a token that runs past the end of the encoding: the tokens stay encoded
            return null;
        }
    }

    private static Item[] decode(ByteArrayReader in) {
        List<Item> items = new ArrayList<Item>();
        while (in.available() > 0) {
            int code = in.readUnsignedByte();
            // From 0x20 on, the class bits are folded out: 0x44 and 0x64 both give id 0x24, with
            // class 0x20 and 0x40.
            int id = code < 0x20 ? code : code & 0x1F | 0x20;
            Item item;
            switch (id) {
            // Operators carry no operand bytes after the id.
            case 0x03: case 0x04: case 0x05: case 0x06: case 0x07: case 0x08: case 0x09: case 0x0A:
            case 0x0B: case 0x0C: case 0x0D: case 0x0E: case 0x12: case 0x13: case 0x14: case 0x15:
                item = new OperatorItem((byte) id);
                break;
            case TextItem.TYPE_CODE: {
                // A one-byte length, then an option byte whose bit 0 selects two-byte characters.
                int length = in.readUnsignedByte();
                boolean wide = (in.readByte() & 1) != 0;
                item = new TextItem(wide ? ByteStringCodec.readChars(in, length) : ByteStringCodec.readString(in, length));
                break;
            }
            case BoolValue.TYPE_CODE:
                item = BoolValue.read(in);
                break;
            case NumberItem.INT_CODE:
                item = new NumberItem(in.readUShort());
                break;
            case NumberItem.DOUBLE_CODE:
                item = new NumberItem(in.readDouble());
                break;
            case RefItem.TYPE_CODE:
                // -1 means there is no extern index.
                item = new RefItem(-1, readCell(in.readUShort(), in.readUShort()));
                break;
            case RefItem.TYPE_CODE_3D: {
                int externIndex = in.readUShort();
                item = new RefItem(externIndex, readCell(in.readUShort(), in.readUShort()));
                break;
            }
            case AreaItem.TYPE_CODE:
            case AreaItem.TYPE_CODE_3D: {
                // Area fields come rows first, then columns, and are paired into cells below.
                int externIndex = id == AreaItem.TYPE_CODE ? -1 : in.readUShort();
                int firstRow = in.readUShort();
                int lastRow = in.readUShort();
                int firstColumn = in.readUShort();
                int lastColumn = in.readUShort();
                item = new AreaItem(externIndex, readCell(firstRow, firstColumn), readCell(lastRow, lastColumn));
                break;
            }
            default:
                // An unknown id stops decoding: the table then has no tokens at all, not a partial
                // list.
                return null;
            }
            // Only ids from 0x20 on carry a class, which is the code less the id.
            if (code != id) {
                item.setAttributes((byte) (code - id));
            }
            items.add(item);
        }
        return items.toArray(new Item[items.size()]);
    }

    /** A cell from its row and its column field: the column, 0x4000 where relative, 0x8000 where its row is. */
    private static CellPosition readCell(int row, int columnField) {
        // 0x3FFF keeps the column: 0xC005 gives column 5 with both flag bits set.
        return new CellPosition(row, columnField & 0x3FFF, (columnField & 0x8000) == 0, (columnField & 0x4000) == 0);
    }

    public static ItemTable fromItems(Item[] items) {
        // A null array means no tokens and an encoding of zero bytes.
        if (items == null) {
            items = new Item[0];
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        LittleEndianOutputStream out = new LittleEndianOutputStream(bytes);
        for (Item item : items) {
            item.writeTo(out);
        }
        // The clone is shallow: later changes to the caller's array don't reach the table, but the
        // tokens themselves are shared.
        return new ItemTable(bytes.toByteArray(), items.clone());
    }

    public int getByteLength() {
        return encoding.length;
    }

    public void writeTo(DataSink out) {
        out.write(encoding);
    }

    /**
     * The tokens; a table read from a stream that holds a token of a kind the program does not hold
     * keeps its tokens encoded and has none here.
     */
    public Item[] getItems() {
        // Returns a new array on every call, never null.
        return items == null ? new Item[0] : items.clone();
    }
}
