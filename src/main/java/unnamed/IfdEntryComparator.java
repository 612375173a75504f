package unnamed;

import java.util.Comparator;

public final class IfdEntryComparator implements Comparator {
    /**
     * Orders entries by the index of their owner.
     */
    public int compare(Object first, Object second) {
        return ((NamedRef)first).owner.id - ((NamedRef)second).owner.id;
    }
}
