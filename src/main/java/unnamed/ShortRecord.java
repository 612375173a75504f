package unnamed;

public final class ShortRecord extends Record2 {
	/**
	 * The type code of this record.
	 */
	public static final short TYPE_CODE = 0x1bc;
	/**
	 * The internal value contained by this record.
	 */
	private int value;

	@Override
	public short getTypeCode() {
		return TYPE_CODE;
	}

	@Override
	public int getSize() {
		return 2;
	}

	/**
	 * Creates a new instance of this class.
	 * @param value	the value of this record.
	 */
	public ShortRecord(final int value) {
		this.value = value;
	}

	/**
	 * Sets the internal value contained by this record.
	 * @param value	the value of this record.
	 */
	public void setValue(final short value) {
		this.value = value;
	}

	@Override
	public void writeTo(final DataSink writer) {
		writer.writeShort(value);
	}

	@Override
	public String toString() {
		final StringBuffer buffer = new StringBuffer();

		buffer.append(StringDecryptorB.decrypt(""));

		final String repr = StringDecryptorE.decrypt("") +
			Formatter3.formatShort(value) +
			"\n";

		buffer.append(repr);

		buffer.append(StringDecryptorB.decrypt(""));

		return buffer.toString();
	}

	/**
	 * Reads the record from the given stream.
	 * @param reader	the data stream from which the data can be read.
	 */
	public ShortRecord(final BinaryReader reader) {
		value = reader.readShort();
	}
}
