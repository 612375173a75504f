/*
 * Backs a table with a list of items and a column set, computing each cell through a
 * TileReaderState set to the column and the row item. setItems must run before any cell is read.
 * It creates the columns once, calls register on a previous AuxList, disposes the old observers
 * and registers with a new AuxList. Per-column LazyItemList2 observers are built only when the
 * list is ready. AuxList callbacks update those observers and then call the subclass's abstract
 * range hooks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TableModelBase implements CheckBoxPainter {

	private BaseNode[] columns;
	private TileReaderState readerState;
	private List<?> list;
	private List<LazyItemList2> listeners;

	private List<LazyItemList2> createObservers(BaseNode[] columns) {
		List<LazyItemList2> list = new ArrayList<LazyItemList2>(columns.length);
		for (BaseNode c : columns) {
			list.add(new LazyItemList2(this, c));
		}
		return list;
	}
	
	public abstract void refresh();

	/**
	 * list is null until setItems runs, so calling this earlier fails.
	 */
	public final Object getItem(int row) {
	    return list.get(row);
	}
	
	public final int size() {
		return list == null ? 0 : list.size();
	}
	
	/**
	 * Every observer first gets createItem for the row. Then the reader state is pointed at the
	 * column node and row item, and a failed Outcome yields null instead of a value.
	 */
	public final Object getValueAt(int row, int col) {
		if (listeners != null) {
			for (LazyItemList2 c : listeners) 
				c.createItem(row);
		}
		readerState.restoreState(columns[col], list.get(row));
		Outcome o = readerState.compute();
		return o.isFailure() ? null : o.getValue();
	}

	public abstract void removeRangeImpl(int index, int count);

	public final void onRangeInserted(AuxList ai, int start, int end) {
		// An end of zero returns at once, so neither the observers nor the hook are called.
		if (end == 0) return;
		if (listeners != null) {
			for (LazyItemList2 l : listeners) LazyItemList2.insertAt(l, start, end);
		}
		removeRangeImpl(start, end);
	}

	public abstract void insertRangeImpl(int start, int count);

	public final void onRangeRemoved(AuxList c, int start, List inserted) {
		// An empty inserted list returns at once; otherwise its size is the count passed to the
		// observers and to insertRangeImpl.
		if (inserted.size() == 0) return;
		if (listeners != null) {
			for (LazyItemList2 l : listeners) LazyItemList2.removeRangeOf(l, start, inserted.size());
		}
		insertRangeImpl(start, inserted.size());
	}

	public abstract void removeItem(int item);
	
	public final void onItemChanged(AuxList c, int index) {
		removeItem(index);
	}
	
	public final void onReplaced(AuxList c, int index, Object value) {
		if (listeners != null) {
			for (LazyItemList2 l : listeners) 
				LazyItemList2.clearAt(l, index);
		}
		removeItem(index);
	}
	
	public abstract void setRangeImpl(int start, int end);
	
	public abstract BaseNode[] createColumns();
	
	public static List itemsOf(TableModelBase m) {
		return m.list;
	}
	
	public final int getColumnCount() {
		return columns.length;
	}

	public void setItems(List<?> library, boolean _dirty) {
		// Columns are created only on the first call and kept for every later list.
		if (columns == null) columns = createColumns();
		if (list != null) {
			if (list instanceof AuxList) ((AuxList) list).register(this);
			if (listeners != null) {
				for (LazyItemList2 l : listeners) l.dispose();
			}
		}
		listeners = null;
		readerState = null;
		// A null library becomes an empty list, so size reports 0 from then on.
		list = library == null ? Collections.emptyList() : library;
		boolean dirty = false;
		if (library instanceof AuxList) {
			((AuxList) library).addItem(this);
			// An AuxList counts as ready only when it has nothing pending; any other non-null list
			// is ready at once.
			dirty = !((AuxList) library).hasPending();
		} else if (library != null) dirty = true;
		
		// The reader state starts on the first column, and with no columns it stays null.
		if (columns.length != 0) readerState = new TileReaderState(this, columns[0]);
		if (dirty) {
			// Observers are built from a fresh createColumns result, not from the stored columns
			// array.
			listeners = createObservers(createColumns());
			for (LazyItemList2 l : listeners)
				l.initialize();
		}
		// _dirty only decides whether refresh runs; it has no effect on observer creation.
		if (_dirty) refresh();
	}

	public TableModelBase() {
	}

    public final List<?> getItemList() {
        return list;
    }
	
}
