/*
 * Builds and shows the main window, then checks that its photo table, photo list and five status
 * labels are all showing on screen, disposing the window afterwards on the event thread.
 */
package solvazo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Starts behind the licence gate: builds the main window the start shows and checks its parts.
 */
public class MainWindowTest {

    @Test
    public void mainWindowShowsPhotoTablePreviewAndStatusLabels() throws Exception {
        // A one-element array, so the finally block's lambda can reach the window.
        final MainFrame[] frame = { FolderLoading.newWindow() };
        try {
            assertTrue(frame[0].isShowing());
            assertNotNull(frame[0].getPhotoTable());
            assertTrue(frame[0].getPhotoTable().isShowing());
            assertTrue(frame[0].getPhotoList().isShowing());
            for (JLabel label : new JLabel[] { frame[0].durationLabel, frame[0].hintLabel, frame[0].currentLabel,
                    frame[0].statusLabel, frame[0].dateLabel }) {
                assertTrue(label.isShowing());
            }
        } finally {
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        }
    }
}
