/*
 * Hands each action event it receives to the cancel method of the dialog given at construction, so
 * a component can be wired straight to that dialog's cancel handling.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder6 implements ActionListener
{
    public final ChoiceDialog handler;
    
    public ActionForwarder6( ChoiceDialog handler )
    {
        this.handler = handler;
    }
    
    @Override
    public void actionPerformed( ActionEvent e )
    {
        handler.cancel( e );
    }
}
