package unnamed;

/**
 * The small blocks of a compound document: the root entry ({@link DefaultTag}) gives the size of the small-block
 * stream in bytes.
 */
public final class BlockSize {

    /** The size of a small block in bytes. */
    private static final int SMALL_BLOCK_SIZE = 64;

    private BlockSize() {
    }

    /** The size in bytes of the given number of small blocks. */
    public static int calculate(int blockCount) {
        // Three blocks give 192 bytes. At 33,554,432 blocks or more the int product overflows.
        return blockCount * SMALL_BLOCK_SIZE;
    }
}
