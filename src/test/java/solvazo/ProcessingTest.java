/*
 * Runs the window's batch processing on trees of images the tests write, with the licence left
 * unverified. DialogAnswerer is a daemon thread that answers option dialogs with a chosen option
 * index, and waitFor polls a condition until it holds or time runs out. The first test starts
 * processTreeDefault on two folders, answers its question with option 0 and waits until both
 * folders carry the processed marker and the background queue is empty. The second invokes
 * ProcessAction while verify() is false and checks that no work is queued, no marker is written
 * and the image bytes are unchanged.
 */
package solvazo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Component;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.Strings;

/**
 * Writing the edit values into XMP, snapshots and batch processing, behind the
 * licence gate: the test builds the main window itself and works on images it
 * writes.
 */
public class ProcessingTest {

    /**
     * A fresh temporary folder per test, removed by JUnit after it.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private SolvaZoMain main;

    private MainFrame frame;

    private DialogAnswerer answerer;

    @Before
    public void buildWindow() throws Exception {
        frame = FolderLoading.newWindow();
        main = frame.mainApp;
        // Static checker and manager are replaced for this window, since FolderLoading.open() only
        // fills them when they are null.
        SolvaZoMain.licenseChecker = new Strings(main, SolvaZoMain.logger);
        SolvaZoMain.controller = new FolderManager(main, frame);
        frame.startWorker2();
    }

    @After
    public void closeWindow() throws Exception {
        // The answerer is stopped before the window is disposed, so it does not go on answering
        // dialogs of a closing window.
        if (answerer != null) {
            answerer.interrupt();
        }
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    @Test
    public void batchProcessingATreeOfTwoFoldersTakesBothFoldersThroughTheStage() throws Exception {
        File[] folders = runBatchOnTreeOfTwoFolders();
        for (File folder : folders) {
            assertTrue(folder.getPath(), frame.exporter.hasProcessedMarker(folder));
        }
    }

    /** runs the batch (as the licensed process action does) on a tree of two folders, answering its question with yes */
    private File[] runBatchOnTreeOfTwoFolders() throws Exception {
        final File root = temp.newFolder("tree");
        final File[] folders = { writeImages(new File(root, "day1"), 2), writeImages(new File(root, "day2"), 2) };
        // Option 0 picks the first option of the question, or YES/OK (value 0) when the pane has
        // no explicit options.
        answerer = new DialogAnswerer(0);
        answerer.start();
        SwingUtilities.invokeLater(() -> frame.exporter.processTreeDefault(root, false, false, false));
        // Waits up to 20 seconds for the question to be answered before waiting for the batch.
        waitFor("the question which folders", 20000, () -> answerer.answered.get() > 0);
        // The batch counts as finished when both folders carry the processed marker and
        // MainFrame's background queue has nothing pending; this can take up to two minutes.
        waitFor("the batch to finish", 120000, () -> frame.exporter.hasProcessedMarker(folders[0])
                && frame.exporter.hasProcessedMarker(folders[1]) && !MainFrame.backgroundQueue.hasPending());
        return folders;
    }

    @Test
    public void anUnlicensedBatchRunIsRefused() throws Exception {
        File root = temp.newFolder("tree");
        File folder = writeImages(new File(root, "day1"), 2);
        // The image bytes are kept from before the action, so any rewrite of the file shows up in
        // the final comparison.
        byte[] before = Files.readAllBytes(new File(folder, "frame0.jpg").toPath());
        // Option 1 picks the second option, or NO (value 1) when the pane has no explicit options.
        answerer = new DialogAnswerer(1);
        answerer.start();

        // The refusal path relies on verify() answering false with no licence installed.
        assertFalse(SolvaZoMain.licenseChecker.verify());
        SwingUtilities.invokeLater(() -> new ProcessAction(frame).actionPerformed(null));
        waitFor("the licence notice", 20000, () -> answerer.answered.get() > 0);
        // The empty invokeAndWait runs after every event queued before it, so anything the
        // notice's answer triggered has run before the checks.
        SwingUtilities.invokeAndWait(() -> {
        });

        assertFalse(MainFrame.backgroundQueue.hasPending());
        assertFalse(frame.exporter.hasProcessedMarker(folder));
        assertArrayEquals(before, Files.readAllBytes(new File(folder, "frame0.jpg").toPath()));
    }

    /** lists the folder's images in the table, with the folder chosen in the folder chooser */
    private void open(final File folder) throws Exception {
        // After open() the chooser is set to the folder again, and getCurrentPath() must then
        // report that folder.
        FolderLoading.open(frame, folder);
        SwingUtilities.invokeAndWait(() -> frame.fileChooser.setSelectedFile(folder));
        assertEquals(folder.getPath(), frame.getCurrentPath());
    }

    /**
     * Creates the folder and any missing parents, then writes count small JPEGs named frame0.jpg
     * up to frame(count-1).jpg. The folder is returned so it can be built inline into an array.
     */
    private static File writeImages(File folder, int count) throws Exception {
        folder.mkdirs();
        for (int i = 0; i < count; i++) {
            BufferedImage image = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
            image.getGraphics().setColor(new Color(60 + 40 * i, 90, 120));
            image.getGraphics().fillRect(0, 0, 32, 24);
            ImageIO.write(image, "jpg", new File(folder, "frame" + i + ".jpg"));
        }
        return folder;
    }

    /**
     * The check runs at least once before the deadline is looked at, then every 50 ms. With 20000
     * ms that is about 400 tries before the AssertionError naming the wait.
     */
    private static void waitFor(String what, long millis, Check check) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!check.ok()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    /**
     * A condition for waitFor that may throw, such as a file check.
     */
    private interface Check {
        boolean ok() throws Exception;
    }

    /** Answers each option dialog that comes up with the option of the given index. */
    private static final class DialogAnswerer extends Thread {
        final int option;

        /**
         * Counts answered dialogs; it is atomic because the test thread polls it while this thread
         * increments it.
         */
        final AtomicInteger answered = new AtomicInteger();

        /** a dialog is answered once it has been showing a while: JOptionPane resets its value when it is shown */
        final java.util.Map<Window, Long> shownSince = new java.util.HashMap<Window, Long>();

        /**
         * A daemon thread, so an answerer that was never interrupted cannot keep the JVM running
         * after the tests.
         */
        DialogAnswerer(int option) {
            this.option = option;
            setDaemon(true);
        }

        @Override
        public void run() {
            while (!isInterrupted()) {
                try {
                    // The window scan runs on the event thread through invokeAndWait. The plain
                    // HashMap and the JOptionPane are therefore only touched from that one thread.
                    SwingUtilities.invokeAndWait(() -> {
                        for (Window window : Window.getWindows()) {
                            // Only showing dialogs that contain a JOptionPane count; any other
                            // window is dropped from shownSince, so a dialog shown again starts
                            // its 300 ms wait afresh.
                            JOptionPane pane = window instanceof JDialog && window.isShowing() ? find(window) : null;
                            if (pane == null) {
                                shownSince.remove(window);
                            } else if (System.currentTimeMillis() - shownSince.computeIfAbsent(window,
                                    w -> System.currentTimeMillis()) > 300) {
                                Object[] options = pane.getOptions();
                                // With explicit options the option at the given index is chosen;
                                // otherwise the index itself is used as the value, for example 0
                                // for YES/OK and 1 for NO.
                                pane.setValue(options != null ? options[option] : Integer.valueOf(option));
                                answered.incrementAndGet();
                            }
                        }
                    });
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        }

        /**
         * Depth-first search for the first JOptionPane under the container; returns null when
         * there is none.
         */
        private static JOptionPane find(Container container) {
            for (Component child : container.getComponents()) {
                if (child instanceof JOptionPane) {
                    return (JOptionPane) child;
                }
                if (child instanceof Container) {
                    JOptionPane pane = find((Container) child);
                    if (pane != null) {
                        return pane;
                    }
                }
            }
            return null;
        }
    }
}
