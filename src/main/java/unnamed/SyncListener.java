/*
 * Routes both ChangeEvent and PropertyChangeEvent to one action. That action copies the owner's
 * current model into its stored model, then notifies the owner with the old and new values.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SyncListener implements ChangeListener, PropertyChangeListener {

    public void propertyChange(PropertyChangeEvent evt) {
        synchronize();
    }

    public final ModelComponent owner;

    private SyncListener(final ModelComponent owner) {
        this.owner = owner;
    }

    // Stores the owner's current model and reports the old and new model.
    private void synchronize() {
        // Read before the store so that modelChanged receives the previous value.
        Object oldModel = ModelComponent.modelOf(owner);
        ModelComponent.setModelOf(owner, owner.currentModel());
        owner.modelChanged(oldModel, ModelComponent.modelOf(owner));
    }

    public SyncListener(ModelComponent owner, SyncListenerAccess access) {
        this(owner);
    }

    public void stateChanged(ChangeEvent e) {
        synchronize();
    }
}
