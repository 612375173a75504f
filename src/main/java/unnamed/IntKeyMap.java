package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.Array;

/**
 * An open-addressing hash map with primitive int keys.
 */
public class IntKeyMap<T extends Cell<T>> implements Serializable {

	private static final long serialVersionUID = -9179080286849120720L;

	public static final byte FREE = 0, FULL = 1, REMOVED = 2;

	private transient int		modCount;
	private int					size;
	/** slots that are not FREE: the entries and the REMOVED marks left by removals */
	private int					used;
	private int					mask;
	@SuppressWarnings("unchecked")
    private T[]						values;
	private final T				defaultReturnValue;
	private final Pair2<T>		strategy;
	private int[]				keys;
	private byte[]				states;

	private static final int	PERTURB_SHIFT		= 5;
	private static final int	PROBE_SHIFT_BASE	= 2;

	private static final int	DEFAULT_INITIAL_CAPACITY	= 16;
	private static final float	LOAD_FACTOR					= 0.5f;

    /**
     * count occupied cells
     *
     * @return occupied cells count
     */
    public int size() {
        return size;
    }

    /**
     * Associates the specified value with the specified key in this map
     *
     * @return the previous value, or the default return value if the key was new
     */
    public T put(int key, T value) {
        int index = findIndex(key);

        boolean isNew = true;

        T result = defaultReturnValue;

        if (index < 0) {
            index = complement(index);
            result = values[index];
            isNew = false;
        }
        keys[index] = (int) key;
        if (states[index] == FREE) {
            ++used;
        }
        states[index] = FULL;
        values[index] = value;

        if (isNew) {
            ++size;
            if (needsGrow()) {
                rehash();
            }
            ++modCount;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public IntKeyMap(Pair2<T> strategy) {
        this(strategy, DEFAULT_INITIAL_CAPACITY, (T) strategy.getRight());
    }

    @SuppressWarnings("unchecked")
    public IntKeyMap(Pair2<T> strategy, int expectedSize) {
        this(strategy, expectedSize, (T) strategy.getRight());
    }

    public IntKeyMap(Pair2<T> strategy, T defaultReturnValue) {
        this(strategy, DEFAULT_INITIAL_CAPACITY, defaultReturnValue);
    }

    @SuppressWarnings("unchecked")
    public IntKeyMap(Pair2<T> strategy, int expectedSize, T defaultReturnValue) {
        this.strategy = strategy;
        int size = tableSizeFor(expectedSize);
        keys = new int[size];
        values = createValues(size);
        states = new byte[size];
        this.defaultReturnValue = defaultReturnValue;
        this.mask = size - 1;
    }

    /**
     * check if rehashing is needed
     *
     * @return check result
     */
    private boolean needsGrow() {
        return used > (mask + 1) * LOAD_FACTOR;
    }

    /**
     * perturb hashcode values
     *
     * @return hash value from <code>hashCode</code>
     */
    private static int hash(int hashCode) {
        hashCode ^= hashCode >>> 20 ^ hashCode >>> 12;
        return hashCode ^ hashCode >>> 7 ^ hashCode >>> 4;
    }

    /**
     * create JVM array for values
     */
    @SuppressWarnings("unchecked")
    private T[] createValues(int size) {
        return (T[]) Array.newInstance(strategy.getRight().getClass(), size);
    }

    /**
     * Tells whether this map already contains the specified key
     */
    public boolean containsKey(int key) {
        int index;
        // primary hash;
        int hash = hash(key);
        int h = index = hash & mask;
        if (matches(key, index)) {
            return true;
        }
        if (states[index] == FREE) {
            return false;
        }

        // subsequent hashes;
        int p = toPositive(hash);
        for (; states[index] != FREE; p >>= PERTURB_SHIFT) {
            h = probe(p, h);
            index = h & mask;
            if (matches(key, index)) {
                return true;
            }
        }
        return false;
    }

    /**
     * rehash values, dropping the REMOVED marks, and expand capacity when the entries need it
     */
    @SuppressWarnings("unchecked")
    private void rehash() {
        int oldCapacity = states.length;
        int[] oldKeys = keys;
        T[] oldVals = values;
        byte[] oldStates = states;

        int newCapacity = size > oldCapacity * LOAD_FACTOR ? 2 * oldCapacity : oldCapacity;
        int[] newKeys = new int[newCapacity];
        T[] newVals = createValues(newCapacity);
        byte[] newStates = new byte[newCapacity];
        int newMask = newCapacity - 1;

        int key, index;
        for (int i = 0; i < oldCapacity; ++i) {
            if (oldStates[i] == FULL) {
                key = oldKeys[i];
                index = findFreeSlot(newKeys, newStates, key, newMask);
                newKeys[index] = (int) key;
                newVals[index] = oldVals[i];
                newStates[index] = FULL;
            }

        }
        this.mask = newMask;
        this.keys = newKeys;
        this.values = newVals;
        this.states = newStates;
        this.used = size;
    }

    /**
     * check if the slot at <code>index</code> holds the key <code>v1</code>
     *
     * @return check result
     */
    private boolean matches(int v1, int index) {
        return (v1 == 0 ? states[index] == FULL : true) && v1 == keys[index];
    }

    /**
     * retrieve value by key
     *
     * @return the value associated with <code>key</code>
     */
    public T get(int key) {
        int index;
        int hash = hash(key);
        int h = index = hash & mask;
        if (matches(key, index)) {
            return values[index];
        }
        if (states[index] == FREE) {
            return defaultReturnValue;
        }

        int p = toPositive(hash);
        for (; states[index] != FREE; p >>= PERTURB_SHIFT) {
            h = probe(p, h);
            index = h & mask;
            if (matches(key, index)) {
                return values[index];
            }
        }
        return defaultReturnValue;
    }

    /**
     * get key array
     */
    public static int[] getKeys(IntKeyMap map) {
        return map.keys;
    }

    /**
     * get value array
     */
    public static Cell[] getValues(IntKeyMap map) {
        return map.values;
    }

    /**
     * get state array
     */
    public static byte[] getStates(IntKeyMap map) {
        return map.states;
    }

    public static int getModCount(IntKeyMap map) {
        return map.modCount;
    }

    /**
     * remove value by key
     *
     * @return the removed value
     */
    public T remove(int key) {
        int index;
        int h = key;
        int hash = hash(h);
        h = index = hash & mask;
        if (matches(key, index)) {
            return removeAt(index);
        }

        if (states[index] == FREE) {
            return defaultReturnValue;
        }

        int p = toPositive(hash);
        for (; states[index] != FREE; p >>= PERTURB_SHIFT) {
            h = probe(p, h);
            index = h & mask;
            if (matches(key, index)) {
                return removeAt(index);
            }
        }
        return defaultReturnValue;
    }

    /**
     * remove key, value and mark state as REMOVED
     *
     * @return the removed value
     */
    private T removeAt(int index) {
        keys[index] = 0;
        states[index] = REMOVED;
        T oldValue = values[index];
        values[index] = defaultReturnValue;
        --size;
        ++modCount;
        return oldValue;
    }

    /**
     * copy constructor
     */
    public IntKeyMap(IntKeyMap<T> map) {
        this.strategy = map.strategy;
        // copy key array;
        int len = map.keys.length;
        keys = new int[len];
        System.arraycopy(map.keys, 0, keys, 0, len);

        // copy value array;
        values = createValues(len);
        System.arraycopy(map.values, 0, values, 0, len);

        // copy state array;
        states = new byte[len];
        System.arraycopy(map.states, 0, states, 0, len);

        defaultReturnValue = map.defaultReturnValue;
        size = map.size;
        used = map.used;
        mask = map.mask;
        modCount = map.modCount;
    }

    /**
     * round up to power of 2
     */
    private static int tableSizeFor(int capacity) {
        if (capacity == 0) {
            return 1;
        }
        capacity = (int) MathUtil.ceil(capacity / LOAD_FACTOR);
        int highestOneBit = Integer.highestOneBit(capacity);
        if (capacity == highestOneBit) {
            return capacity;
        }
        return nextPowerOfTwo(capacity);
    }

    /**
     * round up to next power of 2
     */
    private static int nextPowerOfTwo(int cap) {
        return Integer.highestOneBit(cap) << 1;
    }

    /**
     * reconstruct the IntKeyMap
     *
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.modCount = 0;
    }

    /**
     * next probe position
     */
    private static int probe(final int p, final int h) {
        return (h << PROBE_SHIFT_BASE) + h + p + 1;
    }

    /**
     * transform negative values to non-negative ones
     */
    private static int toPositive(int value) {
        return value & 0x7fffffff;
    }

    /**
     * find empty slot for <code>key</code>;
     * if slot is occupied, locate the slot by
     * <code>key</code> and return it's complement;
     * if slot is marked as removed, returns the first
     * removed position.
     */
    private static int findFreeSlot(final int[] keys, final byte[] states, int key, final int mask) {
        int h = key;
        int hash = hash(h);
        int index = h = hash & mask;

        if (states[index] == FREE) {
            return index;
        } else if (states[index] == FULL && keys[index] == key) {
            return complement(index);
        }
        int p = toPositive(hash); // perturb value;
        if (states[index] == FULL) {
            // search in chain;
            do {
                h = probe(p, h);
                index = h & mask;
                p >>= PERTURB_SHIFT;
            } while (states[index] == FULL && keys[index] != key);
        }
        // after search;
        if (states[index] == FREE) {
            return index;
        } else if (states[index] == FULL) {
            return complement(index);
        } else {
            int removedIndex = index;
            do {
                h = probe(p, h);
                index = h & mask;
                if (states[index] == FREE) {
                    return removedIndex;
                } else if (states[index] == FULL && keys[index] == key) {
                    return complement(index);
                }
                p >>= PERTURB_SHIFT;
            } while (true);
        }
    }

    /**
     * return the complement of <code>index</code>
     *
     * @return index
     */
    private static int complement(int index) {
        return -index - 1;
    }

    /**
     * lookup and return first empty index by <code>key</code>;
     * or return the complement of the index that key locates
     */
    private int findIndex(int key) {
        return findFreeSlot(keys, states, key, mask);
    }

    public KeyIterator iterator() {
        return new KeyIterator(this, null);
    }

}
