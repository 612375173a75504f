/*
 * Walks the filled slots of an IntKeyMap through the key, value and state arrays it reads from the
 * map when it is made. The field following always points at the next slot whose state is FULL, or
 * at states.length when none is left. The field current is the slot that key() and value() read.
 * The map's modification count is saved at the start, and later calls check against it.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

/**
 * Iteration over the entries of an {@link IntKeyMap}. It starts before the first entry:
 * {@link #next()} moves it to the next one, {@link #key()} and {@link #value()} read the entry it stands on.
 */
public class KeyIterator {

    private final int[] keys;
    private final Cell[] values;
    private final byte[] states;
    private final IntKeyMap map;
    /**
     * Every call except hasNext compares this to the map's current count and throws
     * ConcurrentModificationException if they differ.
     */
    private final int modCount;
    private int current;
    /**
     * Stays -1 until the first next(). Afterwards, current is the slot just moved to.
     */
    private int following;

    public KeyIterator(IntKeyMap map, Marker access) {
        this.map = map;
        this.keys = IntKeyMap.getKeys(map);
        this.values = IntKeyMap.getValues(map);
        this.states = IntKeyMap.getStates(map);
        this.modCount = IntKeyMap.getModCount(map);
        this.current = -1;
        this.following = -1;
        // following starts at -1, so this call moves it onto the first FULL slot.
        findFollowing();
    }

    /**
     * Steps to the next FULL slot. With states FULL, empty, FULL: the constructor gives following
     * 0, the first next() gives current 0 and following 2, and the second gives current 2 and
     * following 3, so hasNext is false.
     */
    private void findFollowing() {
        following++;
        while (following < states.length && states[following] != IntKeyMap.FULL) {
            following++;
        }
    }

    private void checkCurrent() {
        if (modCount != IntKeyMap.getModCount(map)) {
            throw new ConcurrentModificationException();
        }
        if (current < 0) {
            throw new NoSuchElementException();
        }
    }

    public boolean hasNext() {
        return following < states.length;
    }

    public void next() {
        if (modCount != IntKeyMap.getModCount(map)) {
            throw new ConcurrentModificationException();
        }
        if (following >= states.length) {
            throw new NoSuchElementException();
        }
        current = following;
        findFollowing();
    }

    public int key() {
        checkCurrent();
        return keys[current];
    }

    public Cell value() {
        checkCurrent();
        return values[current];
    }
}
