/*
 * JTree that routes popup-trigger mouse events to handleMouse and hands all other mouse events to
 * normal JTree handling.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JTree;

public abstract class ToolTipMouseAdapter extends JTree {

	public abstract void handleMouse(MouseEvent e);

	@Override
	public void processMouseEvent(MouseEvent e) {
		if (MouseUtil.isPopupTrigger(e)) {
			handleMouse(e);
		} else {
			super.processMouseEvent(e);
		}
	}
}
