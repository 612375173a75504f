package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import solvazo.FolderLoading;
import solvazo.MainFrame;
import solvazo.SolvaZoMain;

/**
 * Behind the licence gate: a folder opened in the window is rendered into a video through the render dialog
 * (TimelapseDialog), with the real ExifTool process (DateParser, started as the start starts it) and ffmpeg.
 */
public class RenderDialogTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MainFrame frame;

    @After
    public void closeWindow() throws Exception {
        // Stopped in @After, so the ExifTool process ends even when the test fails.
        DateParser.getInstance().stop();
        if (frame != null) {
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        }
    }

    @Test
    public void renderButtonWritesVideoOfOpenedFolder() throws Exception {
        File folder = tmp.newFolder("sequence");
        for (int i = 0; i < 8; i++) {
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            // The colour changes per frame so the frames differ. For i = 0..7, red runs 0..210 and
            // blue 255..45, both within 0..255.
            g.setColor(new Color(i * 30, 120, 255 - i * 30));
            g.fillRect(0, 0, 64, 48);
            g.dispose();
            ImageIO.write(image, "jpg", new File(folder, String.format("%04d.jpg", i + 1)));
        }
        // the settings that give the tools' paths and the output name are read under blank keys: set them here
        SolvaZoMain.templateName = onPath("exiftool");
        SolvaZoMain.backupPath = onPath("ffmpeg");
        SolvaZoMain.baseName = "-video";
        File video = new File(tmp.getRoot(), "sequence-video");

        frame = FolderLoading.newWindow();
        // as the start does once the window is built: the ExifTool process
        assertTrue(DateParser.getInstance().start2());
        FolderLoading.open(frame, folder);

        // the render command opens the render dialog on the folder shown
        SwingUtilities.invokeAndWait(() -> frame.navigator.showOrRender(new File(frame.getCurrentPath()), false, true,
                frame.getCurrentPath(), folder.getParentFile(), false));
        final TimelapseDialog[] dialog = new TimelapseDialog[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof TimelapseDialog && window.isShowing()) {
                    dialog[0] = (TimelapseDialog) window;
                }
            }
        });
        assertNotNull(dialog[0]);
        // Snapshot of the current task; the render is detected once the field holds a different
        // one.
        final BackgroundTask before = frame.backgroundTask;
        SwingUtilities.invokeAndWait(() -> {
            List<JButton> buttons = new ArrayList<JButton>();
            // Buttons are collected depth-first, in component order.
            collectButtons(dialog[0].getContentPane(), buttons);
            // the render button is the dialog's last
            buttons.get(buttons.size() - 1).doClick();
        });

        long end = System.currentTimeMillis() + 60000;
        // Waits up to 60 seconds for the render task to be installed.
        while (frame.backgroundTask == before && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertTrue(frame.backgroundTask instanceof FrameRenderTask);
        // get rethrows a failure in the task as an ExecutionException and gives up after 60
        // seconds.
        frame.backgroundTask.get(60, TimeUnit.SECONDS);

        assertTrue(video.isFile());
        assertTrue(video.length() > 0);
    }

    private static void collectButtons(Container container, List<JButton> buttons) {
        for (Component c : container.getComponents()) {
            if (c instanceof JButton) {
                buttons.add((JButton) c);
            } else if (c instanceof Container) {
                collectButtons((Container) c, buttons);
            }
        }
    }

    private static String onPath(String program) {
        // Throws if PATH is unset. Directories are tried in PATH order and the first executable
        // match is used.
        for (String dir : System.getenv("PATH").split(File.pathSeparator)) {
            File f = new File(dir, program);
            if (f.canExecute()) {
                return f.getPath();
            }
        }
        throw new AssertionError(program + " is not installed");
    }
}
