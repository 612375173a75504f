/*
 * Passes each action event on to the onClearClicked handler of a TimelapseInfoPanel, so a button
 * can be wired to that panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ForwardingActionListener4 implements ActionListener
{
    public final TimelapseInfoPanel target;

    public ForwardingActionListener4(TimelapseInfoPanel target)
    {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        target.onClearClicked(evt);
    }
}
