package unnamed;

/**
 * The record of the index into the shared string table (ExtSST, 0x00FF), kept as its raw bytes:
 * one entry for each block of 8 strings, at most 128.
 */
public final class ChunkMath extends RawRecord {
    public static final short TYPE_CODE = 0x00FF;

    public ChunkMath(BinaryReader in) {
        super(in);
    }

    /** The number of blocks of 8 strings that {@code count} strings fill, at most 128. */
    public static int countBlocks(int count) {
        // Rounds up: 20 strings give (20 + 7) / 8 = 3 blocks, and 2000 strings are capped at 128.
        return Math.min((count + 7) / 8, 128);
    }
}
