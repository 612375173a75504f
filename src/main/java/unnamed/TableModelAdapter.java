/*
 * Exposes a TableSpec to JTable through the TableModel interface. Row counts and values come from
 * the base class; names, types and editability come from the spec's columns. Edits run a fixed
 * sequence of column-edit steps and listener callbacks. Row and cell changes become
 * TableModelEvents sent to the registered listeners.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public final class TableModelAdapter extends TableModelBase implements TableModel {
	public final TableSpec model;
	/**
	 * Copy-on-write, so listeners may be added or removed during delivery without disturbing an
	 * iteration already under way.
	 */
	private final List<TableModelListener> listeners = new CopyOnWriteArrayList<TableModelListener>();

	public TableModelAdapter(final TableSpec model) {
		super();
		this.model = model;
	}

	public int getColumnCount() {
		return columnCount();
	}

	public String getColumnName(final int columnIndex) {
		final ColumnSpec col = model.getColumn(columnIndex);
		// A column with no title is named by its accessor's string form.
		return col.getTitle() == null ? col.getAccessor().toString() : col.getTitle();
	}

	public Class<?> getColumnClass(final int columnIndex) {
		final Class<?> type = model.getColumn(columnIndex).getValueClass();
		// A column without a declared value class is reported as Object.
		return type == null ? Object.class : type;
	}

	public boolean isCellEditable(final int rowIndex, final int columnIndex) {
		// Editing needs the table, the column and the column's accessor for that row all to allow
		// it; the checks stop at the first refusal.
		if (!model.isEditable()) return false;
		final ColumnSpec col = model.getColumn(columnIndex);
		if (!col.isEditable()) return false;
		return col.getAccessor().canEdit(rowAt(rowIndex));
	}

	public int getRowCount() {
		return rowCount();
	}

	public Object getValueAt(final int rowIndex, final int columnIndex) {
		return valueAt(rowIndex, columnIndex);
	}

	/**
	 * The column records the row and value, then applies the edit. Table listeners get
	 * beforeChange. Column listeners, then table listeners, get valueChanged, followed by success
	 * or failure. The edit is then ended, table listeners get afterChange, and the row and value
	 * are cleared.
	 */
	public void setValueAt(final Object aValue, final int rowIndex, final int columnIndex) {
		final ColumnSpec thisColumn = model.getColumn(columnIndex);
		final ChangeListener2[] cl1 = thisColumn.getListeners();
		final ChangeListener2[] cl2 = model.getListeners();
		ColumnSpec.setEditRow(thisColumn, rowAt(rowIndex));
		ColumnSpec.setEditValue(thisColumn, aValue);
		ColumnSpec.applyEdit(thisColumn);
		for (final ChangeListener2 element : cl2) {
			element.beforeChange(thisColumn);
		}
		// The event's old value is read through getValueAt after applyEdit has already run.
		final CellChangeEvent ev = new CellChangeEvent(thisColumn.getId(), thisColumn.getName(), true, getValueAt(rowIndex, columnIndex), aValue, false, thisColumn.getAccessor().canEdit(thisColumn.getEditRow()));
		for (final ChangeListener2 element : cl1) {
			element.valueChanged(thisColumn, ev);
		}
		for (final ChangeListener2 element : cl2) {
			element.valueChanged(thisColumn, ev);
		}
		// A null edit result counts as success; any other result is passed to every failure
		// callback, column listeners first.
		final Result res = ColumnSpec.getEditResult(thisColumn);
		if (res == null) {
			for (final ChangeListener2 element : cl1) {
				element.changeSucceeded(thisColumn);
			}
			for (final ChangeListener2 element : cl2) {
				element.changeSucceeded(thisColumn);
			}
		} else {
			for (final ChangeListener2 element : cl1) {
				element.changeFailed(thisColumn, res);
			}
			for (final ChangeListener2 element : cl2) {
				element.changeFailed(thisColumn, res);
			}
		}
		ColumnSpec.endEdit(thisColumn);
		for (final ChangeListener2 element : cl2) {
			element.afterChange(thisColumn);
		}
		// Clearing the value and row last leaves the column with no pending edit.
		ColumnSpec.setEditValue(thisColumn, null);
		ColumnSpec.setEditRow(thisColumn, null);
	}

	@Override
	public BaseNode[] getColumns() {
		BaseNode[] nodes = new BaseNode[model.getColumnNodes().size()];
		nodes = (BaseNode[]) model.getColumnNodes().toArray(nodes);
		return nodes;
	}

	public void addTableModelListener(final TableModelListener l) {
		listeners.add(l);
	}

	public void removeTableModelListener(final TableModelListener l) {
		listeners.remove(l);
	}

	@Override
	public void fireRowsDeleted(final int firstRow, final int count) {
		// The event covers rows firstRow to firstRow+count-1 inclusive; for example, firstRow 4
		// with count 3 covers rows 4 to 6.
		assert count > 0;
		fireTableChanged(new TableModelEvent(this, firstRow, firstRow + count - 1, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
	}

	@Override
	public void fireRowsInserted(final int firstRow, final int count) {
		assert count > 0;
		fireTableChanged(new TableModelEvent(this, firstRow, firstRow + count - 1, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
	}

	@Override
	public void fireCellChanged(final int row, final int column) {
		fireTableChanged(new TableModelEvent(this, row, row, column));
	}

	@Override
	public void fireAllRowsChanged() {
		// JTable reads a last row of Integer.MAX_VALUE as every row having changed.
		fireTableChanged(new TableModelEvent(this, 0, Integer.MAX_VALUE));
	}

	@Override
	public void fireRowChanged(final int rowIndex) {
		fireTableChanged(new TableModelEvent(this, rowIndex, rowIndex, TableModelEvent.ALL_COLUMNS));
	}

	/**
	 * Delivers synchronously on the calling thread, in registration order.
	 */
	private void fireTableChanged(final TableModelEvent e) {
		for (final TableModelListener listener : listeners) {
			final TableModelListener l = listener;
			l.tableChanged(e);
		}
	}
}
