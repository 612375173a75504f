/*
 * Record with type code 0x001D holding a version byte, first and last values, flags and an array
 * of FixedSizeRecord ranges. writeTo writes the version, first, last, flags, the range count and
 * then each range in order, and the BinaryReader constructor reads the fields in that same order.
 * toString lists the scalar fields and the number of ranges, not their contents.
 */
package unnamed;

public final class RangeTable extends Record2 
{

	public static final short TYPE = 0x001D;

    private byte version;
	private int flags;
    private FixedSizeRecord[] ranges;
    private int first;
    private int last;

    /**
     * A new table starts at version 3 with flags 0 and a single range built from first and last as
     * (first, first, last, last).
     */
    public RangeTable(int first, int last) {
        this.version = 0x03;
        this.first = first;
        this.last = last;
		flags = 0;
		ranges = new FixedSizeRecord[] {
			new FixedSizeRecord(first, first, last, last)
		};
    }

	@Override
	public Object clone() {
		// The copy is built through the constructor and then overwritten with this table's
		// version, flags and ranges. It refers to the same ranges array, so changes to its
		// elements show in both tables.
		RangeTable r = new RangeTable(first, last);
		r.version = version;
		r.flags = flags;
		r.ranges = ranges;
		return r;
	}
    
    @Override
    public short getTypeCode() {
        return TYPE;
    }


    public void setFirst(int first) {
        this.first = first;
    }

    public int getLast() {
        return last;
    }

    @Override
    public String toString() {
        StringBuffer text = new StringBuffer();
        // Each line pairs a decoded label with a formatted value. The ranges are reported only by
        // their count.
        text.append(PathEntry.decodeString(""));
        text.append(Captions.decodeString(""))
            .append(Formatter3.formatByte(getVersion()))
            .append("\n");
        text.append(PathEntry.decodeString(""))
            .append(Formatter3.formatInt(getFirst()))
            .append("\n");
        text.append(Captions.decodeString(""))
            .append(Formatter3.formatInt(getLast()))
            .append("\n");
		text.append(PathEntry.decodeString(""))
			.append(Formatter3.formatInt(getFlags()))
			.append("\n");


		text.append(Captions.decodeString(""))
			.append(Formatter3.formatInt(ranges.length))
			.append("\n");

        text.append(PathEntry.decodeString(""));
        return text.toString();
    }

    public int getFirst() {
        return first;
    }

    /**
     * The short argument is widened to the int field.
     */
    public void setLast(short last) {
        this.last = last;
    }

    @Override
    public void writeTo(DataSink sink) {
        sink.writeByte(getVersion());
        sink.writeInt(getFirst());
        sink.writeInt(getLast());
		sink.writeInt(getFlags());

        // The count is written before the ranges, so a reader knows how many FixedSizeRecord
        // entries follow.
        int rangeT = ranges.length;
        sink.writeInt(rangeT);
        for (int i = 0; i < ranges.length; i++) {
            ranges[i].writeTo(sink);
        }
    }

    public RangeTable(BinaryReader r) {
        this.version = r.readByte();

        this.first = r.readInt();
        this.last = r.readShort();
		this.flags = r.readShort();

        int rangesLen = r.readInt();
        // A negative count, or one larger than the bytes still available, is rejected before the
        // array is allocated, so a corrupt count cannot trigger a huge allocation.
        if (rangesLen < 0 || rangesLen > r.remaining()) {
            throw new IllegalArgumentException("Invalid range count: " + rangesLen);
        }
        ranges = new FixedSizeRecord[rangesLen];
        for (int i = 0; i < ranges.length; i++) {
            ranges[i] = new FixedSizeRecord(r);
        }
    }

    public byte getVersion() {
        return version;
    }

    @Override
    public int getSize() {
        // The size is a fixed 9 plus whatever FixedSizeRecord.sizeOf reports for the current
        // number of ranges.
        return 9 + FixedSizeRecord.sizeOf(ranges.length);
    }

    public void setFlags(short flags) {
        this.flags = flags;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

	public int getFlags() {
		return flags;
	}
}
