/*
 * Forwards each action event it receives to the owner's openSelected method, passing the event
 * along unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate implements ActionListener
{

	public final ActionController owner;

	public ActionDelegate(ActionController owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		
		owner.openSelected(e);
	}

}
