/*
 * Drives SettingsPanel against a real MainFrame, after installing a SolvaZoMain instance and a
 * Strings licence checker in SolvaZoMain's static fields. The first test builds its own dialog,
 * types an interval and calls saveSettings. Meanwhile a daemon thread (closeMessages) closes any
 * JOptionPane that appears and records it in refused. The second test opens the dialog through the
 * frame's settings command, paints it, and types into private fields reached by reflection. It
 * then saves and reads the converter path back through getDataPath.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import solvazo.MainFrame;
import solvazo.SolvaZoMain;

/**
 * The settings dialog takes a refresh interval inside 5..60 and refuses one outside it; it paints its
 * selected tab, and the converter path confirmed in it is kept.
 */
public class SettingsPanelTest {

    /**
     * Written by the answering thread and read by the test thread, so it is volatile.
     */
    private volatile boolean refused = false;

    @Test
    public void intervalOutsideItsRangeIsRefused() throws Exception {
        // The settings live in static fields of SolvaZoMain, so each test installs its own
        // instance, checker and window there.
        final SolvaZoMain main = new SolvaZoMain();
        SolvaZoMain.instance = main;
        SolvaZoMain.licenseChecker = new Strings(main, SolvaZoMain.logger);
        // One-element arrays carry objects out of lambdas that run on the event thread.
        final SettingsPanel[] panel = new SettingsPanel[1];
        final MainFrame[] frame = new MainFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new MainFrame(main);
            SolvaZoMain.mainWindow = frame[0];
        });
        try {
            // Remembered so the test can show that a refused value leaves the stored rate
            // untouched.
            final int before = SolvaZoMain.refreshRate;
            // 99 lies above the upper bound of 60, so the save must show a refusal.
            save(frame[0], panel, "99");
            assertTrue("the refusal is shown", refused);
            assertEquals(before, SolvaZoMain.refreshRate);

            refused = false;
            // 30 lies inside 5..60, so it is stored as the new rate.
            save(frame[0], panel, "30");
            assertEquals(30, SolvaZoMain.refreshRate);
        } finally {
            // The window is disposed even when an assertion fails.
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        }
    }

    @Test
    public void dialogPaintsItsTabsAndKeepsTheConverterPath() throws Exception {
        final SolvaZoMain main = new SolvaZoMain();
        SolvaZoMain.instance = main;
        SolvaZoMain.licenseChecker = new Strings(main, SolvaZoMain.logger);
        final MainFrame[] frame = new MainFrame[1];
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new MainFrame(main);
            SolvaZoMain.mainWindow = frame[0];
        });
        final String converter = "/opt/converter/bin/convert-dng";
        try {
            // invokeLater frees this thread to search for the dialog, even if showing the dialog
            // blocks the event thread call.
            SwingUtilities.invokeLater(frame[0]::showSettingsDialog);
            JDialog dialog = null;
            // This polls every 50 ms for up to 10 seconds for a showing JDialog whose first
            // content component is a SettingsPanel.
            for (long end = System.currentTimeMillis() + 10000; dialog == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing()
                            && ((JDialog) window).getContentPane().getComponent(0) instanceof SettingsPanel) {
                        dialog = (JDialog) window;
                    }
                }
            }
            final JDialog shown = dialog;
            SwingUtilities.invokeAndWait(() -> {
                SettingsPanel panel = (SettingsPanel) shown.getContentPane().getComponent(0);
                // Painting into an off-screen image of the laid-out size exercises the drawing of
                // the selected tab.
                BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
                panel.paint(image.getGraphics());
                try {
                    ((JTextField) field(panel, "intervalField")).setText("30");
                    ((JTextField) field(panel, "blendPathField")).setText(converter);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                // saveSettings is called directly with a null event instead of through the save
                // button.
                panel.saveSettings(null);
                shown.dispose();
            });
            // An empty task queued after the save and the dispose returns only once the events
            // they queued have run. Only then is the path read.
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals(converter, SolvaZoMain.getDataPath());
        } finally {
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        }
    }

    /** Opens the dialog, types the interval and presses its save button. */
    private void save(final MainFrame frame, final SettingsPanel[] panel, final String interval) throws Exception {
        // The answering thread starts before the save, so that it can close a message the save
        // shows. It is a daemon so it cannot keep the JVM alive.
        Thread answering = new Thread(this::closeMessages);
        answering.setDaemon(true);
        answering.start();
        SwingUtilities.invokeAndWait(() -> {
            JDialog dialog = new JDialog(frame);
            panel[0] = new SettingsPanel();
            dialog.getContentPane().add(panel[0]);
            dialog.pack();
            try {
                ((JTextField) field(panel[0], "intervalField")).setText(interval);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // If this save shows a modal message, the call blocks until closeMessages disposes
            // that message.
            panel[0].saveSettings(null);
            dialog.dispose();
        });
        // The interrupt ends closeMessages, either at its loop check or by waking it from sleep.
        answering.interrupt();
    }

    private void closeMessages() {
        // Every 100 ms, each showing dialog whose first component is a JOptionPane is treated as a
        // refusal.
        while (!Thread.currentThread().isInterrupted()) {
            for (final Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()
                        && ((JDialog) window).getContentPane().getComponentCount() > 0
                        && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                    refused = true;
                    // Disposing on the event thread closes the message and releases the save
                    // blocked behind it.
                    SwingUtilities.invokeLater(window::dispose);
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt during sleep clears the flag and throws, so the loop ends here
                // instead of at its check.
                return;
            }
        }
    }

    /**
     * getDeclaredField looks only at the object's own class. It throws NoSuchFieldException if the
     * name is not declared there.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
