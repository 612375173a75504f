/*
 * Encodes an array of values as one tag byte each followed by a payload. Null, Boolean, Double and
 * CodedValue values have 8-byte payloads, and Strings use ByteStringCodec. The reader must be
 * given the same count and sees the tags in the writer's order. sizeOfAll gives the byte total in
 * advance.
 */
package unnamed;

public final class ObjectCodec {

	private static int sizeOf(Object aValue) {
		// NULL_VALUE is null, so null is handled here before getClass is called.
		if (aValue == NULL_VALUE) return 8;
		Class valueClass = aValue.getClass();
		if (valueClass == Boolean.class ||
				valueClass == Double.class ||
				valueClass == CodedValue.class) {
			return 8;
		} else {
			// String
			String strVal = (String) aValue;
			return ByteStringCodec.getEncodedSize(strVal);
		}
	}

	private static void writeValue(DataSink aOut, Object aValue) {
		if (aValue == NULL_VALUE) {
			aOut.writeByte(NULL_TAG);
			aOut.writeLong(0L);
		} else if (aValue instanceof Boolean) {
			Boolean val = (Boolean) aValue;
			aOut.writeByte(BOOLEAN_TAG);
			// A Boolean is stored as a long of 1 or 0, which readBoolean matches against
			// BOOLEAN_TRUE and BOOLEAN_FALSE.
			long longVal = val.booleanValue() ? 1L : 0L;
			aOut.writeLong(longVal);
		} else if (aValue instanceof Double) {
			Double val = (Double) aValue;
			aOut.writeByte(DOUBLE_TAG);
			aOut.writeDouble(val.doubleValue());
		} else if (aValue instanceof String) {
			String val = (String) aValue;
			aOut.writeByte(STRING_TAG);
			ByteStringCodec.write(aOut, val);
		} else if (aValue instanceof CodedValue) {
			CodedValue val = (CodedValue) aValue;
			aOut.writeByte(LONG_TAG);
			long longRepr = val.toLong();
			aOut.writeLong(longRepr);
		} else {
			// Types outside the five handled ones are rejected with the class name in the message.
			throw new IllegalStateException(LiteralsC.decode((Object) "") +
					aValue.getClass().getName() + "");
		}
	}

	public static void writeAll(DataSink aOut, Object[] aArr) {
		for (int i = 0; i < aArr.length; i++) {
			writeValue(aOut, aArr[i]);
		}
	}

	private static Object readValue(DataReader aIn) {
		byte type = aIn.readByte();
		switch (type) {
		case NULL_TAG:  {
			aIn.readPayload();
			return NULL_VALUE;
		}
		case BOOLEAN_TAG: {
			return readBoolean(aIn);
		}
		case DOUBLE_TAG: {
			return new Double(aIn.readDouble());
		}
		case STRING_TAG: {
			return ByteStringCodec.read(aIn);
		}
		case LONG_TAG: {
			// Of the two ints read, only the first builds the CodedValue; the second is read only
			// to move past it.
			int longRepr1 = aIn.readInt();
			aIn.readInt();
			return CodedValue.of(longRepr1);
		}
		default: throw new RuntimeException(MessageText.decode("") +
				type + LiteralsC.decode((Object) ""));
		}
	}

	public static Object[] readAll(DataReader aIn, int aSize) {
		Object[] arr = new Object[aSize];
		for (int i = 0; i < arr.length; i++) {
			arr[i] = readValue(aIn);
		}
		return arr;
	}

	private static Object readBoolean(DataReader aIn) {
		// Any payload byte other than 0 or 1 raises a RuntimeException.
		byte boolVal = (byte) aIn.readPayload();
		switch (boolVal) {
		case BOOLEAN_FALSE: {
			return Boolean.FALSE;
		}
		case BOOLEAN_TRUE: {
			return Boolean.TRUE;
		}
		default: throw new RuntimeException(MessageText.decode("")
				+ boolVal + LiteralsC.decode((Object) ""));
		}
	}

	public static int sizeOfAll(Object[] aArr) {
		// One byte per tag plus each payload. For example, [null, TRUE, 2.0] needs 3 + 8 + 8 + 8 =
		// 27.
		int size = aArr.length * 1;
		for (int i = 0; i < aArr.length; i++) {
			size += sizeOf(aArr[i]);
		}
		return size;
	}

	private ObjectCodec() {}

	private static final Object NULL_VALUE = null;

	private static final int BOOLEAN_FALSE = 0x0;
	private static final int BOOLEAN_TRUE = 0x1;

	private static final int NULL_TAG = 0x0;
	private static final int BOOLEAN_TAG = 0x4;
	private static final int STRING_TAG = 0x2;
	private static final int DOUBLE_TAG = 0x1;
	private static final int LONG_TAG = 0x10;

}
