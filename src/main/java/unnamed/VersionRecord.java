/*
 * Binary record with two shorts and an 8-byte block, read in that order and written back in the
 * same order.
 */
package unnamed;

public final class VersionRecord extends Record2 {
	private int version;

	public static final short TYPE_ID = (short) 2154;

	/**
	 * Always eight bytes long, and readFully fills the whole block.
	 */
	private byte[] extraBytes = new byte[8];

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(RecordLabels.unscramble(""));
		buf.append(StreamUtil.unscramble("")).append(Formatter3.formatInt(version)).append('\n');
		buf.append(RecordLabels.unscramble("")).append(Formatter3.formatInt(minor)).append('\n');
		buf.append(StreamUtil.unscramble("")).append(Formatter3.formatBytes(extraBytes)).append('\n');
		buf.append(RecordLabels.unscramble(""));
		return buf.toString();
	}

	@Override
	public short getTypeId() {
		return TYPE_ID;
	}

	@Override
	public int getRecordLength() {
		// Two shorts of 2 bytes each plus the 8 extra bytes make 12.
		return 12;
	}

	private int minor;

	public VersionRecord(BinaryReader in) {
		// Reads version, then minor, then the eight bytes. writeTo must keep this same order.
		this.version = in.readShort();
		this.minor = in.readShort();
		in.readFully(extraBytes);
	}

	@Override
	public void writeTo(DataSink out) {
		out.writeShort(version);
		out.writeShort(minor);
		out.write(extraBytes);
	}
}
