/*
 * Copies a toggle's state into the window's autoSelect flag, then schedules a refresh and resyncs
 * the slider.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ModeToggleListener implements ItemListener {
    final MainFrame window;

    public void itemStateChanged(ItemEvent e) {
        // Any state other than DESELECTED counts as on.
        window.autoSelect = !(e.getStateChange() == ItemEvent.DESELECTED);
        window.scheduleRefresh();
        window.syncSelectionToSlider();
    }

    ModeToggleListener(MainFrame window) {
        this.window = window;
    }

}
