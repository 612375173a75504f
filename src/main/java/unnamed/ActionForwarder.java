/*
 * ActionListener that hands every action event unchanged to the ExportDialog's onStartClicked
 * method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder implements ActionListener
{
	@Override
	public void actionPerformed(ActionEvent event)
	{
		dialog.onStartClicked(event);
	}

	public ActionForwarder(ExportDialog startclicker)
	{
		dialog = startclicker;
	}

	public final ExportDialog dialog;
}
