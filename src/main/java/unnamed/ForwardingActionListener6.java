/*
 * Sends every action event to the dialog's updateDependentOptions.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ForwardingActionListener6 implements ActionListener
{
    public final ExportDialog handler;

    public void actionPerformed( final ActionEvent e)
    {
        handler.updateDependentOptions( e);
    }

    public ForwardingActionListener6( final ExportDialog handler)
    {
        this.handler = handler;
    }
}
