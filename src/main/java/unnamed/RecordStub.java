/*
 * Reads version, flags and a count in its constructor and uses them to build an ObjectTable in
 * readInstance. Its other operations throw IllegalStateException.
 */
package unnamed;

public final class RecordStub extends Item {
	private final int count;

	@Override
	public String describe() {
		throw unsupportedOperation();
	}

	private static RuntimeException unsupportedOperation() {
		// Throws here and never returns. The RuntimeException return type only lets callers write
		// throw.
		throw new IllegalStateException(ItemSet.xorDecode(""));
	}

	@Override
	public void writeTo(DataSink sink) {
		throw unsupportedOperation();
	}

	@Override
	public int getKind() {
		return 8;
	}

	@Override
	public boolean isCompressed() {
		return false;
	}

	public ObjectTable readInstance(DataReader reader) {
		int count = reader.readInt();
		short columnCount = reader.readShort();

		// The stored counts are one less than the real sizes. For example, 2 and 3 read from the
		// stream give a 3×4 table of 12 values.
		count++;

		columnCount++;

		// The increments can wrap, an int at MAX_VALUE or a short at 32767, and produce a negative
		// size, which is rejected here along with any product above Integer.MAX_VALUE.
		if (count < 0 || columnCount < 0 || (long) columnCount * count > Integer.MAX_VALUE)
			throw new InvalidInputException("Invalid table dimensions: " + count + " x " + columnCount);

		int sz = columnCount * count;
		
		Object[] values = ObjectCodec.readAll(reader, sz);
		// The version and flags read in the constructor, along with the count field, go in beside
		// the local row and column sizes.
		ObjectTable table = new ObjectTable(version, flags, this.count, count, columnCount, values);
		table.setAttributes(getAttributes());
		return table;
	}

	private final int version;

	private final int flags;

	public RecordStub(DataReader reader) {
		// Reads in a fixed order: an unsigned short, then an unsigned byte, then an int.
		this.version = reader.readUnsignedShort();
		this.flags = reader.readUnsignedByte();
		this.count = reader.readInt();
	}

	@Override
	public byte getCode() {
		throw unsupportedOperation();
	}
}
