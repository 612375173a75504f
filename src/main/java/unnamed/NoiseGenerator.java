/*
 * Value noise over a lazily built 4096-entry table of random floats, summed over octaves with
 * falling amplitude. setSeed reseeds the Random and drops the table so the next noise3 call
 * rebuilds it; noise and noise2 are noise3 with the other coordinates at zero. Each octave
 * interpolates between table entries around the current lattice cell, weighting with smooth, then
 * doubles the coordinates for the next, finer octave.
 */
package unnamed;

import java.util.Random;

public class NoiseGenerator {
    public static final int SAMPLE_SIZE = 1 << 4;
    private static final int TABLE_SIZE = 1 << 12;
    public static final int TABLE_MASK = TABLE_SIZE - 1;
    public static final int SMOOTH_SIZE = 1 << 3;
    public static final int LAYER_STRIDE = 256;
    private static final float MIN_AMPLITUDE = 0.001f;
    public static final int OCTAVES_DEFAULT = 4;

    public int octaves = OCTAVES_DEFAULT;
    public float[] table, permutation;
    public Random random;
    public float persistence = 0.5F;
    public int mask, period;

    public NoiseGenerator() {
        setSeed(System.nanoTime());
    }

    /**
     * Reads a weight from the shared sine table at a position scaled by half its length and
     * wrapped by its full length, then rescales it as 0.5 * (1 - value).
     */
    private float smooth(final float x) {
        return 0.5F * (1 - permutation[(int) ((x + 0.5F) * mask) % period]);
    }

    public void setSeed(final long seed) {
        if (random == null) random = new Random();

        random.setSeed(seed);
        // Clearing the table makes the next noise call regenerate it from the new seed, so the
        // same seed gives the same table.
        table = null;
    }

    public float noise(final float x) {
        return noise3(x, 0, 0);
    }

    public float noise2(final float x, final float y) {
        return noise3(x, y, 0);
    }

    public float noise3(float x, float y, float z) {
        // The table and sine data are built on first use, after construction or after setSeed.
        if (table == null) {
            if (random == null) random = new Random();

            table = new float[TABLE_SIZE];
            for (int i = 0; i < TABLE_SIZE; ++i)
                table[i] = random.nextFloat();

            final SineTable sineTable = SineTable.getDefaultInstance();
            permutation = sineTable.getSineTable();
            // mask ends up as half the sine table length and period as the full length.
            mask = period = sineTable.getTableSize();
            mask >>= 1;
        }

        // Negative coordinates are mirrored, so noise3(-x, y, z) equals noise3(x, y, z).
        if (x < 0) x = -x;
        if (y < 0) y = -y;
        if (z < 0) z = -z;

        // Splits each coordinate into an integer cell and a fraction, such as 2.75 into 2 and
        // 0.75.
        int ix = (int) x, iy = (int) y, iz = (int) z;
        float rem_x = x - ix, rem_y = y - iy, rem_z = z - iz, result = 0, amplitude = 0.5F;
        for (int octave = 0; octave < octaves; ++octave) {
            // Packs the cell as x plus 16 per y plus 256 per z; masking with TABLE_MASK keeps any
            // int, even an overflowed one, within 0..4095.
            final int base = ix + (iy << 4) + (iz << 8);
            final float s_x = smooth(rem_x), s_y = smooth(rem_y),
                v0 = table[base & TABLE_MASK],
                v1 = v0 + s_x * (table[(base + 1) & TABLE_MASK] - v0),
                v2 = table[(base + SAMPLE_SIZE) & TABLE_MASK],
                v3 = v1 + s_y * (v2 + s_x * (table[(base + SAMPLE_SIZE + 1) & TABLE_MASK] - v2) - v1),
                v4 = table[(base + SAMPLE_SIZE * SAMPLE_SIZE) & TABLE_MASK],
                v5 = v4 + s_x * (table[(base + SAMPLE_SIZE * SAMPLE_SIZE + 1) & TABLE_MASK] - v4),
                v6 = table[(base + SAMPLE_SIZE * SAMPLE_SIZE + SAMPLE_SIZE) & TABLE_MASK],
                v7 = v5 + s_y * (v6 + s_x * (table[(base + SAMPLE_SIZE * SAMPLE_SIZE + SAMPLE_SIZE + 1) & TABLE_MASK] - v6) - v5);

            // Amplitudes start at 0.5 and shrink by persistence, so four octaves at 0.5 weigh 0.5,
            // 0.25, 0.125 and 0.0625.
            result += amplitude * (v3 + smooth(rem_z) * (v7 - v3));
            amplitude *= persistence;
            // Stops once the next amplitude is under 0.001; with persistence 0.5 that happens
            // after nine octaves whatever octaves is set to.
            if (amplitude < MIN_AMPLITUDE) break;

            // Doubles each coordinate and carries any whole part of the fraction into the cell:
            // 2.75 becomes cell 5 with fraction 0.5.
            ix <<= 1;
            rem_x *= 2;
            iy <<= 1;
            rem_y *= 2;
            iz <<= 1;
            rem_z *= 2;
            if (rem_x >= 1) {
                ++ix;
                --rem_x;
            }
            if (rem_y >= 1) {
                ++iy;
                --rem_y;
            }
            if (rem_z >= 1) {
                ++iz;
                --rem_z;
            }
        }

        return result;
    }

    public void setOctaves(final int octaves) {
        // Values of zero or below are ignored and the previous count is kept.
        if (octaves > 0) this.octaves = octaves;
    }

    public void configure(final int octaves, final float persistence) {
        if (octaves > 0) this.octaves = octaves;
        if (persistence > 0.0F) this.persistence = persistence;
    }
}
