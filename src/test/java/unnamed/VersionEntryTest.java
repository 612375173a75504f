/*
 * Sets the static currentPreset to a known text, opens a window and clicks the last item of its
 * fifth menu. The test then waits for a showing dialog owned by that window. That dialog must hold
 * an information-type JOptionPane whose editor pane contains the text. The @After method puts the
 * static field back, so later tests see its earlier value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import solvazo.FolderLoading;
import solvazo.MainFrame;
import solvazo.SolvaZoMain;

/**
 * Behind the licence gate: the help menu's last entry tells the program's name and version
 * (PresetActionListener) in a message on the window.
 */
public class VersionEntryTest {

    /**
     * JUnit builds a new instance for each test method, so this captures the value before the test
     * changes it.
     */
    private final String savedVersion = SolvaZoMain.currentPreset;

    @After
    public void restore() {
        SolvaZoMain.currentPreset = savedVersion;
    }

    @Test
    public void helpMenuTellsTheVersion() throws Exception {
        SolvaZoMain.currentPreset = "SolvaZo 3.4";
        final MainFrame frame = FolderLoading.newWindow();
        try {
            // invokeLater lets the test thread go on at once; if the click shows a modal message,
            // invokeAndWait would not return until that message closed.
            SwingUtilities.invokeLater(() -> {
                // Menu indices count from zero, so 4 is the fifth menu of the bar.
                JMenu help = frame.getJMenuBar().getMenu(4);
                ((JMenuItem) help.getMenuComponent(help.getMenuComponentCount() - 1)).doClick();
            });
            JDialog dialog = null;
            long end = System.currentTimeMillis() + 10000;
            while (dialog == null && System.currentTimeMillis() < end) {
                for (Window w : Window.getWindows()) {
                    // The owner check skips dialogs that belong to other windows.
                    if (w instanceof JDialog && w.isShowing() && w.getOwner() == frame) {
                        dialog = (JDialog) w;
                    }
                }
                Thread.sleep(100);
            }
            assertNotNull("a message is shown on the window", dialog);
            // The cast expects the option pane to be the first component of the dialog's content
            // pane; any other layout throws ClassCastException.
            JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
            assertEquals(JOptionPane.INFORMATION_MESSAGE, pane.getMessageType());
            JEditorPane text = FolderLoading.find(pane, JEditorPane.class);
            assertNotNull(text);
            // The actual text is passed as the failure message, so a mismatch shows what was
            // displayed.
            assertTrue(text.getText(), text.getText().contains("SolvaZo 3.4"));
            final JDialog shown = dialog;
            SwingUtilities.invokeAndWait(() -> shown.dispose());
        } finally {
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        }
    }
}
