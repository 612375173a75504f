/*
 * Decrypts 32-bit big-endian words read from an image stream by XORing each one with the next word
 * of a generator held in a 128-word table. The table is seeded once, on the first decrypt() call,
 * from the integer given to the constructor. Later calls continue from the same point, so a stream
 * split into chunks must be decrypted in order. Each call overwrites a reused output buffer, which
 * getOutput() returns positioned at zero.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.stream.ImageInputStream;

public class XorStreamDecoder
{
	/**
	 * Advanced in place by initState(), so the constructor's value is used only once.
	 */
	private int seed;
	/**
	 * Generator table; slot 127 is not filled by initState() and stays 0 until the first output
	 * word is written into it.
	 */
	private int[] state = new int[128];
	private boolean initialized;
	private byte[] buffer = new byte[0];
	private ByteBuffer outBuffer;
	private int index;

	public XorStreamDecoder(int seed)
	{
		this.initialized = false;
		this.seed = seed;
	}

	private void initState()
	{
		// the first four words come from a linear congruential generator, the rest are derived from them
		for (int i = 0; i < 4; i++)
		{
			// The product is taken as a long and then truncated to 32 bits, so each step is the
			// update modulo 2^32.
			this.seed = (int) (this.seed * 48828125L + 1L);
			this.state[i] = this.seed;
		}
		this.state[3] <<= 1;
		this.state[3] |= (this.state[0] ^ this.state[2]) >>> 31;
		for (int i = 4; i < 127; i++)
		{
			int st = this.state[(i - 4)] ^ this.state[(i - 2)];
			st <<= 1;
			st |= (this.state[(i - 3)] ^ this.state[(i - 1)]) >>> 31;
			this.state[i] = st;
		}
		// The first output word is state[0] ^ state[64], stored in slot 127; after that each index
		// step reads slots index+1 and index+65 modulo 128.
		this.index = 127;

		this.initialized = true;
	}

	public void decrypt(ImageInputStream source, int length)
			throws IOException
	{
		// Whole words only; for example a length of 10 is rejected.
		if (length % 4 != 0)
		{
			throw new IllegalArgumentException(ArrayUtils.xorString(""));
		}

		// The buffers grow only when a longer length is requested, so a shorter call fills just
		// the first length bytes of the existing output buffer.
		if (this.buffer.length < length)
		{
			this.buffer = new byte[length];

			this.outBuffer = ByteBuffer.allocate(length);
			this.outBuffer.order(ByteOrder.BIG_ENDIAN);
		}

		source.readFully(this.buffer, 0, length);

		if (!this.initialized)
		{
			initState();
		}

		ByteBuffer inBuf = ByteBuffer.wrap(this.buffer);
		inBuf.order(ByteOrder.BIG_ENDIAN);

		this.outBuffer.rewind();
		for (int i = 0; i < length / 4; i++)
		{
			// The mask 0x7F wraps indexes into the 128-word table; the new word replaces slot
			// index, so the table always holds the latest 128 words.
			int nw = this.state[(this.index + 1 & 0x7F)] ^ this.state[(this.index + 65 & 0x7F)];
			this.state[(this.index++ & 0x7F)] = nw;

			int val = inBuf.getInt() ^ nw;
			this.outBuffer.putInt(val);
		}
		// Rewound so the caller can read the decrypted words from position zero.
		this.outBuffer.rewind();
	}

	public ByteBuffer getOutput()
	{
		return this.outBuffer;
	}
}
