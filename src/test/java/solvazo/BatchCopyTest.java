/*
 * Drives the window's copy job end to end on real files in temporary folders. One window is built
 * once for the class on the event thread, with the licence checker set before it. The class then
 * polls up to 20 seconds for MainFrame.iconSet, which serves as the readiness signal and is later
 * left out when the warning dialog is searched for. One test copies three images with a fixed
 * modification day and checks the dated target folder; the other copies an empty folder and
 * expects no target and a warning dialog.
 */
package solvazo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.Strings;

/**
 * Behind the licence gate: the copy job of the copy/export dialog (MainFrame.startBatch).
 */
public class BatchCopyTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static MainFrame frame;

    @BeforeClass
    public static void openWindow() throws Exception {
        SolvaZoMain main = new SolvaZoMain();
        SolvaZoMain.instance = main;
        // as the start does before it builds the window: the licence checker (unlicensed here)
        SolvaZoMain.licenseChecker = new Strings(main, SolvaZoMain.logger);
        // invokeAndWait builds the frame on the event thread, as Swing requires, and returns only
        // once frame is set.
        SwingUtilities.invokeAndWait(() -> frame = new MainFrame(main));
        SolvaZoMain.mainWindow = frame;
        // the copy/export dialog is built in the background
        for (int i = 0; i < 200 && MainFrame.iconSet == null; i++) {
            Thread.sleep(100);
        }
        assertNotNull(MainFrame.iconSet);
    }

    @AfterClass
    public static void closeWindow() throws Exception {
        if (frame != null) {
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        }
    }

    @Test
    public void copiesThreeImagesIntoDatedSubfolder() throws Exception {
        File source = tmp.newFolder("source");
        // A fixed day, stamped as each file's modification time, against which the target folder
        // name is checked below.
        long taken = new SimpleDateFormat("yyyy-MM-dd").parse("2021-03-04").getTime();
        for (String name : new String[] { "a.jpg", "b.jpg", "c.jpg" }) {
            File image = new File(source, name);
            ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", image);
            image.setLastModified(taken);
        }
        Vector<File> files = new Vector<File>(Arrays.asList(source.listFiles()));
        // The target name is whatever runExternalTool returns for these files, followed by shoot;
        // the test later expects it to begin with the files' day.
        File target = new File(tmp.newFolder("destination"), frame.runExternalTool(files) + "shoot");

        // Blocks on the returned future for up to 30 seconds, so files are checked only after the
        // copy finishes; a timeout fails the test.
        frame.startBatch(files, target.getPath(), false, true, false, false, 0, false).get(30, TimeUnit.SECONDS);

        assertTrue(target.getName().startsWith("2021-03-04"));
        for (String name : new String[] { "a.jpg", "b.jpg", "c.jpg" }) {
            assertTrue(name, new File(target, name).isFile());
        }
    }

    @Test
    public void emptySourceFolderIsReportedNotCopied() throws Exception {
        File source = tmp.newFolder("empty");
        File target = new File(tmp.newFolder("destination2"), "shoot");

        frame.startBatch(new Vector<File>(Arrays.asList(source.listFiles())), target.getPath(), false, true, false,
                false, 0, false).get(30, TimeUnit.SECONDS);

        // Nothing was copied, so the target folder must never have been made.
        assertFalse(target.exists());
        JDialog warning = null;
        // Polls up to 10 seconds for any other showing dialog and takes it as the warning;
        // disposing it stops it from staying open into the next test.
        for (int i = 0; i < 100 && warning == null; i++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing() && window != MainFrame.iconSet) {
                    warning = (JDialog) window;
                }
            }
        }
        assertNotNull(warning);
        warning.dispose();
    }
}
