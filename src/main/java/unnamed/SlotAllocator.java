/*
 * Hands out owner ids and slot addresses on a Table. addEntry creates an Entry with the lowest id
 * held by no slot and registers a slot for it. assignSlot finds the address for an entry's next
 * slot. Addresses step by 0x400 according to slot position, and the table size is raised to cover
 * each new address.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SlotAllocator {
	public List entries = new ArrayList();
	public Table owner;
	
	public SlotAllocator(Table t) {
		owner = t;
	};
		
	public Table getTable() {
		return this.owner;
	}
	 
	/**
	 * Starts at 1 and walks upward, so with owner ids 1, 2 and 4 in use it returns 3.
	 */
	public short nextFreeId() {
		short n = 1;
		while (this.containsId(n)) {
			n++;
		}
		return n;
	}
	
	public boolean containsId(short newId) {
		for (int i=0; i<this.owner.getSlots().length;i++) {
			if ((this.owner.getSlots()[i].getOwnerId()==newId)) {
				return true;
			}
		}
		return false;
	}
	
	public int resolveSlot(short parentSegmentIdentifier) {
		Entry entry = getEntry(parentSegmentIdentifier);
		return assignSlot(parentSegmentIdentifier, entry);
	}

	public Entry getEntry(int convertVarUInt) {
		// Ids are one-based, so id 1 reads the first entry; an id past the list throws from the
		// list.
		return (Entry)entries.get(convertVarUInt-1);
	}

	public void clear() {
		this.entries.clear();
	}
	
	public Entry addEntry() {
		Entry seg = new Entry();
		seg.setType((short)-4088);
		short nextFreeNode = this.nextFreeId();
		// The node value is the id shifted left four bits; id 3 gives 0x30.
		seg.setNode((short)(nextFreeNode << 4));
		seg.setCount(0);
		seg.setAddress(-1);
		this.entries.add(seg);
		this.owner.addSlot(nextFreeNode, 0);
		this.owner.setEntryCount(this.owner.getEntryCount()+1);
		return seg;
	}

	public int roundedSize() {
		// Rounds up to the next 0x400 multiple strictly above the size: 0x500 gives 0x800, and so
		// does 0x400.
		return ((int)(this.owner.getSize() / 0x400)+1) * 0x400;
	}

	public int assignSlot(short parentSegmentID, Entry segTable) {
		owner.setAllocationCount((owner.getAllocationCount()+1));
		for (int i=0; i<this.owner.getSlots().length;i++) {
			// A slot is reused when it belongs to the parent id and its offset is not 0x400; the
			// address is that offset plus 0x400 times the slot's one-based position.
			if ((((Slot )this.owner.getSlots()[i]).getOwnerId()==parentSegmentID)&&(((Slot )this.owner.getSlots()[i]).getOffset()!=0x0400)) {
				int newSlotID = ((Slot )this.owner.getSlots()[i]).getOffset()+0x400*(i+1);
				((Slot )this.owner.getSlots()[i]).advance();
				segTable.setCount(segTable.getCount() + 1);
				segTable.setAddress(newSlotID);
				if (newSlotID >= this.owner.getSize()) {
					this.owner.setSize(newSlotID + 1);
				}
				return newSlotID;
			}
		}
		//no free slots
		this.owner.addSlot(parentSegmentID, 0);
		((Slot )this.owner.getSlots()[this.owner.getSlots().length-1]).advance();
		segTable.setCount(segTable.getCount() + 1);
		// With no reusable slot, a new slot is added for the parent, and the address is 0x400
		// times the new slot count.
		int newSlotID = 0x400*this.owner.getSlots().length;
		segTable.setAddress(newSlotID);
		if (newSlotID >= this.owner.getSize()) {
			this.owner.setSize(newSlotID + 1);
		}
		return newSlotID;
	}

    public static String unscramble(final Object x) {
        int key1 = 1 << 3 ^ (3 ^ 5), key2 = 5 << 3 ^ 1;

        final String s = (String) x;
        final char[] c = new char[s.length()];
        // characters are decoded from the end with two alternating keys
        for (int i = s.length() - 1, key = 4 << 4 ^ 3; i >= 0;) {
            c[i] = (char) (s.charAt(i--) ^ key);
            if (i < 0) {
                break;
            }
            c[i] = (char) (s.charAt(i--) ^ key2);
        }
        return new String(c);
    }
}
