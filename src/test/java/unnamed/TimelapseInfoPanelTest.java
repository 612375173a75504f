/*
 * Builds a MainFrame and a TimelapseInfoPanel on the event thread, then presses the panel's
 * private open button, reached by reflection. A daemon thread (answerDialogs) meanwhile picks a
 * temporary licence file in the file chooser and closes the message that follows. The test then
 * checks that a message was shown, that the licence checker neither verifies nor holds a licence,
 * and that the open button stays enabled while the clear button is disabled.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import solvazo.FolderLoading;
import solvazo.MainFrame;
import solvazo.SolvaZoMain;

/**
 * The licence dialog refuses a made-up licence file and stays unlicensed.
 */
public class TimelapseInfoPanelTest {

    /**
     * Written by the answering thread and read by the test thread, so it is volatile.
     */
    private volatile boolean warned = false;

    @Test
    public void madeUpLicenceFileIsRefused() throws Exception {
        final SolvaZoMain main = new SolvaZoMain();
        SolvaZoMain.instance = main;
        SolvaZoMain.licenseChecker = new Strings(main, SolvaZoMain.logger);
        // The temporary file is removed when the JVM exits.
        final File licence = File.createTempFile("made-up", ".lic");
        licence.deleteOnExit();
        Files.write(licence.toPath(), "holder=someone\nkey=0123456789\n".getBytes("UTF-8"));

        final MainFrame[] frame = new MainFrame[1];
        final TimelapseInfoPanel[] panel = new TimelapseInfoPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new MainFrame(main);
            SolvaZoMain.mainWindow = frame[0];
            panel[0] = new TimelapseInfoPanel();
        });
        try {
            final JButton open = (JButton) field(panel[0], "openButton");
            final JButton clear = (JButton) field(panel[0], "clearButton");
            // Precondition: with no licence loaded, the open button is usable.
            assertTrue(open.isEnabled());

            // The answering thread starts before the click. If the click shows modal dialogs,
            // invokeAndWait returns only once that thread has closed them.
            Thread answering = new Thread(() -> answerDialogs(licence));
            answering.setDaemon(true);
            answering.start();
            SwingUtilities.invokeAndWait(open::doClick);
            // The interrupt stops the answering loop at its check or during its sleep.
            answering.interrupt();

            assertTrue("the refusal is shown", warned);
            assertFalse(SolvaZoMain.licenseChecker.verify());
            assertNull(SolvaZoMain.licenseChecker.getLicense());
            assertTrue("a licence can be loaded again", open.isEnabled());
            assertFalse("there is no licence to clear", clear.isEnabled());
        } finally {
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        }
    }

    /** Picks the licence file in the file chooser and closes the message that follows. */
    private void answerDialogs(final File licence) {
        // The loop gives up after 30 seconds and checks the windows every 200 ms.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && !Thread.currentThread().isInterrupted()) {
            for (final Window window : Window.getWindows()) {
                // Only showing dialogs can hold the chooser or the message.
                if (!(window instanceof JDialog) || !window.isShowing()) {
                    continue;
                }
                // The chooser is checked first: the file is selected and approved on the event
                // thread, which closes the chooser.
                final JFileChooser chooser = FolderLoading.find((JDialog) window, JFileChooser.class);
                if (chooser != null) {
                    SwingUtilities.invokeLater(() -> {
                        chooser.setSelectedFile(licence);
                        chooser.approveSelection();
                    });
                } else if (FolderLoading.find((JDialog) window, JOptionPane.class) != null) {
                    // Any dialog holding a JOptionPane is counted as the refusal.
                    warned = true;
                    SwingUtilities.invokeLater(() -> window.dispose());
                }
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * getDeclaredField looks only at the object's own class.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
