/*
 * Action listener that clears the owning settings tab's mode toggle each time the action it is
 * registered on fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DeselectListener implements ActionListener
{
    public final SettingsTab owner;

    @Override
    public void actionPerformed( ActionEvent event )
    {
        owner.modeToggle.setSelected( false );
    }

    public DeselectListener( SettingsTab owner )
    {
        this.owner = owner;
    }
}
