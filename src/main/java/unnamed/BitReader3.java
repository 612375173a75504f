package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * BitReader3 - reader for bit streams
 *
 *
 * NOT thread safe.
 */
public class BitReader3 {
	/**
	 * Constructor from {@link SeekableStream}
	 *
	 * @param subInput
	 */
	public BitReader3(SeekableStream subInput)
	{
		source = subInput;
		fromStream = false;
	}

	/**
	 * Constructor  from {@link ByteArrayInputStream}
	 *
	 * @param bais
	 */
	public BitReader3(ByteArrayInputStream bais)
	{
		byteStream = bais;
		fromStream = true;
	}

	public void setInput(ByteArrayInputStream newInput)
	{
		byteStream = newInput;
		bitsLeft = currentByte = 0;
	}

	public void setSource(SeekableStream subInput)
	{
		source = subInput;
		bitsLeft = currentByte = 0;
	}

	/**
	 * Reads the given number of bits.
	 *
	 * @param numBits number of bits to read
	 * @return value read
	 * @throws IOException upon input problems
	 */
	public final int readBits(int numBits) throws IOException
	{
		if (numBits <= bitsLeft)
		{
			bitsLeft -= numBits;
			return (currentByte >> bitsLeft) & ((1 << numBits) - 1);
		}

		int result = 0;
		do {
			final int rightBits = Math.min(numBits, bitsLeft);
			result = (result << bitsLeft) | readBits(rightBits);
			numBits -= rightBits;

			if (currentByte != 0xff) {
				if (fromStream)
					currentByte = byteStream.read();
				else
					currentByte = source.read();
				bitsLeft = 8;
				if (currentByte == 0xff)
					if (fromStream)
						pendingByte = byteStream.read();
					else
						pendingByte = source.read();
			} else {
				currentByte = pendingByte;
				bitsLeft = 7;
			}
		} while (bitsLeft < numBits);

		bitsLeft -= numBits;

		return (result << numBits) | ((currentByte >> bitsLeft) & ((1 << numBits) - 1));
	}

	public void reset()
	{
		currentByte = 0;
		bitsLeft = 0;
	}

	/**
	 * Read single bit from input stream.
	 *
	 * @return value read (0 or 1)
	 * @throws IOException in case of any problems with input data
	 */
	public final int readBit() throws IOException
	{
		if (bitsLeft == 0) {
			if (currentByte != 0xff) {
				if (fromStream)
					currentByte = byteStream.read();
				else
					currentByte = source.read();
				bitsLeft = 8;
				if (currentByte == 0xff)
				{
					if (fromStream)
						pendingByte = byteStream.read();
					else
						pendingByte = source.read();
				}
			} else {
				currentByte = pendingByte;
				bitsLeft = 7;
			}
		}

		return (currentByte >> --bitsLeft) & 0x01;
	}

	/*
	 * Stream from which we will read the bits. Used in constructor from stream.
	 */
	public ByteArrayInputStream byteStream;

	/*
	 * seekable input stream. Used in constructor from input stream.
	 */
	public SeekableStream source;

	/* If false we will read from source,
	 * if true we will read from byteStream.
	 */
	public boolean fromStream;

	public int bitsLeft = 0;
	public int currentByte;
	public int pendingByte;

}
