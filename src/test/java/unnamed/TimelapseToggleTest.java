/*
 * Writes ten dark JPEG frames to a temporary folder and opens them in a new window whose worker is
 * already running. It then overwrites the first frame on disk with a white image and starts
 * playback on the event thread. Selecting the first check box must stop playback and clear the
 * second check box before setSelected returns. The first preview must read bright only after the
 * window's pending task is awaited. The finally block disposes the window even when an assertion
 * fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import solvazo.FolderLoading;
import solvazo.MainFrame;

/**
 * Behind the licence gate: turning on the export tab's first toggle (TimelapseToggleListener) stops the
 * playback and reloads the photos' previews from their files.
 */
public class TimelapseToggleTest {

    private static final int COUNT = 10;

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void firstToggleStopsThePlaybackAndReloadsThePreviews() throws Exception {
        File folder = temp.newFolder("sequence");
        for (int i = 0; i < COUNT; i++) {
            // A new TYPE_INT_RGB image is all black, so every preview starts near zero brightness.
            ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", new File(folder, "frame" + i + ".jpg"));
        }
        final MainFrame frame = FolderLoading.newWindow();
        try {
            frame.startWorker2();
            FolderLoading.open(frame, folder);
            assertEquals(COUNT, frame.getPhotos().size());
            // A black frame gives a centre value near 0; the bound of 50 leaves room for JPEG
            // loss.
            assertTrue(centre(frame.getPhotos().get(0).getEncodedPreview()) < 50);

            // the first photo changes on disk: only a reload shows it
            BufferedImage white = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = white.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 32, 24);
            g.dispose();
            // The write uses the file name the photo already holds, so only its pixels change, not
            // which photo it is.
            ImageIO.write(white, "jpg", new File(folder, frame.getPhotos().get(0).getFileName()));

            final ExportTab tab = frame.exportTab;
            // invokeAndWait makes the autoplay change run on the event thread before isRunning is
            // checked.
            SwingUtilities.invokeAndWait(() -> frame.setAutoPlay(true));
            assertTrue(frame.isRunning());

            SwingUtilities.invokeAndWait(() -> tab.firstCheckBox.setSelected(true));
            assertFalse(frame.isRunning());
            assertFalse(tab.secondCheckBox.isSelected());
            // The previews reload in a task that ends later, so the test waits for it before
            // reading the preview.
            FolderLoading.waitForTask(frame);
            // White gives about 255 in the low byte, so more than 200 allows for JPEG loss.
            assertTrue(centre(frame.getPhotos().get(0).getEncodedPreview()) > 200);
        } finally {
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        }
    }

    /**
     * Returns the low 8 bits of the packed RGB of the middle pixel, the blue channel; for a 32x24
     * image that pixel is (16, 12).
     */
    private static int centre(BufferedImage image) {
        return image.getRGB(image.getWidth() / 2, image.getHeight() / 2) & 0xFF;
    }
}
