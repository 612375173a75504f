package unnamed;

import java.io.Serializable;

/**
 * Base of the WELL family of random generators (well-equidistributed long-period linear generators):
 * a state of {@code r} 32-bit words, a rotating index into it and, for each index, the indices of the words
 * that a transition mixes in. The subclasses do the transition in {@code next(int)}.
 * <p>
 * The subclasses name the index tables differently; each name below refers to the same table as the names
 * beside it.
 */
public abstract class GeneratorBase implements Serializable {

    /** Index of the current word of the state. */
    protected int index;

    /** The state. */
    protected final int[] v;

    /** The state ({@link #v}). */
    protected final int[] state;

    /** Index of the word before each index. */
    protected final int[] iRm1;

    /** Index of the word before each index ({@link #iRm1}). */
    protected final int[] nextIndex;

    /** Index of the word before each index ({@link #iRm1}). */
    protected final int[] prevIndex1;

    /** Index of the word two before each index. */
    protected final int[] prevIndex;

    /** Index of the word two before each index ({@link #prevIndex}). */
    protected final int[] prevIndex2;

    /** Index of the word m1 after each index. */
    protected final int[] i1;

    /** Index of the word m1 after each index ({@link #i1}). */
    protected final int[] fromNext;

    /** Index of the word m1 after each index ({@link #i1}). */
    protected final int[] tapIndex1;

    /** Index of the word m2 after each index. */
    protected final int[] i2;

    /** Index of the word m2 after each index ({@link #i2}). */
    protected final int[] fromMid;

    /** Index of the word m2 after each index ({@link #i2}). */
    protected final int[] tapIndex2;

    /** Index of the word m3 after each index. */
    protected final int[] fromFar;

    /** Index of the word m3 after each index ({@link #fromFar}). */
    protected final int[] tapIndex3;

    /**
     * Creates a generator seeded from the clock and the identity of this object.
     *
     * @param k number of bits of the state
     * @param m1 first offset of the words mixed in
     * @param m2 second offset
     * @param m3 third offset
     */
    protected GeneratorBase(int k, int m1, int m2, int m3) {
        this(k, m1, m2, m3, (int[]) null);
    }

    /** Creates a generator seeded with an int. */
    protected GeneratorBase(int k, int m1, int m2, int m3, int seed) {
        // A single int seed fills the first word, and the words after it derive from it.
        this(k, m1, m2, m3, new int[] { seed });
    }

    /** Creates a generator seeded with a long. */
    protected GeneratorBase(int k, int m1, int m2, int m3, long seed) {
        // High word first: seed 0x100000002 gives {1, 2}.
        this(k, m1, m2, m3, new int[] { (int) (seed >>> 32), (int) (seed & 0xffffffffL) });
    }

    /**
     * Creates a generator seeded with an array of ints; null seeds it from the clock and the identity of
     * this object.
     */
    protected GeneratorBase(int k, int m1, int m2, int m3, int[] seed) {
        final int w = 32;
        // Words needed for k bits, rounded up: k = 19937 gives 624 words.
        final int r = (k + w - 1) / w;
        v = new int[r];
        // state and v are one array, so a write through either shows in the other.
        state = v;
        index = 0;

        iRm1 = new int[r];
        prevIndex = new int[r];
        i1 = new int[r];
        i2 = new int[r];
        fromFar = new int[r];
        for (int j = 0; j < r; ++j) {
            // Adding r before the modulo keeps the index non-negative; for j = 0 it gives r - 1.
            iRm1[j] = (j + r - 1) % r;
            prevIndex[j] = (j + r - 2) % r;
            // (j + m1) % r needs j + m1 of zero or more, so the offsets are taken as non-negative.
            i1[j] = (j + m1) % r;
            i2[j] = (j + m2) % r;
            fromFar[j] = (j + m3) % r;
        }
        // These names are aliases, not copies; each shares the table it is set to.
        nextIndex = iRm1;
        prevIndex1 = iRm1;
        prevIndex2 = prevIndex;
        fromNext = i1;
        tapIndex1 = i1;
        fromMid = i2;
        tapIndex2 = i2;
        tapIndex3 = fromFar;

        if (seed == null) {
            // The clock plus the identity hash, so two generators made in the same millisecond
            // usually still differ.
            long time = System.currentTimeMillis() + System.identityHashCode(this);
            seed = new int[] { (int) (time >>> 32), (int) (time & 0xffffffffL) };
        }
        // Seed words beyond the state are dropped; where the seed is shorter, the loop below fills
        // the rest.
        System.arraycopy(seed, 0, v, 0, Math.min(seed.length, v.length));
        for (int i = seed.length; i < v.length; ++i) {
            final long l = v[i - seed.length];
            // Each further word derives from the one seed.length places earlier, through the
            // multiplier and the index, kept to 32 bits; with a one-int seed, v[1] comes from
            // v[0].
            v[i] = (int) ((1812433253L * (l ^ (l >> 30)) + i) & 0xffffffffL);
        }
    }

    /**
     * Does one transition of the state.
     *
     * @param bits number of random bits wanted (1 to 32)
     * @return an int whose low {@code bits} bits are random
     */
    public abstract int next(int bits);
}
