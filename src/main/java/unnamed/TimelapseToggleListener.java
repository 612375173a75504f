/*
 * Reacts to the first export checkbox. When it is checked, the listener unchecks the second box,
 * turns off auto-play, resets the tab, selects a mode and starts photo processing. When it is
 * unchecked, it deselects a mode.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;

public class TimelapseToggleListener implements ItemListener {
    public final ExportTab panel;
    public final MainFrame controller;
    
    public TimelapseToggleListener(ExportTab panel, MainFrame controller) {
        this.panel = panel;
        this.controller = controller;
    }
    
    @Override
    public void itemStateChanged(ItemEvent itemEvent) {
        if (panel.firstCheckBox.isSelected()) {
            // Unchecking the second box first keeps the two options from being selected together.
            panel.secondCheckBox.setSelected(false);
            controller.setAutoPlay(false);
            panel.resetState();
            panel.selectMode(WrappedException2.decrypt(""));
            SolvaZoMain.mainWindow.processPhotos(true);
        }
        else {
            panel.deselectMode(KeyText.decode(""));
        }
    }
}
