/*
 * Play toggle handler: switching on picks the rows to play and submits an ExportWorker3, kept in
 * currentTask3, to the shared TaskExecutor; switching off calls stopPlayback. A click while a
 * worker still runs is ignored.
 */
package solvazo;

import com.drew.lang.Rational;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;

import unnamed.TaskExecutor;

class ExportActionListener implements ActionListener {
	
	final MainFrame owner;

	public ExportActionListener(final MainFrame owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final int modifiers = e.getModifiers();
		if (owner.playToggle.isSelected()) {
			if (owner.isWorkerRunning()) {
				return;
			}

			int[] rows = owner.photoTable.getSelectedRows();
			// Fewer than two selected rows fall back to the tool panel's photo indices.
			if (rows.length < 2) {
				rows = owner.getToolPanel().getPhotoIndices();
			}
			final int[] selectedRows = rows;
			final int selected = modifiers & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
			// Resuming needs Shift or the menu shortcut key plus a row set as long as the table,
			// e.g. 10 of 10 rows; playback then starts from the slider value.
			boolean preview = ((selected != 0) || ((modifiers & InputEvent.SHIFT_MASK) != 0))
					&& ((rows.length == owner.getPhotoTable().getRowCount()));
			final int start = preview ? owner.slider.getValue() : rows[0];
			
			final int lastRow = owner.photoTable.getModel().getRowCount() - 1;
			
			int end = lastRow;
			if (selectedRows.length > 1) {
				end = selectedRows[selectedRows.length - 1];
			}
			final int start1 = end;
			// Looping depends on the table's own selection, so tool panel indices alone never
			// loop.
			final boolean multiple = owner.photoTable.getSelectedRowCount() > 1;
			
			final int startValue = owner.slider.getValue();
			
			owner.currentTask3 = new ExportWorker3(this,
					Rational.F(""), true, start, start1, preview, selectedRows, multiple, startValue);
			TaskExecutor.getInstance().submit(owner.currentTask3);
		} else {
			owner.stopPlayback();
		}
	}
}
