/*
 * Append-only byte buffer that grows as bytes are written. It exposes its array and fill length
 * directly, and reads return unsigned values. reset() empties it without shrinking.
 */
package unnamed;

public class GrowableByteArray {

	public static final int GROWTH = 512;

	public static final int DEFAULT_CAPACITY = 256;

	public byte[] buffer;

	public int length;

	public GrowableByteArray(int size) {

		buffer = new byte[size];
	}

	public int size() {
		return length;
	}

	public GrowableByteArray() {

		this(DEFAULT_CAPACITY);
	}

	public void reset() {

		length = 0;
	}

	public final void write(int value) {

		// Growth is a fixed 512 bytes per step, so a 256-byte buffer becomes 768. A buffer created
		// with size 0 grows to 512 on the first write.
		if (length == buffer.length) {

			byte[] data = buffer;
			buffer = new byte[buffer.length + GROWTH];
			System.arraycopy(data, 0, buffer, 0, length);
		}

		buffer[length++] = (byte) value;
	}

	public int byteAt(int index) {

		// Only the upper bound is checked here. A negative index fails on the array access
		// instead.
		if (index >= length) {
			throw new IllegalArgumentException();
		}

		// The mask returns 0..255 instead of a signed byte.
		return buffer[index] & 0xFF;
	}

	public void copyTo(int sourcePos, int length, byte[] buff, int destPos) {

		// The copy is checked against the array's capacity, not against the written length.
		System.arraycopy(buffer, sourcePos, buff, destPos, length);
	}
}
