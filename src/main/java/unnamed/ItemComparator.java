/*
 * Orders SortableItem objects by ascending sort key through Short.compareTo. An argument that is
 * not a SortableItem, or whose key is not a Short, fails a cast.
 */
package unnamed;

import java.util.Comparator;

public class ItemComparator implements Comparator
{
    public final BorderStyle source;
    
    public int compare(Object a, Object b)
    {
        SortableItem aa = ((SortableItem)a);
        SortableItem bb = ((SortableItem)b);
        return ((Short)aa.getSortKey()).compareTo(((Short)bb.getSortKey()));
    }
    
    public ItemComparator(BorderStyle source)
    {
        this.source = source;
    }
}
