/*
 * Writes four one-colour JPEGs, opens their folder in a window, and opens the render dialog
 * (TimelapseDialog) through the navigator's showOrRender. The test then checks, in order, the
 * first frame's preview, the preview after moving the slider to index 2, and the preview after
 * moving back to index 0. Two polling helpers back these checks. waitForPreview waits until the
 * dialog's thumbnailCache holds a file name. assertShows paints the preview panel until its centre
 * pixel matches a colour.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import solvazo.FolderLoading;
import solvazo.MainFrame;

/**
 * Behind the licence gate: the render dialog (TimelapseDialog) of an opened folder shows the preview of the
 * frame chosen with its slider, which PreviewLoader loads.
 */
public class RenderPreviewTest {

    /**
     * The colours differ by a full channel, so JPEG noise stays well inside the tolerance of 40 in
     * assertShows. Colour index i is written as file i+1, so index 2 (blue) becomes 0003.jpg.
     */
    private static final Color[] COLOURS = { Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW };

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Stays null if the test fails before the window is built, which is why closeWindow checks it.
     */
    private MainFrame frame;

    @After
    public void closeWindow() throws Exception {
        // Disposing on the event thread keeps the Swing work off the test thread.
        if (frame != null) {
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        }
    }

    @Test
    public void sliderShowsPreviewOfChosenFrame() throws Exception {
        File folder = tmp.newFolder("sequence");
        // Each image is filled whole with one colour, so the middle of its scaled preview has that
        // colour too.
        for (int i = 0; i < COLOURS.length; i++) {
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(COLOURS[i]);
            g.fillRect(0, 0, 64, 48);
            g.dispose();
            // The four-digit names make file order follow COLOURS order.
            ImageIO.write(image, "jpg", new File(folder, String.format("%04d.jpg", i + 1)));
        }
        frame = FolderLoading.newWindow();
        FolderLoading.open(frame, folder);

        // the render command opens the render dialog on the folder shown
        SwingUtilities.invokeAndWait(() -> frame.navigator.showOrRender(new File(frame.getCurrentPath()), false, true,
                frame.getCurrentPath(), folder.getParentFile(), false));
        // A one-element array lets the lambda run on the event thread and hand the dialog back to
        // the test thread.
        final TimelapseDialog[] dialog = new TimelapseDialog[1];
        SwingUtilities.invokeAndWait(() -> {
            // Every window is scanned, and the last showing TimelapseDialog is kept.
            for (Window window : Window.getWindows()) {
                if (window instanceof TimelapseDialog && window.isShowing()) {
                    dialog[0] = (TimelapseDialog) window;
                }
            }
        });
        assertNotNull(dialog[0]);
        // The first frame is previewed without any slider move, so the test waits for it to be
        // cached before reading its size and status.
        waitForPreview(dialog[0], "0001.jpg");
        // The size is taken from the loaded image, so it must match the 64 by 48 pixels written
        // above.
        assertEquals(new java.awt.Dimension(64, 48), dialog[0].imageSize);
        assertTrue(dialog[0].statusLabel.getText().contains("JPG"));
        assertShows(dialog[0], Color.RED);

        // Slider value 2 is the third frame, 0003.jpg, which is blue.
        SwingUtilities.invokeAndWait(() -> dialog[0].previewSlider.setValue(2));
        waitForPreview(dialog[0], "0003.jpg");
        assertShows(dialog[0], Color.BLUE);

        // back to a frame shown before: its preview comes from the dialog's cache
        SwingUtilities.invokeAndWait(() -> dialog[0].previewSlider.setValue(0));
        // No wait is needed here, because assertShows itself polls until the cached preview is
        // painted.
        assertShows(dialog[0], Color.RED);
    }

    private static void waitForPreview(TimelapseDialog dialog, String name) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!dialog.thumbnailCache.containsKey(name) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // This check is repeated after the loop so that a timeout fails the test instead of
        // passing silently.
        assertTrue(dialog.thumbnailCache.containsKey(name));
    }

    /** Paints the preview panel until its middle has the colour of the frame (the loader ends on the event thread). */
    private static void assertShows(final TimelapseDialog dialog, Color colour) throws Exception {
        // The variable is kept outside the loop so that a failure reports the last colour seen.
        Color middle = null;
        long end = System.currentTimeMillis() + 30000;
        do {
            // A new image is made on each pass at the panel's current size, so the panel must
            // already be laid out with a non-zero size, because BufferedImage rejects zero
            // dimensions.
            final BufferedImage shot = new BufferedImage(dialog.previewPanel.getWidth(),
                    dialog.previewPanel.getHeight(), BufferedImage.TYPE_INT_RGB);
            SwingUtilities.invokeAndWait(() -> {
                Graphics2D g = shot.createGraphics();
                dialog.previewPanel.paint(g);
                g.dispose();
            });
            middle = new Color(shot.getRGB(shot.getWidth() / 2, shot.getHeight() / 2));
            // Each channel may differ by up to 39. For example, a read of (230, 20, 15) still
            // counts as RED.
            if (Math.abs(middle.getRed() - colour.getRed()) < 40 && Math.abs(middle.getGreen() - colour.getGreen()) < 40
                    && Math.abs(middle.getBlue() - colour.getBlue()) < 40) {
                return;
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        // This is reached only after the 30-second deadline has passed without a match.
        throw new AssertionError("preview shows " + middle);
    }
}
