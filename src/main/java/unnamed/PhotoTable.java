package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * A table that hands its popup-trigger mouse events to {@link #handleMouse}.
 */
public abstract class PhotoTable extends JTable {

	public PhotoTable(TableModel model) {
		super(model);
	}

	protected abstract void handleMouse(MouseEvent e);

	@Override
	protected void processMouseEvent(MouseEvent e) {
		// Popup triggers go only to handleMouse; skipping the JTable processing keeps registered
		// mouse listeners from seeing them.
		if (MouseUtil.isPopupTrigger(e)) {
			handleMouse(e);
		} else {
			super.processMouseEvent(e);
		}
	}
}
