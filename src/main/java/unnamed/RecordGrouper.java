/*
 * Base for groupers that turn an Edge record into a list of Vector32 values, with a replaceable
 * comparator.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public abstract class RecordGrouper
{
    public Comparator<? super Edge> comparator = defaultComparator;

    public Comparator<? super Edge> getComparator()
    {
        return comparator;
    }

    public void setComparator(Comparator<? super Edge> comparator)
    {
        this.comparator = comparator;
    }

    public abstract List<Vector32> group(Edge record);

    /**
     * One shared ReverseValueComparator instance is the starting comparator for every grouper
     * until setComparator replaces it.
     */
    public static final Comparator<? super Edge> defaultComparator = new ReverseValueComparator();
}
