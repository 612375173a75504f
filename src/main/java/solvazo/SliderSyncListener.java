/*
 * Copies a slider's value onto the export tab's settings slider whenever the source slider
 * changes.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderSyncListener implements ChangeListener {
    final MainFrame mainWindow;


    SliderSyncListener(MainFrame mainwindow) {
       this.mainWindow = mainwindow;
    }

    @Override
    public void stateChanged(ChangeEvent changeEvent) {
        JSlider jslider1 = (JSlider) changeEvent.getSource();
        JSlider jslider2 = mainWindow.exportTab.getSettings().getSlider();
        // The target is set only when the values differ, so nothing is touched when both sliders
        // already agree.
        if (jslider1.getValue() != jslider2.getValue())
            jslider2.setValue(jslider1.getValue());
    }
}
