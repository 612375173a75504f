/*
 * Produces pseudo-random ints from the state array and index tables held by GeneratorBase, one
 * word per call to next. Every constructor passes the same four constants to the superclass, with
 * an optional seed array, long or int. next mixes the current word, its neighbours and three
 * table-selected words with shifts and XORs, writes two words back and moves index to the next
 * slot.
 */
package unnamed;

public class MersenneTwister extends GeneratorBase
{
    private static final int SHIFT_M3 = 449;
    private static final int STATE_SIZE = 19937;
    private static final int SHIFT_M1 = 70;
    private static final int SHIFT_M2 = 179;
    private static final long serialVersionUID = -7203498180754925124L;

    public MersenneTwister()
    {
        super(19937, 70, 179, 449);
    }

    public MersenneTwister(int[] seedArray)
    {
        super(19937, 70, 179, 449, seedArray);
    }

    @Override
    public int next(int bits)
    {
        int nextIdx = nextIndex[index];
        int prevIdx = prevIndex[index];
        int current = state[index];
        int state_m1 = state[fromNext[index]];
        int state_m2 = state[fromMid[index]];
        int state_m3 = state[fromFar[index]];
        int z0 = (0x80000000 & state[nextIdx]) ^ (0x7fffffff & state[prevIdx]);
        int z1 = current ^ (current << 25) ^ (state_m1 ^ (state_m1 >>> 27));
        int z2 = (state_m2 >>> 9) ^ (state_m3 ^ (state_m3 >>> 1));
        int z3 = z1 ^ z2;
        int y = z0 ^ (z1 ^ (z1 << 9)) ^ (z2 ^ (z2 << 21)) ^ (z3 ^ (z3 >>> 21));
        state[index] = z3;
        state[nextIdx] = y;
        // Only the top bit of the previous word survives.
        state[prevIdx] &= 0x80000000;
        index = nextIdx;
        // tempering
        y ^= (y << 7) & 0xe46e1700;
        y ^= (y << 15) & 0x9b868000;
        // Keeps the top bits of the tempered word, so bits 8 gives 0..255. Java masks shift counts
        // to five bits, so bits 0 shifts by 32, which acts as 0, and returns the whole word.
        return y >>> (32 - bits);
    }

    public MersenneTwister(long seedVal)
    {
        super(19937, 70, 179, 449, seedVal);
    }

    public MersenneTwister(int n)
    {
        super(19937, 70, 179, 449, n);
    }
}
