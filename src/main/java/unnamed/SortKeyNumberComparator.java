package unnamed;

import java.util.Comparator;

/**
 * Orders sort keys by their order (the position they stand at).
 */
public final class SortKeyNumberComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        SortKey first = (SortKey) o1;
        SortKey second = (SortKey) o2;
        // Negative when the first key stands earlier; equal orders compare as 0.
        return first.order - second.order;
    }
}
