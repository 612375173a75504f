/*
 * Writes six grey JPEGs whose brightness follows LEVELS, opens them in a window with its worker
 * started, calls the frame's smooth command, and waits until every photo has a correction. A
 * photo's measured value is its histogram mean, and its smoothed value is that mean plus its
 * correction. The second difference a − 2b + c of three neighbours measures how far they bend from
 * a straight line. It must exceed 0.3 before smoothing and fall below 0.01 after, and the first
 * photo's correction must stay near zero.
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
 * Smoothing (the side panel's smooth button) on six photos of uneven brightness, behind the licence gate: the
 * brightness is measured (RenderWorker), then each photo gets the correction that puts it on the smoothed line.
 */
public class SmoothingTest {

    /**
     * The levels go up and down in turn, so neighbouring photos lie far from a straight line.
     */
    private static final int[] LEVELS = { 60, 140, 90, 200, 70, 160 };

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private MainFrame frame;

    @Before
    public void openUnevenSequence() throws Exception {
        File folder = temp.newFolder("sequence");
        for (int i = 0; i < LEVELS.length; i++) {
            BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(new Color(LEVELS[i], LEVELS[i], LEVELS[i]));
            g.fillRect(0, 0, 40, 30);
            // The names frame00 to frame05 sort in LEVELS order, so photo i has level LEVELS[i].
            ImageIO.write(image, "jpg", new File(folder, String.format("frame%02d.jpg", i)));
        }
        frame = FolderLoading.newWindow();
        // The worker is started before the folder is opened.
        frame.startWorker2();
        FolderLoading.open(frame, folder);
    }

    @After
    public void closeWindow() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    @Test
    public void smoothingGivesEachPhotoTheCorrectionOntoTheSmoothedLine() throws Exception {
        final PhotoList photos = frame.getPhotos();
        SwingUtilities.invokeAndWait(() -> frame.smooth());
        // The corrections are computed in the background, so the test waits for them before
        // reading any photo.
        FolderLoading.waitForCorrections(photos);
        double unevenBefore = 0;
        double unevenAfter = 0;
        for (int i = 0; i < LEVELS.length; i++) {
            assertNotNull("correction of photo " + i, photos.get(i).getRawProcessor());
            assertNotNull("brightness of photo " + i, photos.get(i).getHistogramMean());
        }
        // six photos are smoothed onto a straight line: the steps between neighbours become equal
        for (int i = 1; i < LEVELS.length - 1; i++) {
            // For points on a straight line the second difference is zero. For example, 1, 2, 3
            // gives 1 − 4 + 3 = 0.
            unevenBefore = Math.max(unevenBefore, Math.abs(measured(photos, i - 1) - 2 * measured(photos, i)
                    + measured(photos, i + 1)));
            unevenAfter = Math.max(unevenAfter, Math.abs(smoothed(photos, i - 1) - 2 * smoothed(photos, i)
                    + smoothed(photos, i + 1)));
        }
        assertTrue("unevenness before " + unevenBefore, unevenBefore > 0.3);
        assertTrue("unevenness after " + unevenAfter, unevenAfter < 0.01);
        // The first photo anchors the line, so its smoothed value equals its measured value.
        assertTrue(Math.abs(smoothed(photos, 0) - measured(photos, 0)) < 0.01);
    }

    private static double measured(PhotoList photos, int i) {
        return photos.get(i).getHistogramMean();
    }

    private static double smoothed(PhotoList photos, int i) {
        // The correction is an offset added to the measured mean.
        return photos.get(i).getHistogramMean() + photos.get(i).getRawProcessor().getValue();
    }
}
