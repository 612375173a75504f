package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class UniqueCollection <T> implements Iterable<T> {
	
	/** The stored items, without duplicates. */
	public List<T> items;
	
	public void remove(T item) {

		this.items.remove(item);

	}

	public Iterator<T> iterator() {
		return this.items.iterator();
	}
	
	public void addUnique(T item) {

		if (!this.items.contains(item)) {
			this.items.add(item);
		}
	}
	
	
	/**
	 * Gets the Items property
	 * @return Returns the items.
	 */
	public List<T> getItems() {
		return this.items;
	}
	
	public UniqueCollection() {
		this.items = new LinkedList<T>();
	}
}
