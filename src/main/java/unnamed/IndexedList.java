/*
 * Keeps items in insertion order in a list while a hash map records each item's position, so
 * indexOf answers without scanning; add updates both structures together, and decode is a separate
 * string helper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Indexed list of objects.
 */
public class IndexedList<T> {
	private static final int DEFAULT_CAPACITY = 10;

	private List<T> items;
	private Map<T, Integer> indexes;

	public IndexedList() {
		this(10);
	}

	public IndexedList(int capacity) {
		super();
		items = new ArrayList<>(capacity);
		indexes = new HashMap<>(capacity);
	}

	public Iterator<T> iterator() {
		return items.iterator();
	}

	public boolean add(T e) {
		int index = items.size();

		items.add(e);
		// A duplicate overwrites its map entry, so after adding "a", "b", "a" indexOf("a") returns
		// 2 while get(0) still returns "a".
		indexes.put(e, index);

		return true;
	}

	public T get(int index) {
		return items.get(index);
	}

	public int indexOf(T item) {

		Integer index = indexes.get(item);
		if (index == null) {
			return -1;
		}

		return index;
	}

	public int size() {
		return items.size();
	}

	/**
	 * XORs the characters from the end backwards, alternating between two keys.
	 */
	public static String decode(Object value) {
		String text = (String) value;
		int length = text.length();
		char[] chars = new char[length];
		int alternateKey = 5 << 4 ^ 1 << 1;
		int key = (2 ^ 5) << 3 ^ (2 ^ 5);
		// Decoding starts at the last character with key, so the first character uses key for odd
		// lengths and alternateKey for even lengths.
		int index = length - 1;
		while (index >= 0) {
			chars[index] = (char) (text.charAt(index) ^ key);
			index--;
			if (index < 0) {
				break;
			}
			chars[index] = (char) (text.charAt(index) ^ alternateKey);
			index--;
		}
		return new String(chars);
	}

	public static String xorString(Object value) {
		return value.toString();
	}
}
