/*
 * Packs bit fields of any width into bytes for the wrapped stream, in a bit order chosen by the
 * constructor value: 77 fills each byte from its top bit, 73 from its bottom bit. Pending bits
 * stay in bitBuffer and bitCount between calls until alignToByte flushes them as one padded byte.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class BitOutputStream extends OutputStream implements BitStream {

	private final int byteOrder;
	private int bitCount = 0;
	private int bytesWritten = 0;
	private final OutputStream out;

	public int getBytesWritten() {
		return bytesWritten + (bitCount > 0 ? 1 : 0);
	}

	/**
	 * Writes any pending bits as a final, padded byte.
	 */
	@Override
	public void alignToByte() throws IOException {
		if (bitCount > 0) {
			final int mask = (1 << bitCount) - 1;
			bitBuffer = (bitBuffer & mask);
			if (byteOrder == 77) {
				// Moves the pending bits to the top of the byte, so 3 bits 101 are written as
				// 10100000.
				bitBuffer <<= 8 - bitCount;
				out.write(bitBuffer);
			} else if (byteOrder == 73) {
				out.write(bitBuffer);
			}
		}
		bitCount = 0;
		bitBuffer = 0;
	}

	private int bitBuffer = 0;

	public BitOutputStream(OutputStream out, int byteOrder) {
		super();
		this.byteOrder = byteOrder;
		this.out = out;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.OutputStream#write(int)
	 */
	@Override
	public void write(int b) throws IOException {
		writeBits(b, 8);
	}

	private void writeByte(final int mybyte) throws IOException {
		out.write(mybyte);
		bytesWritten++;
	}

	public void writeBits(int value, int n) throws IOException {
		// Only the low n bits are kept. In order 77, writing 3 bits 101 and then 5 bits 10011
		// emits 0xB3. In order 73, writing 5 and then 0x13 emits 0x9D.
		final int filter = (1 << n) - 1;
		value = value & filter;
		if (byteOrder == 77) {
			bitBuffer = (bitBuffer << n) | value;
		} else if (byteOrder == 73) {
			bitBuffer |= (value << bitCount);
		} else {
			throw new IOException(ClassFileDumper.xorString((Object) "") + byteOrder);
		}
		bitCount += n;
		while (bitCount >= 8) {
			if (byteOrder == 77) {
				int mybyte = bitBuffer >> (bitCount - 8);
				mybyte = mybyte & 0x000000FF;
				writeByte(mybyte);
				bitCount -= 8;
			} else if (byteOrder == 73) {
				int mybyte = bitBuffer;
				mybyte = mybyte & 0x000000FF;
				writeByte(mybyte);
				bitBuffer = bitBuffer >> 8;
				bitCount -= 8;
			}
			// Clears the bits already emitted so that only bitCount pending bits remain; in order
			// 77 the buffer only shifts left and would otherwise keep them.
			final int notMask = (1 << bitCount) - 1;
			bitBuffer = bitBuffer & notMask;
		}

	}

}
