/*
 * Orders SortKey objects by ascending rank, e.g. ranks 2 and 5 compare as -3.
 */
package unnamed;

import java.util.Comparator;

public final class AscendingByRankComparator implements Comparator
{
    public int compare(Object o1, Object o2)
    {
        SortKey first = (SortKey) o1;
        SortKey second = (SortKey) o2;
        return first.rank - second.rank;
    }
}
