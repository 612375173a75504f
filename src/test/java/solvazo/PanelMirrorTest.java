/*
 * Checks that the four speed sliders in different panels of the main window move together,
 * whichever one is set, and that the window's scaleFactor follows the value. Also checks that the
 * toolbar toggle just before the font combo enables and disables it. Each test builds its own
 * window and disposes it in finally.
 */
package solvazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Behind the licence gate: the speed sliders of the tool panels show one value,
 * so moving one moves its mirrors; the font toggle enables the font combo.
 */
public class PanelMirrorTest {

    @Test
    public void movingASpeedSliderMovesItsMirrors() throws Exception {
        final MainFrame[] frame = { FolderLoading.newWindow() };
        try {
            // The four sliders come from the settings tab, the export tab, the control panel's
            // table model and the control panel's options.
            final JSlider settings = frame[0].settingsTab.getTimeSlider().getDelaySlider();
            final JSlider export = frame[0].exportTab.getSettings().getSlider();
            final JSlider control = frame[0].controlPanel.getTableModel().getDelaySlider();
            final JSlider options = frame[0].controlPanel.getOptions().getSlider();
            SwingUtilities.invokeAndWait(() -> settings.setValue(37));
            // The mirrors are read right after invokeAndWait returns, so they must have been
            // updated during the setValue call on the event thread.
            assertEquals(37, export.getValue());
            assertEquals(37, control.getValue());
            assertEquals(37, options.getValue());
            // Setting the export slider checks the other direction, so the mirroring is not tied
            // to the settings slider alone.
            SwingUtilities.invokeAndWait(() -> export.setValue(22));
            assertEquals(22, settings.getValue());
            assertEquals(22, control.getValue());
            assertEquals(22, options.getValue());
            // The scale factor is expected to be the slider value over 80, here 22 / 80.0 = 0.275.
            assertEquals(22 / 80.0, frame[0].scaleFactor, 1e-9);
        } finally {
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        }
    }

    @Test
    public void fontToggleEnablesTheFontCombo() throws Exception {
        final MainFrame[] frame = { FolderLoading.newWindow() };
        try {
            // The toggle is taken as the toolbar component just before the combo box.
            final JToggleButton toggle = (JToggleButton) frame[0].toolbar.getComponent(
                    frame[0].toolbar.getComponentIndex(frame[0].comboBox) - 1);
            assertFalse(frame[0].comboBox.isEnabled());
            SwingUtilities.invokeAndWait(() -> toggle.doClick());
            assertTrue(frame[0].comboBox.isEnabled());
            SwingUtilities.invokeAndWait(() -> toggle.doClick());
            assertFalse(frame[0].comboBox.isEnabled());
        } finally {
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        }
    }
}
