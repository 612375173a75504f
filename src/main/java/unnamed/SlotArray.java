/*
 * A fixed-capacity array of Items, filled in order through add or at explicit indexes through
 * setSlot. allocateIndex reserves the next sequential index without storing anything; since add
 * shares nextIndex with it, later adds skip each reserved index.
 */
package unnamed;

public final class SlotArray
{
    private final Item[] slots;
    private int nextIndex;

    public Item[] getSlots()
    {
        return slots;
    }

    /**
     * Sums from fromIndex inclusive to toIndex exclusive; an empty slot in that range throws
     * NullPointerException.
     */
    public int sumSizes(int fromIndex, int toIndex)
    {
        int total = 0;
        for (int i = fromIndex; i < toIndex; i++)
        {
            total += slots[i].size();
        }
        return total;
    }

    public int allocateIndex() {
        return nextIndex++;
    }

    public SlotArray(int capacity)
    {
        slots = new Item[capacity];
        nextIndex = 0;
    }

    public void setSlot(int slotIndex, Item item)
    {
        // Each index can be filled only once; a second setSlot for it throws.
        if (slots[slotIndex] != null)
        {
            throw new IllegalStateException((new StringBuilder()).insert(0, Factory2.decodeString("")).append(slotIndex).append(Segment4.decodeString("")).toString());
        }
        slots[slotIndex] = item;
    }

    public void add(Item item)
    {
        if (item == null)
        {
            throw new IllegalArgumentException(Factory2.decodeString(""));
        }
        // Past capacity this throws ArrayIndexOutOfBoundsException before nextIndex moves.
        slots[nextIndex] = item;
        nextIndex++;
    }
}
