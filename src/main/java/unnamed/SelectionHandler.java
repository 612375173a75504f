/*
 * Handles cell change events for a DataSource, keeping its sink's enabled state and a list model
 * in step. Events on the owner's table toggle or reset the sink. Other events feed the new list
 * value into a ListModelAdapter, created lazily on a JList taken from the table.
 */
package unnamed;

import java.util.List;

import javax.swing.JList;

public class SelectionHandler implements Constraint {
    public final DataSource owner;
    public void cellChanged(CellChangeEvent event) {
        if (!event.isValid())
            return;

        // When selection status differs between the old and new values, the sink's enabled state
        // follows it. Otherwise an enabled sink has its value reset to null with events fired.
        if (event.getCell() == DataSource.getTable(owner)) {
            DataSource.clearCache(owner);
            boolean boolInit =
                DataSource.isSelected(owner, event.getOldValue());
            boolean boolNew =
                DataSource.isSelected(owner, event.getNewValue());
            if (boolInit != boolNew) {
                DataSource.getSink(owner).setEnabledState(boolNew);
            } else {
                if (DataSource.getSink(owner).isEnabled())
                    DataSource.getSink(owner).setValueWithEvents(null, null);
            }
        } else {
            // Events for other cells must be ExtendedTagEntry instances; those with the flag set
            // are ignored.
            if (((ExtendedTagEntry) event).getFlagValue())
                return;

            // The first call takes the JList from the table at the bound value and installs the
            // adapter; later calls only refresh.
            if (DataSource.getList(owner) == null) {
                DataSource.setList(owner, (JList) DataSource.getTable(owner).getValue(owner.getBoundValue()));
                DataSource.refreshList(owner);
                DataSource.setModelAdapter(owner, new ListModelAdapter(owner));
                DataSource.getList(owner).setModel(DataSource.getModelAdapter(owner));
            } else {
                DataSource.refreshList(owner);
            }
            DataSource.getModelAdapter(owner).setItems((List) event.getNewValue(),true);
        }
    }

    private SelectionHandler(DataSource owner) {
        this.owner = owner;
    }

    public SelectionHandler(DataSource owner, UnsupportedPropertyAccessor accessor) {
        this(owner);
    }
}
