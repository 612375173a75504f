/*
 * Base for sort keys that hold immutable order and rank numbers; subclasses supply describe,
 * describeDefault calls describe(false), and ORDERING is one shared comparator instance.
 */
package unnamed;

import java.util.Comparator;

public abstract class SortKey{
    public final int order,rank;

    abstract public String describe(boolean valueDescription);

    public String describeDefault() {
        return this.describe(false);
    }


    public SortKey(final int order,final int rank) { this.order= order; this.rank= rank; }

    public static final Comparator ORDERING= new SortKeyNumberComparator();

}
