package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles an action event by making the owning SliderPanel apply a fixed set of values. The event
 * itself is never read.
 */
public class RefreshActionListener implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        // Every action passes the same four arguments whatever the event, so the panel ends in the
        // same state each time.
        owner.applyValues(50, 0, 0, false);
    }

    public final SliderPanel owner;

    public RefreshActionListener(SliderPanel owner) {
        this.owner = owner;
    }
}
