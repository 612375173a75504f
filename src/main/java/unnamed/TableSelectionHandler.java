/*
 * Reacts to cell change events for a TableSpec owner. Events from the owner's factory keep its
 * selection checkbox in line with whether old and new values match the owner's state. Other events
 * load new rows into a table created on first use.
 */
package unnamed;

import java.util.List;

import javax.swing.JTable;

public class TableSelectionHandler implements Constraint {
    public final TableSpec owner;

    private TableSelectionHandler(TableSpec owner) {
        this.owner = owner;
    }

    public void onCellChanged(CellChangeEvent cellChangeEvent) {
        if (cellChangeEvent.isValid()) {
            if (cellChangeEvent.getSource() == TableSpec.getFactory(this.owner)) {
                TableSpec.reset(this.owner);
                boolean oldIsSame = TableSpec.isSameState(this.owner, cellChangeEvent.getOldValue());
                boolean newIsSame = TableSpec.isSameState(this.owner, cellChangeEvent.getNewValue());
                // The checkbox follows the new value only when old and new differ in matching.
                // When both match or neither does, a checked selection is reset instead.
                if (oldIsSame != newIsSame) {
                    TableSpec.getSelection(this.owner).setChecked(newIsSame);
                } else if (TableSpec.getSelection(this.owner).isChecked()) {
                    TableSpec.getSelection(this.owner).reset(null, null);
                }
            } else if (!((ExtendedTagEntry) cellChangeEvent).getFlagValue()) {
                // The table and model are created once and then reused. The event must be an
                // ExtendedTagEntry and its new value a List.
                if (TableSpec.getTable(this.owner) == null) {
                    TableSpec.setTable(this.owner, (JTable) TableSpec.getFactory(this.owner).createTable(this.owner.getComponent()));
                    TableSpec.setModel(this.owner, new TableModelAdapter(this.owner));
                    TableSpec.getTable(this.owner).setModel(TableSpec.getModel(this.owner));
                }
                TableSpec.getModel(this.owner).applyRows((List) cellChangeEvent.getNewValue(), true);
            }
        }
    }

    TableSelectionHandler(TableSpec owner, Modifier2 modifier) {
        this(owner);
    }
}
