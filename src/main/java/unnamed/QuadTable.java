/*
 * Holds four NumberElement slots filled from an ImageStream by readFrom. Four shift bytes come
 * first, then four shorts. Each short is paired with the scale 64 << shift for its read position.
 * The slots stay null until readFrom runs.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;

import javax.annotation.Nonnull;

public final class QuadTable implements Serializable {

    private NumberElement[] slots = new NumberElement[4];
    public static final int MAGIC = 5718599;

    public static void readFrom(final QuadTable table,
        final ImageStream in) throws IOException {
        table.readTables(in);
    }

    @Nonnull
    public NumberElement getSlot2() {
        return slots[2];
    }

    private void readTables(@Nonnull final ImageStream in) throws IOException {
        final byte[] shifts = new byte[4];
        in.readFully(shifts);
        int base = 0;
        // Entries are stored in Gray code order of their read position.
        for (int i = 0; i < 4; i++) {
            // With base 0, read position i goes to slot i ^ (i >> 1), so positions 0, 1, 2 and 3
            // land in slots 0, 1, 3 and 2. The i-th shift byte scales the i-th short; for example,
            // a shift of 2 gives a scale of 256.
            slots[i ^ i >> 1 ^ base] = new NumberElement(in.readShort(),
                64 << shifts[i]);
        }
    }

    @Nonnull
    public NumberElement getSlot3() {
        return slots[3];
    }

    @Nonnull
    public NumberElement getSlot0() {
        return slots[0];
    }

    @Nonnull
    public NumberElement getSlot1() {
        return slots[1];
    }

}
