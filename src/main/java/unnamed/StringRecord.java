package unnamed;

/**
 * Represents a string record
 */
public final class StringRecord extends Record2 {
	/**
	 * The text of the record
	 */
	private final String text;
	/**
	 * The internal code of the record
	 */
	private final int code;
	/**
	 * {@code true} if the record contains wide characters
	 * (double byte characters), {@code false} if narrow (single byte
	 * characters)
	 */
	private final boolean wide;
	/**
	 * The type code of the record
	 */
	public static final short TYPE_CODE = (short)0x41e;

	/**
	 * Returns the internal code of the record
	 * @return  the internal code of the record.
	 */
	public int getCode() {
		return code;
	}

	@Override
	public short getTypeCode() {

		return TYPE_CODE;
	}

	/**
	 * Returns the text of this record
	 * @return  the text of the record
	 */
	public String getText() {
		return text;
	}

	@Override
	public int getSize() {
		return 5 + getText().length() * (wide ? 2 : 1);
	}

	/**
	 * Creates a new instance of a {@code StringRecord} from the given
	 * values.
	 * @param code      the internal code of the record.
	 * @param text      the text of the record.
	 */
	public StringRecord(final int code, final String text) {
		this.code = code;
		this.text = text;
		wide = ByteStringCodec.isWide(this.text);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		final StringBuffer buffer = new StringBuffer();

		buffer.append(StringDecryptorC.decrypt(""));

		final String prefix = StringDecryptorD.decrypt("") +
			Formatter3.formatShort(getCode()) +
			"\n";

		buffer.append(prefix);
		buffer.append(StringDecryptorC.decrypt("")).append(wide).append("\n");

		final String preText = StringDecryptorD.decrypt("") +
			getText() +
			"\n";

		buffer.append(preText);

		buffer.append(StringDecryptorC.decrypt(""));

		return buffer.toString();
	}

	@Override
	public Object clone() {
		return this;
	}

	/**
	 * Creates a new instance of a StringRecord from the raw binary data
	 * read from the given stream.
	 * @param reader    the data stream from which the raw data can be
	 * read.
	 */
	public StringRecord(final BinaryReader reader) {
		code = reader.readShort();
		final int charLength = reader.readUShort();
		wide = (reader.readUnsignedByte() & 1) != 0;

		if (wide)
			text = reader.readUnicodeString(charLength);
		else
			text = reader.readCompressedString(charLength);
	}

	@Override
	public void writeTo(final DataSink writer) {
		final String text = getText();

		writer.writeShort(getCode());
		writer.writeShort(text.length());
		writer.writeByte(wide ? 1 : 0);

		if (wide)
			ByteStringCodec.writeString(text, writer);
		else
			ByteStringCodec.writeChars(text, writer);
	}
}
