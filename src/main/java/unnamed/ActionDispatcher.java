/*
 * Adapts ActionListener to ActionTarget: every action event goes to the handler's onRangeStepUp,
 * whatever its source or command.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to its target.
 */
public class ActionDispatcher implements ActionListener
{
    public final ActionTarget handler;

    public ActionDispatcher(ActionTarget handler)
    {
        this.handler = handler;
    }
    
    @Override
    public void actionPerformed(ActionEvent evt)
    {
        handler.onRangeStepUp(evt);
    }
}
