/*
 * Represents a container record whose body is held either as raw bytes in a `ChunkBuffer` or as a
 * list of decoded child records. The reader constructor picks one: when a system property is set
 * it decodes children immediately, and otherwise it keeps the remaining input bytes undecoded.
 * `computeSize` and `writeTo` use the raw bytes only while the child list is empty, and otherwise
 * size and serialize each child in list order. `parseData` and `reparseData` decode the buffered
 * bytes into children on demand. Child lookup searches direct children first, then descends into
 * children whose `isTerminal` is true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class RecordContainer extends Event {
	private List<Messages2> children;
	private ChunkBuffer rawData = new ChunkBuffer();
    private static final boolean debugEnabled;

    static {
        boolean enabled;
        try {
            // A `SecurityException` while reading the property is treated as "not set", so class
            // loading never fails on it.
            enabled = (System.getProperty(StringsC.decode(""))) != null;
        } catch (SecurityException ex) {
            enabled = false;
        }
        debugEnabled = enabled;
    }

	public void copyDataFrom(RecordContainer source) {
		// Appends the source's bytes to this buffer instead of replacing them.
		this.rawData.write(source.getData());
	}

	public RecordContainer(BinaryReader in) {
        this.children = new ArrayList<Messages2>();
        if (!debugEnabled) {
            // Normal mode defers decoding: bytes stay raw until `parseData` is called.
            this.rawData.write(in.readRemaining());
        } else {
            byte[] data = in.readBytes();
            parseChildren(0, data.length, data);
        }
	}

	public RecordContainer() {
        this.children = new ArrayList<Messages2>();
	}

	@Override
	public int writeTo(int offset, byte[] data) {
        // Every path writes a 4-byte header, a short type code and then a short length, before the
        // body at offset + 4.
        ArrayUtil.writeShort(data, offset + 0, getTypeCode());
        ArrayUtil.writeShort(data, offset + 2, (short) (this.computeSize() - 4));
        byte[] rawBytes = getData();
        // The raw branch applies only when no children exist. Its return value counts the header
        // plus the raw bytes.
        if (children.size() == 0 && rawBytes != null) {
            ArrayUtil.writeShort(data, offset + 0, getTypeCode());
            ArrayUtil.writeShort(data, offset + 2, (short) (this.computeSize() - 4));
            System.arraycopy(rawBytes, 0, data, offset + 4, rawBytes.length);
            return (4 + rawBytes.length);
        } else {
            ArrayUtil.writeShort(data, offset + 0, getTypeCode());
            ArrayUtil.writeShort(data, offset + 2, (short) (this.computeSize() - 4));
            int pos = (offset + 4);
            for (Iterator it = children.iterator(); it.hasNext(); ) {
                Messages2 childRecord = (Messages2)it.next();
                // Each child serializes itself at the running position and returns its byte count,
                // which advances `pos`.
                pos += childRecord.serialize(pos, data, new DefaultRecordFactory());
            }
            return this.computeSize();
        }
	}

	@Override
	public int computeSize() {
		byte[] rawBytes = getData();
		if (children.size() == 0 && rawBytes != null) {
			return rawBytes.length;
		}
		int sz = 0;
		for (Iterator it = children.iterator(); it.hasNext(); ) {
			Messages2 childRecord = (Messages2)it.next();
			sz += childRecord.getSize();
		}
		return sz;
	}

	private void parseChildren(int offset, int size, byte[] data) {
		int pos = offset;
        ByteDecoder rf = new RecordDecoder();
		// Decodes records back to back. Each record's `fillFields` reports how many bytes it
		// consumed. Decoded records are appended without clearing the list first.
		while (pos < offset + size) {
            Messages2 record = rf.decode(data, pos);
            int recordSize = record.fillFields(data, pos, rf);
			children.add(record);
            pos += recordSize;
		}
	}

	public void reparseData() {
		byte[] data = getData();
		parseChildren(0, data.length, data);
	}

	public void parseData() {
		byte[] data = getData();
		parseChildren(0, data.length, data);
	}

	@Override
	public abstract short getTypeCode();

	public abstract String getTagName();

	/**
	 * Appends to the list returned by `getChildren`. `getChildren` exposes that same list, so
	 * edits through either are shared.
	 */
	public boolean addChild(Messages2 record) {
		return children.add(record);
	}

	public void insertChild(int index, Messages2 record) {
		children.add(index, record);
	}

	public void clearChildren() {
		children.clear();
	}

	public Messages2 findChild(final short sid) {
		return findByType(sid, this.getChildren());
	}

    private Messages2 findByType(short id, List<Messages2> records) {
        Iterator iterator = records.iterator();
        while (iterator.hasNext()) {
            Messages2 record = (Messages2) iterator.next();
            // Matches on `getExtra()` against the given id. Direct children win before any nested
            // match is considered.
            if (record.getExtra() == id) {
                return record;
            }
        }
        iterator = records.iterator();
        while (iterator.hasNext()) {
            Messages2 record = (Messages2) iterator.next();
            // Only children flagged `isTerminal` are searched recursively, in list order. The
            // first non-null nested match is returned.
            if (record.isTerminal()) {
                Messages2 result = findByType(id, record.getChildren());
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

	/**
	 * Returns the first direct child that is a `CellStyle`. Nested children are not searched.
	 */
	public CellStyle findCellStyleChild() {
        Iterator iterator = children.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (next instanceof CellStyle) {
                return (CellStyle) next;
            }
        }
		return null;
	}

	public List<Messages2> getChildren() {
		return children;
	}

	public Messages2 getChild(final int index) {
		return (Messages2) children.get(index);
	}

	@Override
	public String toString() {
		StringBuffer retval = new StringBuffer();
		String newline = System.getProperty(StringsD.decode(""));
		retval.append("[" + this.getTagName() + "]" + newline);
		if (children.size() == 0) {
			retval.append(StringsC.decode("") + newline);
		}
		for (Iterator it = children.iterator(); it.hasNext(); ) {
			Messages2 childRecord = (Messages2)it.next();
			retval.append(childRecord.toString());
		}
		retval.append(StringsD.decode("") + this.getTagName() + "]" + newline);
		return retval.toString();
	}

	public void replaceData(byte[] data) {
		// The buffer is reset first, so the new bytes replace the old. `setRawData` below appends
		// instead.
		this.rawData.reset();
		this.rawData.write(data);
	}

	public byte[] getData() {
		return this.rawData.toByteArray();
	}

    public void setRawData(byte[] data) {
        this.rawData.write(data);
    }

    @Override
    public Object clone() {
        // Cloning is delegated to the inherited `copy()`.
        return copy();
    }
}
