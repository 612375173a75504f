/*
 * Sets -1 as the owning file chooser dialog's result when its window is closing; other window
 * events keep WindowAdapter's empty handlers.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class WindowCloseListener extends WindowAdapter {

    public final FileChooserDialog owner;

    @Override
    public void windowClosing(final WindowEvent e) {
	owner.result = -1;
    }
    public WindowCloseListener(final FileChooserDialog owner) {
	super();
	this.owner = owner;
    }
}
