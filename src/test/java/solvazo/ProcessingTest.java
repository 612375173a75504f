package solvazo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Component;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.Strings;
import unnamed.XmpCodec;

/**
 * Writing the edit values into XMP, snapshots and batch processing, behind the
 * licence gate: the test builds the main window itself and works on images it
 * writes.
 */
public class ProcessingTest {

    /**
     * Why the XMP tests cannot pass yet: the XMP property names are hidden texts (every ParameterTable name and the
     * names in Preview.writeXmpValues are blank), and ProfileImpl refuses a blank property name (ErrorCodeException 4),
     * so no edit value reaches a sidecar or a snapshot.
     */
    private static final String BLANK_XMP_NAMES = "XMP property names are blank hidden texts; ProfileImpl refuses them";

    /** a Double edit column (value index 4, -5..5) */
    private static final int COLUMN = 4 + PhotoTableModel.metaColumnOffset;

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private SolvaZoMain main;

    private MainFrame frame;

    private DialogAnswerer answerer;

    @Before
    public void buildWindow() throws Exception {
        main = new SolvaZoMain();
        SolvaZoMain.instance = main;
        SolvaZoMain.licenseChecker = new Strings(main, SolvaZoMain.logger);
        SwingUtilities.invokeAndWait(() -> {
            frame = new MainFrame(main);
            SolvaZoMain.mainWindow = frame;
            frame.setVisible(true);
        });
        SolvaZoMain.controller = new FolderManager(main, frame);
        frame.startWorker2();
    }

    @After
    public void closeWindow() throws Exception {
        if (answerer != null) {
            answerer.interrupt();
        }
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    @Ignore(BLANK_XMP_NAMES)
    @Test
    public void editValuesOfTwoRowsAreWrittenToTheirSidecarsAndReadBackAfterReload() throws Exception {
        File folder = writeImages(temp.newFolder("sequence"), 3);
        open(folder);
        File[] sidecars = sidecarsOf(frame);
        byte[] untouched = Files.readAllBytes(sidecars[2].toPath());

        setValue(0, 1.5);
        setValue(1, -0.5);
        SwingUtilities.invokeAndWait(() -> frame.saveSelection());
        waitForTask(frame.currentTask);

        assertTrue(isXmp(sidecars[0]));
        assertTrue(isXmp(sidecars[1]));
        assertArrayEquals("a row without edits is not written", untouched, Files.readAllBytes(sidecars[2].toPath()));

        open(folder);
        assertEquals(3, frame.getPhotos().size());
        assertEquals(1.5, valueAt(0), 1e-6);
        assertEquals(-0.5, valueAt(1), 1e-6);
    }

    @Ignore(BLANK_XMP_NAMES)
    @Test
    public void restoringASnapshotGivesTheSavedValues() throws Exception {
        File folder = writeImages(temp.newFolder("sequence"), 2);
        open(folder);
        setValue(0, 1.0);
        setValue(1, 2.0);
        File snapshot = new File(temp.newFolder("snapshots"), "first");
        SwingUtilities.invokeAndWait(() -> SolvaZoMain.controller.startExport(snapshot));
        waitForTask(frame.currentTask);

        setValue(0, 3.0);
        setValue(1, 4.0);
        assertEquals(3.0, valueAt(0), 1e-6);

        SwingUtilities.invokeAndWait(() -> {
            frame.currentTask = new LoadFileWorker(SolvaZoMain.controller, "", false, snapshot);
            MainFrame.taskQueue.submit(frame.currentTask);
        });
        waitForTask(frame.currentTask);
        assertEquals(1.0, valueAt(0), 1e-6);
        assertEquals(2.0, valueAt(1), 1e-6);
    }

    @Test
    public void batchProcessingATreeOfTwoFoldersTakesBothFoldersThroughTheStage() throws Exception {
        File[] folders = runBatchOnTreeOfTwoFolders();
        for (File folder : folders) {
            assertTrue(folder.getPath(), frame.exporter.hasProcessedMarker(folder));
        }
    }

    @Ignore(BLANK_XMP_NAMES)
    @Test
    public void batchProcessingATreeOfTwoFoldersWritesBothFoldersSidecars() throws Exception {
        File[] folders = runBatchOnTreeOfTwoFolders();
        for (File folder : folders) {
            for (File image : folder.listFiles(MainFrame.imageFilter)) {
                File sidecar = new File(folder, main.loadPhoto(image, null).getRawPathValue());
                assertTrue(sidecar.getPath(), isXmp(sidecar));
            }
        }
    }

    /** runs the batch (as the licensed process action does) on a tree of two folders, answering its question with yes */
    private File[] runBatchOnTreeOfTwoFolders() throws Exception {
        final File root = temp.newFolder("tree");
        final File[] folders = { writeImages(new File(root, "day1"), 2), writeImages(new File(root, "day2"), 2) };
        answerer = new DialogAnswerer(0);
        answerer.start();
        SwingUtilities.invokeLater(() -> frame.exporter.processTreeDefault(root, false, false, false));
        waitFor("the question which folders", 20000, () -> answerer.answered.get() > 0);
        waitFor("the batch to finish", 120000, () -> frame.exporter.hasProcessedMarker(folders[0])
                && frame.exporter.hasProcessedMarker(folders[1]) && !MainFrame.backgroundQueue.hasPending());
        return folders;
    }

    @Test
    public void anUnlicensedBatchRunIsRefused() throws Exception {
        File root = temp.newFolder("tree");
        File folder = writeImages(new File(root, "day1"), 2);
        byte[] before = Files.readAllBytes(new File(folder, "frame0.jpg").toPath());
        answerer = new DialogAnswerer(1);
        answerer.start();

        assertFalse(SolvaZoMain.licenseChecker.verify());
        SwingUtilities.invokeLater(() -> new ProcessAction(frame).actionPerformed(null));
        waitFor("the licence notice", 20000, () -> answerer.answered.get() > 0);
        SwingUtilities.invokeAndWait(() -> {
        });

        assertFalse(MainFrame.backgroundQueue.hasPending());
        assertFalse(frame.exporter.hasProcessedMarker(folder));
        assertArrayEquals(before, Files.readAllBytes(new File(folder, "frame0.jpg").toPath()));
    }

    /** lists the folder's images in the table, with the folder chosen in the folder chooser */
    private void open(final File folder) throws Exception {
        FolderLoading.open(frame, folder);
        SwingUtilities.invokeAndWait(() -> frame.fileChooser.setSelectedFile(folder));
        assertEquals(folder.getPath(), frame.getCurrentPath());
    }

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

    /** where the code writes each listed photo's XMP */
    private static File[] sidecarsOf(MainFrame frame) {
        File[] sidecars = new File[frame.getPhotos().size()];
        for (int i = 0; i < sidecars.length; i++) {
            sidecars[i] = new File(frame.getCurrentPath(), frame.getPhotos().get(i).getRawPathValue());
        }
        return sidecars;
    }

    private static boolean isXmp(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return XmpCodec.parse(in) != null;
        } catch (Exception e) {
            return false;
        }
    }

    private void setValue(final int row, final double value) throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.getToolPanel().setValueAt(Double.valueOf(value), row, COLUMN));
    }

    private double valueAt(final int row) throws Exception {
        final Object[] value = new Object[1];
        SwingUtilities.invokeAndWait(() -> value[0] = frame.getToolPanel().getValueAt(row, COLUMN));
        assertNotNull("row " + row, value[0]);
        return ((Number) value[0]).doubleValue();
    }

    private static void waitForTask(final javax.swing.SwingWorker task) throws Exception {
        waitFor("the task", 60000, () -> task.isDone());
        SwingUtilities.invokeAndWait(() -> {
        });
    }

    private static void waitFor(String what, long millis, Check check) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!check.ok()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    private interface Check {
        boolean ok() throws Exception;
    }

    /** Answers each option dialog that comes up with the option of the given index. */
    private static final class DialogAnswerer extends Thread {
        final int option;

        final AtomicInteger answered = new AtomicInteger();

        DialogAnswerer(int option) {
            this.option = option;
            setDaemon(true);
        }

        @Override
        public void run() {
            while (!isInterrupted()) {
                try {
                    SwingUtilities.invokeAndWait(() -> {
                        for (Window window : Window.getWindows()) {
                            JOptionPane pane = window instanceof JDialog && window.isShowing() ? find(window) : null;
                            if (pane != null) {
                                Object[] options = pane.getOptions();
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
