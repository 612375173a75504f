/*
 * Wraps part of a byte array as a map key. The content hash is computed once at construction, and
 * equality compares the bytes one by one.
 */
package unnamed;

public final class ByteArraySlice {

	private final byte[] data;

	private final int hash;

	private final int size;

	private final int start;

	public final int hashCode() {
		return hash;
	}

	public final boolean equals(Object other) {

		// Any argument other than a ByteArraySlice fails this cast with an exception.
		ByteArraySlice another = (ByteArraySlice) other;

		// Differing hashes or sizes reject a slice before any bytes are compared.
		if (another.hash != hash) {
			return false;
		}

		if (another.size != size) {
			return false;
		}

		for (int i = 0; i < size; i++) {

			if (another.data[i + another.start] != data[i + start]) {
				return false;
			}
		}

		return true;
	}
	
	public ByteArraySlice(byte[] data) {

		this(data, 0, data.length);
	}

	public ByteArraySlice(byte[] data, int start, int size) {

		// The array is kept by reference, so changing it later leaves the cached hash stale.
		this.data = data;
		this.start = start;
		this.size = size;

		int h = size;

		for (int i = 0; i < size; i++) {

			int b = 255 & data[i + start];
			// The + binds tighter than ^. Size 1 with byte 1 gives 1 + 256 = 257, then ^1 = 256,
			// then ^0 = 256.
			h = h + (h << 8) ^ b ^ i;
		}

		this.hash = h;
	}
}
