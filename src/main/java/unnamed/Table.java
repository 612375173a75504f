package unnamed;

import java.util.ArrayList;

/**
 * A directory to be written: its tag entries ({@link Block}) and the image data that goes with it.
 * Nothing in the tree reads its type back, so it keeps none.
 */
public class Table {
    private final ArrayList blocks = new ArrayList();
    private TileEncoder header;

    public Table(int type) {
    }

    public Block findBlock(int tag) {
        // A linear search: with duplicate tags the first block added wins, and a missing tag gives
        // null.
        for (int i = 0; i < blocks.size(); i++) {
            Block block = (Block) blocks.get(i);
            if (block.formatId == tag) {
                return block;
            }
        }
        return null;
    }

    public void addBlock(Block block) {
        blocks.add(block);
    }

    public void setHeader(TileEncoder header) {
        this.header = header;
    }

    // the slots that a SlotAllocator gives out: blocks of 0x400 addresses, their owners, and the counts kept

    private Slot[] slots = new Slot[0];
    private int entryCount;
    private int size;
    private int allocationCount;

    /**
     * This is the array itself, so a caller's changes show here until the next addSlot replaces
     * it.
     */
    public Slot[] getSlots() {
        return slots;
    }

    /** Adds a block held by the owner, with the given number of its addresses given out. */
    public void addSlot(short ownerId, int used) {
        // The array grows by one on every call, so adding n slots copies n(n-1)/2 entries in all.
        Slot[] grown = new Slot[slots.length + 1];
        System.arraycopy(slots, 0, grown, 0, slots.length);
        grown[slots.length] = new Slot(ownerId, used);
        slots = grown;
    }

    public int getEntryCount() {
        return entryCount;
    }

    public void setEntryCount(int entryCount) {
        this.entryCount = entryCount;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getAllocationCount() {
        return allocationCount;
    }

    public void setAllocationCount(int allocationCount) {
        this.allocationCount = allocationCount;
    }
}
