/*
 * A set that keeps elements in insertion order in a list and allows access by index. Duplicates
 * are found with linear contains checks based on equals, so add and the copying constructor take
 * time proportional to the size. Iteration and removal go through the list's own iterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class UniqueArrayList<E> extends AbstractSet<E> {

    private ArrayList<E> items;

    public UniqueArrayList() {
        this(3);
    }

    public E get(int index) throws IndexOutOfBoundsException {
        return items.get(index);
    }

    @Override
    public boolean add(E e) {
        // contains is checked first, so a duplicate returns false and leaves the list unchanged.
        return !items.contains(e) && items.add(e);
    }

    @Override
    public int size() {
        return items.size();
    }

    public UniqueArrayList(int n) {
        this.items = new ArrayList<>(n);
    }

    public UniqueArrayList(Collection<? extends E> source) {
        this.items = new ArrayList<>(source.size());
        // The first occurrence of each element is kept: a source of [a, b, a] gives [a, b].
        for(Object o : source) {
            if(!items.contains(o)) {
                items.add((E) o);
            }
        }
    }

    /**
     * Returns true at the first shared element and false for an empty collection.
     */
    public boolean containsAny(Collection<?> others) {
        for(Object o : others) {
            if(this.contains(o)) return true;
        }
        return false;
    }

    @Override
    public Iterator<E> iterator() {
        return items.iterator();
    }
}
