/*
 * When a cell edit is committed, realigns the table selection with the slider and repaints the
 * table and catalog; a cancelled edit changes nothing.
 */
package solvazo;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

class CellEditorStopListener implements CellEditorListener {
	
	final MainFrame owner;

	@Override
	public void editingStopped(final ChangeEvent e) {
		owner.syncSelectionToSlider();
		owner.photoTable.repaint();
		owner.photoCatalog.repaint();
	}

	@Override
	public void editingCanceled(final ChangeEvent e) {
		
	}

	CellEditorStopListener(final MainFrame owner) {
		this.owner = owner;
	}
}
