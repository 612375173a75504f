/*
 * Read-only forward iterator over a Messages2 list that reads the list size on every call; remove
 * always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ForwardListIterator implements Iterator<Messages2> {

			private final List<Messages2> list;

			private int index;

			public boolean hasNext() {
				return index < list.size();
			}
			
			public void remove() {
				throw new UnsupportedOperationException();
			}
		
			public ForwardListIterator(List<Messages2> list) {
				this.list = list;
				this.index = 0;
			}
			
			public Messages2 next() {
				if (!hasNext())
					throw new NoSuchElementException();
				return list.get(index++);
			}
	
}
