/*
 * Presents a one-column table model as a Swing ListModel backed by a DataSource. The single column
 * comes from the source's node, and list elements are read from column 0. Each row-change hook of
 * the base class is turned into a ListDataEvent that is sent to every registered listener.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public final class ListModelAdapter extends TableModelBase implements ListModel {
    /**
     * Copy-on-write storage lets a listener add or remove listeners while an event is being
     * delivered, because each loop iterates over a snapshot.
     */
    private final List<ListDataListener> listeners = new CopyOnWriteArrayList<ListDataListener>();
    public final DataSource source;

    public ListModelAdapter(DataSource source) {
        super();
        this.source = source;
    }

    public int getSize() {
        return size();
    }

    public void removeListDataListener(ListDataListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void removeItem(int rowIndex) {
        // Reports a contents change that covers only the given row.
        notifyContentsChanged(rowIndex, rowIndex);
    }

    @Override
    public void setRangeImpl(int rowIndex, int count) {
        notifyContentsChanged(rowIndex, rowIndex);
    }

    @Override
    public void removeRangeImpl(int rowIndex, int count) {
        assert count > 0;
        // The event range is inclusive, so rowIndex 3 with count 2 spans rows 3 to 4; the assert
        // rules out count 0, which would give an end before the start.
        ListDataEvent event = new ListDataEvent(ListModelAdapter.this, ListDataEvent.INTERVAL_ADDED, rowIndex, rowIndex + count - 1);
        for (ListDataListener listener : listeners)
            listener.intervalAdded(event);
    }

    public Object getElementAt(int index) {
        return getValueAt(index, 0);
    }

    /**
     * Shared by the single-row hooks and refresh, so every contents-change event is built and
     * dispatched the same way.
     */
    private void notifyContentsChanged(int index0, int index1) {
        ListDataEvent event = new ListDataEvent(ListModelAdapter.this, ListDataEvent.CONTENTS_CHANGED, index0, index1);
        for (ListDataListener listener : listeners)
            listener.contentsChanged(event);
    }

    @Override
    public void refresh() {
        // The range runs from 0 to size(), one past the last row index; for five rows it is 0 to
        // 5.
        notifyContentsChanged(0, size());
    }

    @Override
    public void insertRangeImpl(int rowIndex, int count) {
        assert count > 0;
        // Same inclusive range rule as above: the last index is rowIndex plus count minus 1.
        ListDataEvent event = new ListDataEvent(ListModelAdapter.this, ListDataEvent.INTERVAL_REMOVED, rowIndex, rowIndex + count - 1);
        for (ListDataListener listener : listeners)
            listener.intervalRemoved(event);
    }

    public void addListDataListener(ListDataListener listener) {
        listeners.add(listener);
    }

    @Override
    public BaseNode[] createColumns() {
        return new BaseNode[]{source.getNode()};
    }
}
