package unnamed;

import java.awt.event.MouseEvent;

/**
 * A mouse listener that passes mouse events to another handler.
 */
public class ForwardingMouseAdapter extends ToolTipMouseAdapter {
	public final MouseHandler handler;
	
	/**
	 * Constructs the mouse adapter.
	 * @param handler the handler to pass events to
	 */
	public ForwardingMouseAdapter(MouseHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void handleMouse(MouseEvent e) {
		this.handler.handlePopup(e);
	}

	@Override
	public String getToolTipText(MouseEvent e) {
		return null;
	}
}
