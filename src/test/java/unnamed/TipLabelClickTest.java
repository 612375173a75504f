/*
 * Finds a TipLabel in the control panel, gives it a known tooltip and sends it a synthetic click
 * in a single event-thread task. It then searches the open windows for a showing dialog whose
 * editor pane contains that tooltip. The dialog is disposed once found, and the window is disposed
 * in the finally block.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import solvazo.FolderLoading;
import solvazo.MainFrame;

/**
 * Behind the licence gate: a click on a tip label of the control panel (TooltipClickListener) shows the
 * label's tip in a message.
 */
public class TipLabelClickTest {

    private static final String TIP = "Drag to set the frame rate";

    @Test
    public void clickOnATipLabelShowsItsTip() throws Exception {
        final MainFrame frame = FolderLoading.newWindow();
        try {
            final TipLabel label = FolderLoading.find(frame.controlPanel, TipLabel.class);
            assertNotNull("the control panel has tip labels", label);
            SwingUtilities.invokeAndWait(() -> {
                // The tooltip is set in the same event-thread task as the click, so the click's
                // listener already sees this text.
                label.setToolTipText(TIP);
                // The arguments give no modifiers, a point at (2, 2), a click count of 1 and no
                // popup trigger.
                label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 2, 2, 1, false));
            });

            JDialog shown = null;
            // The test thread checks every 100 ms until a matching dialog appears or 20 seconds
            // pass.
            long end = System.currentTimeMillis() + 20000;
            while (shown == null && System.currentTimeMillis() < end) {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing()) {
                        JEditorPane pane = FolderLoading.find((JDialog) window, JEditorPane.class);
                        // Matching on the tooltip text singles out this message from any other
                        // dialog that may be showing.
                        if (pane != null && pane.getText().contains(TIP)) {
                            shown = (JDialog) window;
                        }
                    }
                }
                Thread.sleep(100);
            }
            assertTrue("the tip is shown in a message", shown != null);
            // The found dialog is copied to a final local so the lambda below can use it.
            final JDialog dialog = shown;
            SwingUtilities.invokeAndWait(() -> dialog.dispose());
        } finally {
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        }
    }
}
