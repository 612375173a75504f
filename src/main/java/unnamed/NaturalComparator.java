package unnamed;

import java.util.Comparator;

/**
 * Orders comparable values by their natural order; {@link Histogram2} uses it where its counts have no
 * comparator of their own.
 */
public final class NaturalComparator implements Comparator {

    public NaturalComparator(Marker access) {
    }

    public int compare(Object first, Object second) {
        // Throws ClassCastException unless first is Comparable; a null first throws
        // NullPointerException.
        return ((Comparable) first).compareTo(second);
    }
}
