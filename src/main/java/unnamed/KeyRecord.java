/*
 * Reads and writes a fixed-layout record made of three header values followed by three 16-byte
 * keys. The constructor accepts only the value 1 for each header field and throws DataException3
 * for anything else, so every constructed record has version, mode and variant equal to 1. Setters
 * and getters clone the key arrays, so the stored bytes are never shared with callers. writeTo
 * emits fields in the order the constructor reads them, and getSize's 54 equals three 2-byte
 * fields plus three 16-byte keys.
 */
package unnamed;

import com.drew.lang.BufferBoundsException;

public final class KeyRecord extends Record2 {


	@Override
	public Object clone() {
		// Returns this same instance, not a copy.
		return this;
	}

	public byte[] getKeyB() {
		return (byte[]) keyB.clone();
	}

	@Override
	public short getTypeCode() {
		return TYPE_ID;
	}

	public void setKeyC(byte[] keyC) {
		this.keyC = keyC.clone();

	}

	@Override
	public void writeTo(DataSink out) {
		// Field order matches the constructor's read order, so a written record reads back the
		// same way.
		out.writeShort(version);
		out.writeShort(mode);
		out.writeShort(variant);
		out.write(keyA);
		out.write(keyB);
		out.write(keyC);

	}

	public void setKeyA(byte[] keyA) {
		this.keyA = keyA.clone();

	}

	@Override
	public String toString() {
		// Builds one labelled line per field, formatting numbers with formatInt and keys with
		// formatBytes.
		StringBuffer sb = new StringBuffer();

		sb.append(BufferBoundsException.F(""))
				.append(XorStringDecoder.xorDecode("")).append(Formatter3.formatInt(version)).append("\n");
		sb.append(BufferBoundsException.F("")).append(Formatter3.formatInt(mode)).append("\n");
		sb.append(XorStringDecoder.xorDecode(""))
				.append(Formatter3.formatInt(variant)).append("\n");
		sb.append(BufferBoundsException.F("")).append(Formatter3.formatBytes(keyA)).append("\n");
		sb.append(XorStringDecoder.xorDecode(""))
				.append(Formatter3.formatBytes(keyB)).append("\n");
		sb.append(BufferBoundsException.F("")).append(Formatter3.formatBytes(keyC)).append("\n");
		sb.append(XorStringDecoder.xorDecode(""));

		return sb.toString();
	}

	/**
	 * Allocates exactly size bytes and lets readFully fill them; behaviour at end of input depends
	 * on BinaryReader.
	 */
	private static byte[] readBytes(BinaryReader in, int size) {
		byte[] result = new byte[size];
		in.readFully(result);
		return result;
	}

	public void setKeyB(byte[] keyB) {
		this.keyB = keyB.clone();

	}

	public byte[] getKeyA() {
		return (byte[]) keyA.clone();
	}

	@Override
	public int getSize() {
		return 54;
	}

	/**
	 * All three header values are read and checked before any key bytes, so a bad header fails
	 * without consuming the keys.
	 */
	public KeyRecord(BinaryReader in) {

		version = in.readUShort();
		// Only flagOne (1) passes; zeroCode (0) gets its own message, and any other value gets a
		// message with the value appended.
		switch (version) {
		case zeroCode: {
			throw new DataException3(BufferBoundsException
					.F(""));
		}

		case flagOne: {
			break;
		}

		default: {
			throw new DataException3(XorStringDecoder.xorDecode("") + version);
		}

		}

		mode = in.readUShort();
		// Values 2 and 3 share a dedicated error; anything else besides 1 gets the generic one
		// with the value appended.
		switch (mode) {
		case flagOne: {
			break;
		}

		case majorVersion:
		case maxSlots: {
			throw new DataException3(BufferBoundsException
					.F(""));
		}

		default: {
			throw new DataException3(XorStringDecoder.xorDecode("") + mode);
		}

		}

		variant = in.readUShort();
		// Variant likewise accepts only 1.
		switch (variant) {
		case flagOne: {
			break;
		}

		default: {
			throw new DataException3(BufferBoundsException
					.F("") + variant);

		}
		}

		// read the keys
		keyA = readBytes(in, 16);
		keyB = readBytes(in, 16);
		keyC = readBytes(in, 16);

	}

	public byte[] getKeyC() {
		return (byte[]) keyC.clone();
	}

	private static final int maxSlots = 3;

	private static final int zeroCode = 0;
	private static final int flagTwo = 1;
	private static final int flagOne = 1;

	private int version;

	private static final int majorVersion = 2;

	private int mode;
	private int variant;
	private byte[] keyA;
	private byte[] keyB;
	private byte[] keyC;

	public static final short TYPE_ID = 0x2f;
}
