/*
 * Runs the main window's folder listing, delete, rename and header clicks against folders each
 * test writes under a temporary folder, and reads the results back from the photo table, the
 * slider and the disk. Every test starts from a shown window built by FolderLoading.newWindow(),
 * and folders are opened through FolderLoading.open(), which approves the window's folder chooser,
 * answers any dialog with its first choice and waits for the started task. Swing state is read and
 * changed only inside SwingUtilities.invokeAndWait, so the table is never touched from the test
 * thread while events are still pending.
 */
package solvazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.CheckBoxLabelCell;
import unnamed.Strings;

/**
 * Opening a folder, behind the licence gate: the test builds the main window
 * itself, writes a folder of small images with a sidecar and a raw-like file,
 * and chooses it in the window's folder chooser (FolderLoading).
 */
public class FolderListingTest {

    /**
     * A fresh temporary folder for each test, removed by JUnit after it, so folder names such as
     * "sequence" never clash between tests.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private MainFrame frame;

    /**
     * The licence checker and folder manager are static, so they are replaced here for each new
     * window. FolderLoading.open() only creates them when they are null, and would otherwise keep
     * the ones bound to an earlier, disposed window.
     */
    @Before
    public void openWindow() throws Exception {
        frame = FolderLoading.newWindow();
        SolvaZoMain.licenseChecker = new Strings(frame.mainApp, SolvaZoMain.logger);
        SolvaZoMain.controller = new FolderManager(frame.mainApp, frame);
    }

    @After
    public void closeWindow() throws Exception {
        // Disposed on the event thread and waited for, so the next test's window does not overlap
        // this one.
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    /**
     * Writes a 32 by 24 picture with one pixel set. The assertion fails the test if ImageIO has no
     * JPEG writer and returns false.
     */
    private static void writeJpeg(File file) throws Exception {
        BufferedImage image = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0xff8040);
        assertTrue(ImageIO.write(image, "jpg", file));
    }

    /**
     * Collects the photo file names in table row order. The loop runs inside invokeAndWait, so the
     * row count and the rows come from one consistent table state.
     */
    private List<String> listedNames() throws Exception {
        final List<String> names = new ArrayList<String>();
        SwingUtilities.invokeAndWait(() -> {
            for (int row = 0; row < frame.getToolPanel().getRowCount(); row++) {
                names.add(frame.getToolPanel().getPhoto(row).getFileName());
            }
        });
        return names;
    }

    @Test
    public void choosingTheFolderListsItsImagesInNameOrderWithoutSidecars() throws Exception {
        // The images are written out of name order (c, a, b), next to a sidecar for frame_b and a
        // raw-like frame_d. The listing then has to sort the images and leave the other two files
        // out.
        File folder = temp.newFolder("sequence");
        writeJpeg(new File(folder, "frame_c.jpg"));
        writeJpeg(new File(folder, "frame_a.jpg"));
        writeJpeg(new File(folder, "frame_b.jpg"));
        Files.write(new File(folder, "frame_b.xmp").toPath(), "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"/>".getBytes("UTF-8"));
        Files.write(new File(folder, "frame_d.cr2").toPath(), new byte[] { 'I', 'I', 42, 0, 16, 0, 0, 0 });

        FolderLoading.open(frame, folder);

        List<String> names = listedNames();
        // Only the three JPEGs are expected, sorted by name; neither frame_b.xmp nor frame_d.cr2
        // shows up.
        assertEquals("[frame_a.jpg, frame_b.jpg, frame_c.jpg]", names.toString());
        assertEquals(3, frame.getPhotos().size());
        // With three photos the slider's maximum is expected to be 2, the index of the last photo
        // when counting from 0.
        assertEquals(2, frame.getSlider().getMaximum());
        assertEquals(folder.getPath(), frame.currentPath2);
    }

    @Test
    public void anEmptyFolderListsNone() throws Exception {
        // temp.newFolder creates the directory, so open() is given a folder that exists but holds
        // no files.
        File folder = temp.newFolder("empty");

        FolderLoading.open(frame, folder);

        assertEquals(0, frame.getToolPanel().getRowCount());
        assertEquals(0, frame.getPhotos().size());
    }

    @Test
    public void deletingASelectedFrameRemovesItFromTheFolderAndTheTable() throws Exception {
        File folder = temp.newFolder("delete");
        writeJpeg(new File(folder, "frame_a.jpg"));
        writeJpeg(new File(folder, "frame_b.jpg"));
        writeJpeg(new File(folder, "frame_c.jpg"));
        FolderLoading.open(frame, folder);
        assertEquals(3, frame.getToolPanel().getRowCount());

        // Selecting row 1 (frame_b.jpg) and confirming the delete happen in one event-thread step,
        // so the delete sees that selection. The false argument is passed to confirmDelete as it
        // stands.
        SwingUtilities.invokeAndWait(() -> {
            frame.getPhotoTable().getSelectionModel().setSelectionInterval(1, 1);
            frame.confirmDelete(false);
        });
        // Waits for the task the delete started and for the events it posted, so both the disk and
        // the table are settled before the checks.
        FolderLoading.waitForTask(frame);

        assertFalse(new File(folder, "frame_b.jpg").exists());
        assertTrue(new File(folder, "frame_a.jpg").exists());
        assertTrue(new File(folder, "frame_c.jpg").exists());
        assertEquals("[frame_a.jpg, frame_c.jpg]", listedNames().toString());
    }

    @Test
    public void renamingTheListedFolderWithTheDateBoxPutsThePhotosCaptureDateFirst() throws Exception {
        File folder = temp.newFolder("trip");
        File[] images = { new File(folder, "frame_a.jpg"), new File(folder, "frame_b.jpg") };
        for (File image : images) {
            writeJpeg(image);
        }
        // ExifTool writes the same capture date into both images, in place; the exit code 0 check
        // stops the test early if the tool is missing or fails.
        Process p = new ProcessBuilder("exiftool", "-overwrite_original", "-DateTimeOriginal=2020:05:01 10:00:00",
                images[0].getPath(), images[1].getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        FolderLoading.open(frame, folder);

        // Queued with invokeLater, not invokeAndWait, because the name dialog is modal and would
        // block this thread until answered.
        SwingUtilities.invokeLater(() -> frame.renameFile(folder));
        // the name dialog, once it has been showing a while (JOptionPane resets its value when shown)
        final JOptionPane[] pane = new JOptionPane[1];
        // Polls every 100 ms for up to 20 seconds for a showing dialog whose content pane starts
        // with a JOptionPane.
        long end = System.currentTimeMillis() + 20000;
        while (pane[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()
                        && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                    pane[0] = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                }
            }
        }
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(() -> {
            // Ticks the first check box in the pane (the date box), then answers OK in the same
            // event-thread step, so the tick is in place when the value closes the dialog.
            checkBoxIn(pane[0]).doClick();
            pane[0].setValue(Integer.valueOf(JOptionPane.OK_OPTION));
        });
        // The expected new name is the capture date 2020:05:01 10:00:00 as year, month, day and
        // hour, 2020050110, followed by the old name "trip".
        File renamed = new File(folder.getParentFile(), "2020050110trip");
        end = System.currentTimeMillis() + 20000;
        while (!renamed.isDirectory() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertTrue(renamed.isDirectory());
        assertFalse(folder.exists());
        assertTrue(new File(renamed, "frame_a.jpg").isFile());
    }

    /**
     * Depth-first search for the first JCheckBox under the container; returns null when there is
     * none.
     */
    private static JCheckBox checkBoxIn(Container container) {
        for (Component child : container.getComponents()) {
            if (child instanceof JCheckBox) {
                return (JCheckBox) child;
            }
            if (child instanceof Container && checkBoxIn((Container) child) != null) {
                return checkBoxIn((Container) child);
            }
        }
        return null;
    }

    @Test
    public void clickingAnEditColumnHeaderTogglesItsCheckBoxButNotAFixedColumns() throws Exception {
        // The four states are written on the event thread and only asserted after invokeAndWait
        // returns.
        final boolean[] states = new boolean[4];
        SwingUtilities.invokeAndWait(() -> {
            JTableHeader header = frame.getPhotoTable().getTableHeader();
            // The edit column is the first one after the fixed columns. With, for example, an
            // offset of 2 and 3 fixed columns, edit is 5 and fixed is 2.
            int edit = PhotoTableModel.metaColumnOffset + PhotoTableModel.fixedColumnCount;
            int fixed = PhotoTableModel.metaColumnOffset;
            CheckBoxLabelCell editCell = (CheckBoxLabelCell) header.getColumnModel().getColumn(edit).getHeaderRenderer();
            CheckBoxLabelCell fixedCell = (CheckBoxLabelCell) header.getColumnModel().getColumn(fixed).getHeaderRenderer();
            states[0] = editCell.isSelected();
            click(header, edit);
            states[1] = editCell.isSelected();
            states[2] = fixedCell.isSelected();
            click(header, fixed);
            states[3] = fixedCell.isSelected();
        });
        // Both header boxes start ticked. A click unticks the edit column's box, while a click on
        // the fixed column leaves its box ticked.
        assertTrue(states[0]);
        assertFalse(states[1]);
        assertTrue(states[2]);
        assertTrue(states[3]);
    }

    /**
     * Sends a left-button press to the centre of the column's header cell; a cell at x 100 with
     * width 80 is pressed at x 140. A zero width means the column is hidden, and the assertion
     * reports that instead of sending a press nowhere.
     */
    private static void click(JTableHeader header, int column) {
        Rectangle cell = header.getHeaderRect(column);
        assertTrue("column " + column + " is shown", cell.width > 0);
        header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                InputEvent.BUTTON1_DOWN_MASK, cell.x + cell.width / 2, cell.y + cell.height / 2, 1, false, MouseEvent.BUTTON1));
    }
}
