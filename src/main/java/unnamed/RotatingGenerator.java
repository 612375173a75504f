/*
 * Produces random bits by mixing words of an inherited state array, using per-position index
 * tables to choose the words; every constructor passes the same fixed sizes and tap offset.
 */
package unnamed;

/**
 * A random number generator that mixes values of a large state array.
 */
public class RotatingGenerator extends GeneratorBase {
	/**
	 * Creates an instance with default settings.
	 */
	public RotatingGenerator() {
		super(periodLength, tapOffset, bufferLength, poolSizeB);
	}
	
	public RotatingGenerator(long seed) {
		super(periodLength, tapOffset, bufferLength, poolSizeB, seed);
	}
	
	public RotatingGenerator(int seed) {
		super(periodLength, tapOffset, bufferLength, poolSizeB, seed);
	}
	
	public RotatingGenerator(int[] seed) {
		super(periodLength, tapOffset, bufferLength, poolSizeB, seed);
	}
	
	@Override
	public int next(int n) {
		int i1 = prevIndex1[index];
		int i2 = prevIndex2[index];
		int i3 = state[index];
		int i4 = state[tapIndex1[index]];
		int i5 = state[tapIndex2[index]];
		int i6 = state[tapIndex3[index]];
		// Takes the high 17 bits of state[i1] and the low 15 bits of state[i2].
		int i7 = (~32767 & state[i1]) ^ (32767 & state[i2]);
		int i8 = i3 ^ (i3 << 24) ^ (i4 ^ (i4 >>> 30));
		int i9 = i5 ^ (i5 << 10) ^ (i6 << 26);
		int i10 = i8 ^ i9;
		int i11 = (i9 << 9) ^ (i9 >>> 23);
		i11 &= 0xfbffffff;
		if ((i9 & 0x0020000) != 0) {
			i11 ^= 0xb729fcec;
		}
		i11 ^= (i8 ^ (i8 >>> 20));
		i11 ^= i10;
		i11 ^= i7;
		state[index] = i10;
		state[i1] = i11;
		// Clears the low 15 bits of state[i2].
		state[i2] &= 0xffff8000;
		// Moves the cursor to i1 for the next call.
		index = i1;
		// Keeps the top n bits; n = 8 shifts right by 24, giving 0 to 255.
		return i11 >>> (32 - n);
	}
	
	private static final int poolSizeB = 229;
	
	private static final long mixConstant = -3859207588353972099L;

	private static final int tapOffset = 23;
	
	private static final int periodLength = 44497;

	private static final int bufferLength = 481;
}
