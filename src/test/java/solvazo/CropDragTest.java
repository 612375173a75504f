/*
 * Checks that a mouse drag on the preview sets the selected row's crop in coordinates relative to
 * the drawn image, from 0 to 1. Before each test a fresh window with a background worker opens a
 * temporary folder of three 160 by 120 JPEGs, and the window is disposed afterwards.
 */
package solvazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import solvazo.photo.PreviewPanel;
import solvazo.photo.TimelapseSettings;


/**
 * Dragging the crop/pan rectangle on the preview, behind the licence gate.
 */
public class CropDragTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private MainFrame frame;

    @Before
    public void openFolder() throws Exception {
        File folder = temp.newFolder("sequence");
        for (int i = 0; i < 3; i++) {
            ImageIO.write(new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB), "jpg", new File(folder, "frame" + i + ".jpg"));
        }
        frame = FolderLoading.newWindow();
        frame.startWorker2();
        FolderLoading.open(frame, folder);
    }

    @After
    public void closeWindow() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    private static void mouse(Component c, int id, int x, int y) {
        // Dispatched synchronously with button 1, one click and no modifiers, so the preview's own
        // mouse listeners handle it at once.
        c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    public void aCropDragOnThePreviewSetsTheRowsCropWithin0To1() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.getPhotoTable().getSelectionModel().setSelectionInterval(1, 1));
        final PreviewPanel preview = frame.getPhotoList().previewPanel;
        long end = System.currentTimeMillis() + 10000;
        // Waits up to 10 seconds for the preview to show row 1 and build its overlay; the test
        // goes on even if the time runs out.
        while (!(preview.currentIndex == 1 && preview.overlayList != null) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // Painting at once before the static offsets and size are read, so that they describe this
        // image as drawn.
        SwingUtilities.invokeAndWait(() -> preview.paintImmediately(0, 0, preview.getWidth(), preview.getHeight()));
        final int left = PreviewPanel.offsetLeftPx;
        final int top = PreviewPanel.offsetTopPx;
        final int w = PreviewPanel.drawWidth;
        final int h = PreviewPanel.drawHeight;
        SwingUtilities.invokeAndWait(() -> {
            // Press at a quarter of the width and half the height, drag to half the width and full
            // height, and release 50 px past both far edges; the test expects 0.25 and 0.5 from
            // the press and exactly 1.0 for both far edges.
            mouse(preview, MouseEvent.MOUSE_PRESSED, left + w / 4, top + h / 2);
            mouse(preview, MouseEvent.MOUSE_DRAGGED, left + w / 2, top + h);
            mouse(preview, MouseEvent.MOUSE_RELEASED, left + w + 50, top + h + 50);
        });
        TimelapseSettings crop = frame.getPhotos().get(1).getSettings();
        assertTrue(crop.isEnabled());
        // The 0.02 tolerance allows for the integer rounding of w / 4 and h / 2 into pixel
        // positions.
        assertEquals(0.25, crop.getFirst(), 0.02);
        assertEquals(0.5, crop.getSecond(), 0.02);
        assertEquals(1.0, crop.getThird(), 1e-6);
        assertEquals(1.0, crop.getFourth(), 1e-6);
    }
}
