/*
 * Six-byte index record holding start and length as shorts, then offset and type as bytes. writeTo
 * emits them in that same order.
 */
package unnamed;

public final class FixedSizeRecord extends IndexRecord {

	public static final int SIZE = 6;

	public FixedSizeRecord(DataReader input) {
		// Arguments evaluate left to right, so readLength's check for six available bytes runs
		// before any other read.
		super(readLength(input),
				input.readShort(),
				input.readByte(),
				input.readByte());
	}

	public FixedSizeRecord(int start,
						   int length,
						   int offset,
						   int type) {
		super(start,
				length,
				offset,
				type);
	}

	private static int readLength(DataReader input) {
		final int available = input.available();
		if (available < SIZE) {
			throw new RuntimeException(ActionStrings.decode(""));
		}

		return input.readShort();
	}

	public FixedSizeRecord copy() {
		return new FixedSizeRecord(getStart(), getLength(), getOffset(), getType());
	}

	@Override
	public void writeTo(final DataSink output) {
		output.writeShort(getStart());
		output.writeShort(getLength());
		output.writeByte(getOffset());
		output.writeByte(getType());
	}

	@Override
	public int readFrom(final int offset, byte[] data) {
		readLength(new ByteArrayReader(data, offset, SIZE));
		return SIZE;
	}

	/**
	 * Byte size of a run of records, for example sizeOf(4) = 24.
	 */
	public static int sizeOf(final int score) {
		return score * SIZE;
	}
}
