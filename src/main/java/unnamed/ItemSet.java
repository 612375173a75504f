/*
 * Mutable set of Item values tied to one ItemOwner, with in-place set operations that return this
 * for chaining. Operations that take another set require the same owner instance. complement
 * rebuilds the set from the owner's full item list.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public abstract class ItemSet {

	public Set<Item> items;
	public ItemOwner owner;

	public abstract ItemSet copy();
	
	public Collection<Item> getItems() {
		return this.items;
	}

	/**
	 * Replaces items with a new set of the owner's items not currently held; est only sizes the
	 * HashSet.
	 */
	public ItemSet complement() {
		int est = RandomUtil.max(0, owner.getItemCount()-items.size()); // trivial approximation
		HashSet<Item> complement = new HashSet<>(est);
		for(Item item : owner.getAllItems()) {
			if(!items.contains(item)) {
				complement.add(item);
			}
		}
		this.items = complement;
		return this;
	}

	public ItemSet subtract(ItemSet subtrahend) {
		checkOwner(subtrahend.getOwner());
		items.removeAll(subtrahend.getItems());
		return this;
	}

	/**
	 * Walks from the last char toward the first, XORing chars with two fixed masks in turn,
	 * starting with c on the last char.
	 */
	public static String xorDecode(Object a) {
		String msg = (String)a;
		a = msg;
		int len = msg.length();
		char[] chars = new char[len];
		int c =1;
		int d = ((3^5)<<4)^3;
		int g = len-1;
		while(g >= 0) {
			chars[g] = (char)(((String)a).charAt(g--)^c);

			if(g < 0) {
				break;
			}

			chars[g] = (char)(((String)a).charAt(g--)^d);

		}
		return new String(chars);
	}

	public static String decode(Object text) {
		return text.toString();
	}

	/**
	 * Compares by reference, so an equal but distinct owner is still rejected.
	 */
	public void checkOwner(ItemOwner owner) {
		if(owner != this.owner) {
			throw new IllegalArgumentException(DecompositionLevels.decode(""));
		}
	}

	public ItemSet union(ItemSet operand) {
		checkOwner(operand.getOwner());
		items.addAll(operand.getItems());
		return this;
	}

	public ItemOwner getOwner() {
		return owner;
	}

	public ItemSet clear() {
		items.clear();
		return this;
	}

	public ItemSet(ItemOwner owner) {
		this.owner = owner;
		items = new HashSet<>();
	}

	public int size() {
		return items.size();
	}

	/**
	 * Each Vector32 is converted through the owner, so conversions yielding equal Items collapse
	 * in the set.
	 */
	public ItemSet addElements(Collection<? extends Vector32> i) {
		for(Vector32 ar : i) {
			items.add(owner.toItem(ar));
		}
		return this;
	}

    /**
     * Clears the items because they came from the previous owner.
     */
    public void setOwner(ItemOwner owner) {
        this.owner = owner;
        this.clear();
    }
}
