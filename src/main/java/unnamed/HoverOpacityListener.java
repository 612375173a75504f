/*
 * Makes the component opaque while the mouse pointer is over it and non-opaque once the pointer
 * leaves; before the first enter, the component keeps whatever opacity it already had.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class HoverOpacityListener extends MouseAdapter {
	public final ImportController component;
	@Override
	public void mouseExited(MouseEvent e) {
		component.setOpaque(false);
	}
	@Override
	public void mouseEntered(MouseEvent e) {
		component.setOpaque(true);
	}
	public HoverOpacityListener(ImportController component) {
		super();
		this.component = component;
	}
}
