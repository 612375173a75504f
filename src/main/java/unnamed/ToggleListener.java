/*
 * Responds to item changes by switching the panel and controller in or out of auto mode, based on
 * the state of the panel's auto box.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ToggleListener implements ItemListener {

    public final ControlPanel panel;

    public ToggleListener(ControlPanel panel, solvazo.MainFrame controller) {
        this.panel = panel;
        this.controller = controller;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Auto mode resets the panel, turns off autoplay and clears the lock and manual boxes
        // before selecting its mode. Any other state only deselects a mode.
        if(panel.autoBox.isSelected()) {
            panel.resetState();
            controller.setAutoPlay(false);
            panel.lockBox.setSelected(false);
            panel.manualBox.setSelected(false);
            panel.selectMode(KeyCodec.decode(""));
        } else {
            panel.deselectMode(Greeter.decodeText(""));
        }
    }
    public final solvazo.MainFrame controller;
}
