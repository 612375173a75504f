/*
 * Writes a header of two ints, then every item in list order, to a DataOutput. Along the way it
 * records the output position at the start of each block of eight items, for the first 128 blocks.
 * The two arrays are sized when the writer is built and filled only by write, so the getters
 * return zeros until write has run.
 */
package unnamed;

public final class ChunkWriter {

    public final int[] getBlockOffsets() { return blockOffsets; }

    public final int[] getBlockSizes() { return blockSizes; }

    public int mode;
    public int position;

    private final IndexedList<Item2> items;
    private final int blockSize;
    private final int frameCount;
    private final int[] blockOffsets;
    private final int[] blockSizes;

    public ChunkWriter(IndexedList<Item2> items, int blockSize, int frameCount) {
        this.items = items;
        this.blockSize = blockSize;
        this.frameCount = frameCount;
        // The block arrays are sized from the item count at construction, so items added to the
        // list later get no slot.
        int blockCount = ChunkMath.countBlocks(items.size());
        blockOffsets = new int[blockCount];
        blockSizes = new int[blockCount];
    }

    public void write(DataOutput output) {
        // The two header ints come first, so every recorded block position counts them.
        output.writeInt(blockSize);
        output.writeInt(frameCount);
        for (int i = 0; i < items.size(); i++) {
            // remember the output position at the start of every block of 8 items
            if (i % 8 == 0) {
                int offset = output.nextInt();
                int blockIndex = i / 8;
                // Only block indexes 0 to 127 are kept, which guards arrays that may be shorter
                // than the real block count. With 1100 items there are 138 blocks of eight, and
                // blocks 128 to 137 are written but not recorded.
                if (blockIndex < 128)
                    blockOffsets[blockIndex] = blockSizes[blockIndex] = offset;
            }
            Item2 item = itemAt(i);
            item.write(output);
        }
    }

    private static Item2 itemAt(IndexedList<Item2> list, int index) { return list.get(index); }

    private Item2 itemAt(int index) { return itemAt(items, index); }
}
