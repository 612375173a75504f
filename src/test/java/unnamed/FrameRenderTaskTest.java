/*
 * The test writes twelve 64x48 frames whose colour shifts from one to the next and builds a window
 * with a license checker. It points the encoder at ffmpeg and calls encodeFrames on the event
 * thread. It checks that the queued task is a FrameRenderTask and waits for it. Finally it has
 * ffmpeg decode the whole result and expects no errors.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import solvazo.MainFrame;
import solvazo.SolvaZoMain;

/**
 * Behind the licence gate: the render of the video builder (encodeFrames and the task it queues) turns a sequence of
 * small images into a video that ffmpeg reads back.
 */
public class FrameRenderTaskTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void sequenceOfImagesGivesPlayableVideo() throws Exception {
        File folder = tmp.newFolder("sequence");
        File[] files = new File[12];
        for (int i = 0; i < files.length; i++) {
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(i * 20, 100, 255 - i * 20));
            g.fillRect(0, 0, 64, 48);
            g.dispose();
            // Four-digit names from 0001 to 0012 give a numbered sequence in file order.
            files[i] = new File(folder, String.format("%04d.jpg", i + 1));
            ImageIO.write(image, "jpg", files[i]);
        }
        // The output path is given without an extension.
        File video = new File(tmp.getRoot(), "sequence-video");

        SolvaZoMain main = new SolvaZoMain();
        SolvaZoMain.instance = main;
        // The checker is set before the window is built.
        SolvaZoMain.licenseChecker = new Strings(main, SolvaZoMain.logger);
        final MainFrame[] frame = new MainFrame[1];
        SwingUtilities.invokeAndWait(() -> frame[0] = new MainFrame(main));
        SolvaZoMain.mainWindow = frame[0];
        try {
            // the encoder path is the ffmpeg setting
            SolvaZoMain.backupPath = "/usr/bin/ffmpeg";
            // The encoder must be found, or the render could not run.
            assertTrue(SolvaZoMain.findFfmpeg());
            // the builder lists the folder's images and queues the render task
            SwingUtilities.invokeAndWait(() -> frame[0].navigator.encodeFrames(folder, video.getPath(), "", 64, 0, "", "",
                    0, true, 48, false, 50, 1f, false, false, 0, false, false, "", false, false, 0, false, false,
                    folder.getPath()));
            // Checked right after the call returns, since the render task is queued during
            // encodeFrames.
            assertTrue(frame[0].backgroundTask instanceof FrameRenderTask);
            // Throws a TimeoutException after 60 s, and wraps any failure of the task in an
            // ExecutionException.
            frame[0].backgroundTask.get(60, TimeUnit.SECONDS);
        } finally {
            SwingUtilities.invokeAndWait(() -> frame[0].dispose());
        }

        assertTrue(video.length() > 0);
        // -v error prints only errors, and -f null - decodes every frame and discards the output.
        // stderr is merged into stdout, so one stream carries all the messages.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", video.getPath(), "-f", "null", "-")
                .redirectErrorStream(true).start();
        // Reads to end of stream before waiting, so the process can never block on a full pipe.
        String errors = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor());
        assertEquals("", errors.trim());
    }
}
