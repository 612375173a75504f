package unnamed;

import com.twelvemonkeys.util.convert.ConversionException;

/**
 * An immutable binary record
 */
public final class BinaryRecord extends ElementData {
	public static final short TYPE_CODE = 13;
	/**
	 * The length of the data of the record
	 */
	private static final int DATA_LENGTH = 22;
	/**
	 * The internal representation of the record
	 */
	private byte[] data;

	/**
	 * Writes the binary data of the record to the provided output.
	 * @param writer  the writer to write to.
	 */
	@Override
	public void writeTo(final DataSink writer) {
		writer.writeShort(TYPE_CODE);
		writer.writeShort(data.length);
		writer.write(data);
	}

	public short getTypeCode() {
		return TYPE_CODE;
	}

	/**
	 * Obtains the size of the record in bytes.
	 * @return  the size of the record in bytes.
	 * @see #getTypeCode()
	 */
	@Override
	public int getDataSize() {
		return data.length;
	}

	/**
	 * Creates a new instance of a {@code BinaryRecord} from the given
	 * values.
	 * @param data      the input from which the data of the record is read.
	 * @param length    the length of the record.
	 * @exception RecordException thrown if the declared length of the
	 * the record is invalid.
	 */
	public BinaryRecord(final DataReader data, final int length) {
		if (length != DATA_LENGTH)
			throw new DataException3(
				TextEntry.decrypt(
					""
				) +
				length +
				ConversionException.F("")
			);

		final byte[] data_ = new byte[length];
		data.readFully(data_);
		this.data = data_;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		final StringBuffer buffer = new StringBuffer();

		buffer.append(
			TextEntry.decrypt(
				""
			)
		);

		buffer.append("\n");
		buffer.append(ConversionException.F("")).append(getDataSize()).append("\n");
		buffer.append(
			TextEntry.decrypt(
				""
			)
		);

		buffer.append(Formatter3.formatBytes(data));
		buffer.append("\n");
		buffer.append(ConversionException.F(""));
		buffer.append("\n");

		return buffer.toString();
	}

	/**
	 * Creates a new instance of a {@code BinaryRecord} from the given
	 * values.
	 */
	public BinaryRecord() {
		this.data = new byte[DATA_LENGTH];
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object clone() {
		final BinaryRecord rec = new BinaryRecord();
		final byte[] data = new byte[this.data.length];
		System.arraycopy(this.data, 0, data, 0, data.length);
		rec.data = data;

		return rec;
	}
}
