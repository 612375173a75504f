/*
 * Reads a byte stream either as bit fields of one to seven bits, taken most significant bit first
 * from one buffered byte, or as whole big-endian values of 8, 16, 24 or 32 bits. The buffered byte
 * and its unread-bit count are shared by readBits, read and alignToByte, and whole-byte reads are
 * refused while bits remain, so alignToByte must come first.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads bits from a stream.
 */
public class BitInputStream3 extends InputStream implements BitStream {
	private final InputStream source;
	private int currentByte;
	private int bitsLeft = 0;
	/**
	 * Only readBits adds to this count; bytes taken through read() are not counted.
	 */
	private long bytesRead = 0;

	@Override
	public int read() throws IOException {
		if (bitsLeft > 0) {
			throw new IOException(ImageMessages.message(""));
		}
		return source.read();
	}

	public long getBytesRead() {
		return bytesRead;
	}

	public final int readBits(int size) throws IOException {
		if (size < 8) {
			if (bitsLeft == 0) {
				currentByte = source.read();
				if (currentByte < 0) {
					return -1;
				}
				bitsLeft = 8;
				bytesRead += 1;
			}
			// A field may not span two bytes: with 3 bits left, readBits(5) throws instead of
			// reading on.
			if (size > bitsLeft) {
				throw new IOException(AbstractOscillator.message(""));
			}
			bitsLeft -= size;
			// Example: currentByte 0xB4 (10110100), readBits(3) leaves 5 bits, shifts to 101 and
			// masks to 5; a following readBits(2) shifts by 3 and gives 2.
			final int bits = currentByte >> bitsLeft;
			switch (size) {
				case 1:
					return bits & 0x00000001;
				case 2:
					return bits & 0x00000003;
				case 3:
					return bits & 0x00000007;
				case 4:
					return bits & 0x0000000F;
				case 5:
					return bits & 0x0000001F;
				case 6:
					return bits & 0x0000003F;
				case 7:
					return bits & 0x0000007F;
				default:
			}
		}
		if (bitsLeft > 0) {
			throw new IOException(ImageMessages.message(""));
		}
		if (size == 8) {
			bytesRead += 1;
			return source.read();
		} else if (size == 16) {
			bytesRead += 2;
			return (source.read() << 8) | (source.read() << 0);
		} else if (size == 24) {
			bytesRead += 3;
			return (source.read() << 16) | (source.read() << 8) | (source.read() << 0);
		} else if (size == 32) {
			bytesRead += 4;
			return (source.read() << 24) | (source.read() << 16) | (source.read() << 8) | (source.read() << 0);
		}
		throw new IOException(AbstractOscillator.message(""));
	}

	public BitInputStream3(InputStream source) {
		super();
		this.source = source;
	}

	@Override
	public void alignToByte() {
		// Drops the unread bits of the current byte, so the next read starts on a fresh byte.
		bitsLeft = 0;
	}

}
