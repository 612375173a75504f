/*
 * Read-only iterator that passes next and hasNext to an inner iterator and rejects remove with
 * UnsupportedOperationException.
 */
package unnamed;

import com.drew.lang.ByteTrie;

import java.util.Iterator;

public class WrappedIterator implements Iterator {

    public final TagNode owner;

    public final Iterator inner;

    public Object next() {
        return inner.next();
    }

    public boolean hasNext() {
        return inner.hasNext();
    }

    public void remove() {
        throw new UnsupportedOperationException(
            (ByteTrie.F("")));
    }

    public WrappedIterator(TagNode owner, Iterator inner) {
        this.owner = owner;
        this.inner = inner;
    }
}
