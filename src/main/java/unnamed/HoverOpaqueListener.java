/*
 * Makes the given FlatToggleButton opaque while the pointer is over it and transparent again when
 * it leaves, so its background paints only on hover.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class HoverOpaqueListener extends MouseAdapter {
	public final FlatToggleButton panel;
	public HoverOpaqueListener(FlatToggleButton panel) {
		this.panel = panel;
	}
	@Override
	public void mouseEntered(MouseEvent e) {
		panel.setOpaque(true);
	}
	@Override
	public void mouseExited(MouseEvent e) {
		panel.setOpaque(false);
	}

}
