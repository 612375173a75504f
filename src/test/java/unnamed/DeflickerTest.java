/*
 * Setup writes forty flat grey frames that alternate dark and light, so brightness jumps between
 * every pair of neighbours. It opens them in a new window. The test runs deflicker on the event
 * thread and waits until the corrections exist. It compares the largest step between neighbours'
 * histogram means, both raw and with each frame's correction value added. The steps must start
 * above 0.15 and end below a quarter of that.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import solvazo.FolderLoading;
import solvazo.MainFrame;
import solvazo.photo.PhotoList;

/**
 * Visual deflicker on a sequence whose brightness steps up and down, behind
 * the licence gate.
 */
public class DeflickerTest {

    private static final int COUNT = 40;

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private MainFrame frame;

    @Before
    public void openFlickeringSequence() throws Exception {
        File folder = temp.newFolder("sequence");
        for (int i = 0; i < COUNT; i++) {
            BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            // Even frames get grey level 90 and odd frames 150, so the level jumps by 60 at every
            // step.
            int level = i % 2 == 0 ? 90 : 150;
            g.setColor(new Color(level, level, level));
            g.fillRect(0, 0, 40, 30);
            ImageIO.write(image, "jpg", new File(folder, String.format("frame%02d.jpg", i)));
        }
        frame = FolderLoading.newWindow();
        frame.startWorker2();
        FolderLoading.open(frame, folder);
    }

    @After
    public void closeWindow() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    @Test
    public void deflickerSetsCorrectionsThatEvenOutTheBrightness() throws Exception {
        final PhotoList photos = frame.getPhotos();
        SwingUtilities.invokeAndWait(() -> frame.deflicker());
        FolderLoading.waitForCorrections(photos);
        double before = 0;
        double after = 0;
        // Starts at 1 because each frame is compared with the one before it.
        for (int i = 1; i < COUNT; i++) {
            assertNotNull("correction of frame " + i, photos.get(i).getRawProcessor());
            double measured = photos.get(i).getHistogramMean();
            double previous = photos.get(i - 1).getHistogramMean();
            before = Math.max(before, Math.abs(measured - previous));
            // The corrected brightness is the mean plus the correction value. For example, means
            // 0.3 and 0.5 with corrections +0.1 and -0.1 both give 0.4, a step of 0.
            after = Math.max(after, Math.abs(measured + photos.get(i).getRawProcessor().getValue()
                    - previous - photos.get(i - 1).getRawProcessor().getValue()));
        }
        assertTrue("step before " + before, before > 0.15);
        // Requires the largest step to shrink at least fourfold.
        assertTrue("step after " + after + ", before " + before, after < before / 4);
    }
}
