/*
 * Configures GeneratorBase with 512 state bits and the values 13, 9 and 5 in that argument order,
 * with or without a seed, and overrides next to advance the inherited state array v by one step.
 * Each step reads words through the index tables i1, i2 and iRm1 at the current index, mixes them
 * with shifts and XORs, writes two words back, and makes iRm1[index] the next index.
 */
package unnamed;

public class WellRandom extends GeneratorBase {

    private static final int STATE_BITS = 512;

    private static final int MIXER_SHIFT_A = 5;

    private static final int MIXER_SHIFT_B = 13;

    private static final int TAP_POSITION = 9;

    private static final long serialVersionUID = -6104179812103820574L;

    public WellRandom(long seed) {
        super(STATE_BITS, MIXER_SHIFT_B, TAP_POSITION, MIXER_SHIFT_A, seed);
    }

    public WellRandom(int[] seed) {
        super(STATE_BITS, MIXER_SHIFT_B, TAP_POSITION, MIXER_SHIFT_A, seed);
    }

    public WellRandom() {
        super(STATE_BITS, MIXER_SHIFT_B, TAP_POSITION, MIXER_SHIFT_A);
    }

    public WellRandom(int seed) {
        super(STATE_BITS, MIXER_SHIFT_B, TAP_POSITION, MIXER_SHIFT_A, seed);
    }

    // One WELL state transition; returns the top bits of the new output word.
    @Override
    public int next(int bits) {

        // All reads happen before either write, so z0 is taken from v[indexRm1] before z4 replaces
        // it.
        final int indexRm1 = iRm1[index];
        final int v0 = v[index];
        final int vM1 = v[i1[index]];
        final int vM2 = v[i2[index]];
        final int z0 = v[indexRm1];

        final int z1 = (v0 ^ (v0 << 16)) ^ (vM1 ^ (vM1 << 15));
        final int z2 = vM2 ^ (vM2 >>> 11);
        final int z3 = z1 ^ z2;

        final int z4 = (z0 ^ (z0 << 2)) ^ (z1 ^ (z1 << 18)) ^ (z2 << 28) ^ (z3 ^ ((z3 << 5) & 0xDA442D24));

        v[index] = z3;
        v[indexRm1] = z4;
        index = indexRm1;

        // Keeps the top bits of the new word: for bits 8 the shift is 24 and the result lies in
        // 0..255.
        return z4 >>> (32 - bits);

    }

}
