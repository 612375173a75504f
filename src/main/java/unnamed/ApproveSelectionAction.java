/*
 * Swing action, disabled when built, that makes the owner sync its selected files first and only
 * then calls approveSelection on the owner's chooser.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ApproveSelectionAction
    extends AbstractAction
{
	public final MouseHandler owner;

    public ApproveSelectionAction(MouseHandler owner)
    {
        this.owner = owner;
        setEnabled(false);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        owner.syncSelectedFiles();
        owner.chooser.approveSelection();
    }
}
