/*
 * Before each test, opens a temporary folder of three blank JPEGs in a fresh window with a
 * background worker, and disposes the window after. One test clicks the first item of the first
 * menu and checks that the folder is listed again with the same three rows, sorted by name. The
 * other clicks delete with no row selected and checks that no file and no row goes away.
 * waitForTasks lets queued and current background work finish before any assertion reads the
 * table.
 */
package solvazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.Strings;

/**
 * Behind the licence gate: the commands of the menus (CommandAction, held by
 * the side panel and named in MainFrame's actions registry) reach the window.
 * The command names are blank texts, so every enabled command takes the
 * first branch of CommandAction: the folder shown is read again (startLoad).
 */
public class CommandRegistryTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private MainFrame frame;

    private File folder;

    @Before
    public void openFolderOfThreeImages() throws Exception {
        folder = temp.newFolder("sequence");
        // Written out of name order, so the assertions show that the listing itself sorts a.jpg
        // first and c.jpg last.
        for (String name : new String[] { "c.jpg", "a.jpg", "b.jpg" }) {
            ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "jpg", new File(folder, name));
        }
        frame = FolderLoading.newWindow();
        // as the start does: the licence checker (unlicensed here)
        SolvaZoMain.licenseChecker = new Strings(frame.mainApp, SolvaZoMain.logger);
        frame.startWorker2();
        FolderLoading.open(frame, folder);
    }

    @After
    public void closeWindow() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    @Test
    public void openCommandOfTheMenuReadsTheListedFolderAgain() throws Exception {
        final String[] before = names();
        // Clicked on the event thread; the command's work runs in the background, hence the wait
        // that follows.
        SwingUtilities.invokeAndWait(() -> frame.getJMenuBar().getMenu(0).getItem(0).doClick());
        waitForTasks();
        assertEquals(3, frame.getToolPanel().getRowCount());
        assertEquals(before[0], names()[0]);
        assertEquals("a.jpg", names()[0]);
        assertEquals("c.jpg", names()[2]);
    }

    @Test
    public void deleteCommandWithNoRowSelectedLeavesFolderAndTable() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            frame.getPhotoTable().clearSelection();
            frame.deleteButton.doClick();
        });
        waitForTasks();
        // Counts only .jpg files, so other files in the folder do not affect the check.
        assertEquals(3, folder.listFiles(file -> file.getName().endsWith(".jpg")).length);
        assertEquals(3, frame.getToolPanel().getRowCount());
        assertTrue(frame.isShowing());
    }

    private String[] names() {
        String[] names = new String[frame.getPhotos().size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = new File(frame.getPhotos().get(i).getFileName()).getName();
        }
        return names;
    }

    private void waitForTasks() throws Exception {
        // Polls every 100 ms for at most 10 seconds until nothing is pending and the current task,
        // if any, is done; reaching the limit does not fail, and the assertions decide.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            if (!MainFrame.taskQueue.hasPending() && (frame.currentTask == null || frame.currentTask.isDone())) {
                break;
            }
        }
        // An empty task on the event thread runs only after the events the finished tasks posted
        // there.
        SwingUtilities.invokeAndWait(() -> { });
    }
}
