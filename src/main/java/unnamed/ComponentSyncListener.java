/*
 * Keeps a SelectedStateBinding's stored selection in step with its component. Both item events and
 * property change events trigger the same sync. The sync copies owner.isSelected() into the stored
 * state and fires a property change carrying the old and new values.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Synchronizes the binding's stored selected state with the component state.
 *
 */
public class ComponentSyncListener implements ItemListener,
    PropertyChangeListener
{
    public final SelectedStateBinding owner;

    private ComponentSyncListener(SelectedStateBinding owner)
    {
        // private constructor
        this.owner = owner;
    }        

    public ComponentSyncListener(SelectedStateBinding owner, SyncListenerAccess access)
    {
        this(owner);
    }
    
    /**
     * Synchronizes the states based on the latest property changes.
     */
    private void syncState()
    {
        // Read before it is overwritten, so the fired event carries the previous state as its old
        // value.
        boolean prevState = SelectedStateBinding.getSelectedState(owner);
        SelectedStateBinding.setSelectedState(owner, owner.isSelected());
        owner.firePropertyChange(Boolean.valueOf(prevState),
            Boolean.valueOf(SelectedStateBinding.getSelectedState(owner)));
    }

    /**
     * {@inheritDoc}
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
        syncState();
    }

    /**
     * {@inheritDoc}
     */
    public void itemStateChanged(ItemEvent e)
    {
        syncState();
    }
}
