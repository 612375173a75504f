package unnamed;

import java.awt.event.ActionEvent;

/**
 * A panel whose buttons forward their actions to these methods, through {@link ActionDelegate2},
 * {@link DelegatingActionListener3}, {@link ForwardingActionListener3}, {@link ActionForwarder9},
 * {@link StepDownListener} and {@link ForwardingActionListener5}. No file holds such a panel or makes one
 * (the row that {@link ControlPanel} makes under this name is {@link TimelapseOptionsPanel2}, which has
 * listeners of its own).
 */
public abstract class TimelapsePanel extends ModelBase {

    /**
     * Each method here is reached through one of the forwarding listeners named above; a subclass
     * must implement all six.
     */
    abstract void onRefreshPressed(ActionEvent e);

    abstract void onApplyPressed(ActionEvent e);

    abstract void onFaderStepUp(ActionEvent e);

    abstract void onFaderStepDown(ActionEvent e);

    abstract void onStepDown(ActionEvent e);

    abstract void onStepDownIa(ActionEvent e);
}
