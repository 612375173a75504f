/*
 * Keeps Metric items in a list together with a limit that both constructors reject when negative.
 * pop scans every item and returns the largest by compareTo without removing it, while push, size,
 * iterator and toString work directly on the same list. setItems and setLimit replace either value
 * with no checks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BoundedList implements ElementStack
{
    private List<Metric> items;
    private int limit;
    
    public List<Metric> getItems()
    {
        return items;
    }
    
    public Metric pop()
    {
        // On an empty list get(0) throws IndexOutOfBoundsException. On ties the earliest item
        // wins, because only a strictly greater value replaces max.
        Metric max = items.get(0);
        for(Iterator<Metric> i = items.iterator();i.hasNext();)
        {
            Metric val = i.next();
            if(val.compareTo(max) > 0)
                max = val;
        }
        return max;
    }
    
    public int depth()
    {
        return limit;
    }
    
    public void push(Metric item)
    {
        items.add(item);
    }
    
    public void setItems(List<Metric> items)
    {
        this.items = items;
    }
    
    public Iterator<Metric> iterator()
    {
        return items.iterator();
    }
    
    public BoundedList(List<Metric> initialItems, int newLimit)
    {
        // The size check runs before the sign check, so a limit of -1 with an empty list fails
        // here, since 0 > -1, and not as a negative limit.
        if(initialItems.size() > newLimit)
            throw new Range(Messages4.LIST_LARGER_THAN_LIMIT, Integer
                .valueOf(initialItems.size()), Integer.valueOf(newLimit), false);
        if(newLimit < 0)
            throw new NumericVariable(Messages4.NEGATIVE_LIMIT, Integer
                .valueOf(newLimit));
        items = initialItems;
        limit = newLimit;
    }
    
    public int size()
    {
        return items.size();
    }
    
    public void setLimit(int newLimit)
    {
        limit = newLimit;
    }
    
    @Override
    public String toString()
    {
        return items.toString();
    }
    
    public BoundedList(int limit)
    {
        if(limit < 0)
            throw new NumericVariable(Messages4.NEGATIVE_LIMIT, Integer.valueOf(limit));
        this.limit = limit;
        items = new ArrayList<>(limit);
    }
}
