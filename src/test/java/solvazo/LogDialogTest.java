/*
 * Checks two things about the log. The first is that the main window reads the file named by
 * SolvaZoMain.logFilePath and that the log dialog shows its lines read-only, wrapped and with
 * three equal buttons in one right-aligned row. The second is that with the helper state set to -1
 * the window reports ExifTool as not ready and its tabbed pane shows a scroll pane over a text
 * area. Both tests build their own window and dispose it in finally, so a failed assertion still
 * closes it.
 */
package solvazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The log job: the window follows the log file into its console, shows that console where ExifTool is not
 * running, and the log dialog shows what it read, read-only and wrapped, with its buttons in a row at the right.
 */
public class LogDialogTest {

    @Test
    public void logDialogShowsTheLogWithItsButtonsInARowAtTheRight() throws Exception {
        // The temporary log file gets its two lines before logFilePath is set and the window is
        // built, so the window's log reading starts on a file that already holds them.
        File log = File.createTempFile("solvazo-log", ".txt");
        log.deleteOnExit();
        Files.write(log.toPath(), Arrays.asList("first line of the log", "second line of the log"),
                StandardCharsets.UTF_8);
        SolvaZoMain.logFilePath = log.getPath();
        final MainFrame frame = FolderLoading.newWindow();
        final JDialog[] dialog = new JDialog[1];
        try {
            frame.startLogLoading();
            final JTextArea[] text = new JTextArea[1];
            long end = System.currentTimeMillis() + 20000;
            // Each round disposes the last dialog and opens a new one, so the text read is what
            // the newest dialog shows. Rounds come every 200 ms for up to 20 seconds, until the
            // second line has arrived.
            do {
                Thread.sleep(200);
                SwingUtilities.invokeAndWait(() -> {
                    if (dialog[0] != null) {
                        dialog[0].dispose();
                    }
                    frame.showLogDialog();
                    dialog[0] = logDialog(frame);
                    text[0] = find(dialog[0].getContentPane(), JTextArea.class).get(0);
                });
            } while (!text[0].getText().contains("second line of the log") && System.currentTimeMillis() < end);

            // Both lines must appear in file order, joined by a single newline.
            assertTrue(text[0].getText().contains("first line of the log\nsecond line of the log"));
            assertFalse(text[0].isEditable());
            assertTrue(text[0].getLineWrap());

            final List<JButton> buttons = new ArrayList<JButton>();
            SwingUtilities.invokeAndWait(() -> {
                for (JButton button : find(dialog[0].getContentPane(), JButton.class)) {
                    if (button.getClass() == JButton.class) {
                        buttons.add(button); // not the arrows of the scroll bars
                    }
                }
            });
            // Exactly three plain buttons are expected. They must all be shown, share one parent,
            // have equal widths and sit on the same y.
            assertEquals(3, buttons.size());
            Container row = buttons.get(0).getParent();
            for (JButton button : buttons) {
                assertTrue(button.isShowing());
                assertEquals(row, button.getParent());
                assertEquals(buttons.get(0).getWidth(), button.getWidth());
                assertEquals(buttons.get(0).getY(), button.getY());
            }
            JButton last = buttons.get(2);
            // The last button's right edge touches the row's right inset. With a row 400 wide and
            // an inset of 5, it must end at x 395.
            assertEquals(row.getWidth() - row.getInsets().right, last.getX() + last.getWidth());
            assertTrue(buttons.get(0).getX() < buttons.get(1).getX());
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                if (dialog[0] != null) {
                    dialog[0].dispose();
                }
                frame.dispose();
            });
            // refreshThread is a static field of MainFrame, so disposing the frame does not reach
            // it. The test interrupts it itself.
            MainFrame.refreshThread.interrupt();
        }
    }

    @Test
    public void withoutExifToolRunningTheWindowShowsItsConsole() throws Exception {
        final MainFrame frame = FolderLoading.newWindow();
        try {
            // The helper state is set before the readiness is read; -1 is expected to make
            // isExternalToolReady() answer false.
            SolvaZoMain.helperState = -1;
            final boolean[] ready = new boolean[1];
            final Component[] shown = new Component[1];
            SwingUtilities.invokeAndWait(() -> {
                ready[0] = SolvaZoMain.isExternalToolReady();
                // The tabbed pane is found as the nearest JTabbedPane ancestor of the photo table,
                // and its selected tab must be a scroll pane whose view is a text area.
                JTabbedPane tabs = (JTabbedPane) SwingUtilities.getAncestorOfClass(JTabbedPane.class,
                        frame.getPhotoTable());
                shown[0] = tabs.getSelectedComponent();
            });
            assertFalse(ready[0]);
            assertTrue(shown[0] instanceof JScrollPane
                    && ((JScrollPane) shown[0]).getViewport().getView() instanceof JTextArea);
        } finally {
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }

    /**
     * Returns the first showing dialog owned by the frame that holds a text area, and fails with
     * "no log dialog" when there is none.
     */
    private static JDialog logDialog(MainFrame frame) {
        for (Window window : frame.getOwnedWindows()) {
            if (window instanceof JDialog && window.isShowing()
                    && !find(((JDialog) window).getContentPane(), JTextArea.class).isEmpty()) {
                return (JDialog) window;
            }
        }
        throw new AssertionError("no log dialog");
    }

    /**
     * Collects every component of the type, depth first and in order. A match that is itself a
     * container is searched too, so nested matches follow it in the list.
     */
    private static <T extends Component> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
            if (component instanceof Container) {
                found.addAll(find((Container) component, type));
            }
        }
        return found;
    }
}
