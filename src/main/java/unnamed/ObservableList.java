/*
 * Wraps a backing list as a List whose changes are reported to registered CheckBoxPainter
 * listeners, each notified after the backing list has changed. Structural changes also bump
 * AbstractList's modCount so its iterators fail fast. Listeners live in a CopyOnWriteArrayList, so
 * a listener may add or remove listeners while being notified without disturbing the current loop.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObservableList<E> extends AbstractList<E>
    implements AuxList<E>
{

    public E set(int i, E e)
    {
        // Passes the replaced element to onReplaced; modCount is not bumped because the size does
        // not change.
        E e1 = (E)backing.set(i, e);
        for(Iterator<CheckBoxPainter> cblIter = listeners.iterator(); cblIter.hasNext();)
            ((CheckBoxPainter)cblIter.next()).onReplaced(this, i, e1);

        return e1;
    }

    public int size()
    {
        return backing.size();
    }

    public E remove(int i)
    {
        E e = backing.remove(i);
        modCount++;
        for(Iterator<CheckBoxPainter> cblIter = listeners.iterator(); cblIter.hasNext();)
            cblIter.next().onRangeRemoved(this, i, Collections.singletonList(e));

        return e;
    }

    public boolean containsAll(Collection<?> c)
    {
        return backing.containsAll(c);
    }

    public void clear()
    {
        // Snapshotting before clear lets listeners receive the removed elements, e.g. clearing [a,
        // b] sends onRangeRemoved(this, 0, [a, b]); an already empty list notifies no one.
        List<E> list = new ArrayList<>(backing);
        backing.clear();
        modCount++;
        if(list.size() != 0) {
			Iterator<CheckBoxPainter> cblIter = listeners.iterator();

			do {
				if (!cblIter.hasNext())
					break;

				CheckBoxPainter cbl = cblIter.next();
				cbl.onRangeRemoved(this, 0, list);
			} while (true);
		}
    }

    public Object[] toArray()
    {
        return backing.toArray();
    }

    public <T> T[] toArray(T[] a)
    {
        return backing.toArray(a);
    }

    public E get(int i)
    {
        return (E)backing.get(i);
    }

    public boolean addAll(Collection<? extends E> c)
    {
        return addAll(size(), c);
    }

    public boolean addAll(int index, Collection<? extends E> c)
    {
        // Listeners hear of the insertion only when the backing addAll reports a change, and
        // receive the count from c.size().
        if(backing.addAll(index, c)) {
            modCount++;
            for(Iterator<CheckBoxPainter> cblIter = listeners.iterator(); cblIter.hasNext(); ((CheckBoxPainter)cblIter.next()).onRangeInserted(this, index, c.size()));
            return true;
        }
        return false;
    }

    private void fireItemChanged(int index)
    {
        for(Iterator<CheckBoxPainter> cblIter = listeners.iterator(); cblIter.hasNext();)
            ((CheckBoxPainter)cblIter.next()).onItemChanged(this, index);

    }

    public void add(int index, E obj)
    {
        backing.add(index, obj);
        modCount++;
        for(Iterator<CheckBoxPainter> cblIter = listeners.iterator(); cblIter.hasNext();)
            ((CheckBoxPainter)cblIter.next()).onRangeInserted(this, index, 1);

    }

    /**
     * Static route to the private fireItemChanged, which calls onItemChanged; set does not call
     * it.
     */
    public static void notifyChangedAt(ObservableList alist, int i)
    {
        alist.fireItemChanged(i);
    }

    public ObservableList(List<E> backingList, boolean b)
    {
        backing = backingList;
        listeners = new CopyOnWriteArrayList<>();
        readOnly = b;
    }

    public void register(CheckBoxPainter cbl)
    {
        // Removes cbl from the listeners; addItem adds one.
        listeners.remove(cbl);
    }

    public void addItem(CheckBoxPainter cbl)
    {
        listeners.add(cbl);
    }

    public boolean hasPending()
    {
        // Returns the readOnly flag fixed at construction.
        return readOnly;
    }

    private List<CheckBoxPainter> listeners;
    private List<E> backing;
    private final boolean readOnly;
}
