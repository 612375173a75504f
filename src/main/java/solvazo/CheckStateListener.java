/*
 * Reacts to a check box by switching the photo catalog filter and resyncing the selection to the
 * slider.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CheckStateListener implements ItemListener {

    final MainFrame window;

    CheckStateListener(MainFrame window) {
        this.window = window;
    }

    public void itemStateChanged(ItemEvent e) {
        // The sort toggle is forced on before the filter changes.
        if (!window.sortToggle.isSelected()) {
            window.sortToggle.setSelected(true);
        }
        window.photoCatalog.setFilterActive((e.getStateChange() == ItemEvent.SELECTED));
        window.syncSelectionToSlider();
    }
}
