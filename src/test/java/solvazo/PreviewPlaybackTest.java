/*
 * Writes four JPEG files, each filled with its own color, opens them in a window made by
 * FolderLoading.newWindow and checks how the table selection, the slider, the preview panel and
 * playback follow each other. Since previews and playback run off the event thread, the tests wait
 * with waitFor, which polls a condition and flushes the Swing event queue between checks until it
 * holds or a time limit passes. Playback is checked for increasing frame values, for ending at the
 * last frame and for not starting again.
 */
package solvazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import solvazo.photo.PreviewPanel;

/**
 * Preview, slider and playback, behind the licence gate: the test builds the
 * main window itself and opens a folder of images it writes.
 */
public class PreviewPlaybackTest {

    /**
     * Number of images written; COUNT - 1 is also the last frame the playback test expects to
     * reach.
     */
    private static final int COUNT = 4;

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private MainFrame frame;

    @Before
    public void openFolderOfImages() throws Exception {
        File folder = temp.newFolder("sequence");
        for (int i = 0; i < COUNT; i++) {
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    image.setRGB(x, y, colorOf(i).getRGB());
                }
            }
            ImageIO.write(image, "jpg", new File(folder, "frame" + i + ".jpg"));
        }
        // The first test runs only after the worker is started and all COUNT files have become
        // photo rows.
        frame = FolderLoading.newWindow();
        frame.startWorker2();
        FolderLoading.open(frame, folder);
        assertEquals(COUNT, frame.getPhotos().size());
    }

    @After
    public void closeWindow() throws Exception {
        // The frame is null when setup failed before newWindow returned, so dispose is skipped.
        if (frame != null) {
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        }
    }

    /**
     * Gives each image a distinct color whose channels stay within 0 to 255 for i from 0 to 3; for
     * example i = 2 gives (160, 100, 70) and i = 3 gives (220, 50, 90).
     */
    private static Color colorOf(int i) {
        return new Color(40 + 60 * i, 200 - 50 * i, 30 + 20 * i);
    }

    /**
     * Checks the condition every 20 ms and throws an AssertionError once the given milliseconds
     * have passed.
     */
    private static void waitFor(String what, long millis, Check check) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!check.ok()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
            // The empty invokeAndWait runs only after the events already queued on the event
            // thread, so the next check sees their results.
            SwingUtilities.invokeAndWait(() -> {
            });
        }
    }

    /**
     * Unlike Runnable or Supplier, this lets a check lambda throw a checked exception.
     */
    private interface Check {
        boolean ok() throws Exception;
    }

    @Test
    public void selectingARowShowsItsImageAndMovesTheSlider() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.getPhotoTable().getSelectionModel().setSelectionInterval(2, 2));
        final PreviewPanel preview = frame.getPhotoList().previewPanel;
        // Both the index and the overlay image are awaited because the preview is loaded
        // asynchronously after the selection changes.
        waitFor("image 2 in the preview", 10000, () -> preview.currentIndex == 2 && preview.overlayList != null);
        assertEquals(2, frame.getSlider().getValue());
        BufferedImage shown = preview.overlayList;
        // JPEG is lossy, so the center pixel is compared with a tolerance below 20 per channel
        // rather than exactly.
        Color center = new Color(shown.getRGB(shown.getWidth() / 2, shown.getHeight() / 2));
        Color expected = colorOf(2);
        assertTrue("shown " + center + ", expected " + expected,
                Math.abs(center.getRed() - expected.getRed()) < 20
                        && Math.abs(center.getGreen() - expected.getGreen()) < 20
                        && Math.abs(center.getBlue() - expected.getBlue()) < 20);
    }

    @Test
    public void movingTheSliderSelectsTheRow() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            frame.getSlider().setValue(3);
            // The synthetic button-1 release is what makes the slider's new value 3 select the
            // row, leaving a single selected row.
            frame.getSlider().dispatchEvent(new MouseEvent(frame.getSlider(), MouseEvent.MOUSE_RELEASED,
                    System.currentTimeMillis(), 0, 10, 5, 1, false, MouseEvent.BUTTON1));
        });
        waitFor("row 3 selected", 10000, () -> frame.getPhotoTable().getSelectedRow() == 3);
        assertEquals(1, frame.getPhotoTable().getSelectedRowCount());
    }

    @Test
    public void aSingleClickOnTheSliderKeepsSeveralSelectedRows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            frame.getPhotoTable().getSelectionModel().setSelectionInterval(1, 3);
            // A plain click, without a value change, must not reduce the selection of rows 1 to 3.
            frame.getSlider().dispatchEvent(new MouseEvent(frame.getSlider(), MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), 0, 10, 5, 1, false, MouseEvent.BUTTON1));
        });
        assertEquals(3, frame.getPhotoTable().getSelectedRowCount());
    }

    @Test
    public void playingAdvancesTheFrameAndStopsAtTheEnd() throws Exception {
        // make the previews of all photos first (the play stops at a photo without one)
        SwingUtilities.invokeAndWait(() -> frame.previewSelectedPhoto());
        // Previews are done only when the busy flag is cleared and the task queue is both empty
        // and not running.
        waitFor("the previews", 20000, () -> !frame.busy2 && MainFrame.taskQueue.isEmpty() && !MainFrame.taskQueue.isRunning());
        for (int i = 0; i < COUNT; i++) {
            assertTrue("preview of photo " + i, frame.getPhotos().get(i).hasPreviewBytes());
        }
        final List<Integer> shown = new ArrayList<Integer>();
        SwingUtilities.invokeAndWait(() -> {
            frame.getPhotoTable().getSelectionModel().setSelectionInterval(0, 0);
            frame.getSlider().setValue(0);
            // Records every slider value that playback shows, in order.
            frame.getSlider().addChangeListener(e -> shown.add(frame.getSlider().getValue()));
            frame.playToggle.doClick();
        });
        // Either condition is accepted because a short playback may already have shown frames
        // before the worker is seen running.
        waitFor("the playback to start", 10000, () -> frame.isWorkerRunning() || !shown.isEmpty());
        waitFor("the playback to end", 20000, () -> !frame.isWorkerRunning() && !frame.playToggle.isSelected());
        assertNotNull(frame.currentTask3);
        // The last frame must appear after at least one earlier value, and every value up to it
        // must be larger than the one before.
        assertTrue("frames shown: " + shown, shown.indexOf(COUNT - 1) > 0);
        for (int i = 1; i <= shown.indexOf(COUNT - 1); i++) {
            assertTrue("frames shown: " + shown, shown.get(i) > shown.get(i - 1));
        }
        int changes = shown.size();
        // Waiting half a second and flushing the event queue must not add values, which would mean
        // that playback started again from the beginning.
        Thread.sleep(500);
        SwingUtilities.invokeAndWait(() -> {
        });
        assertEquals("no loop: " + shown, changes, shown.size());
        assertFalse(frame.isWorkerRunning());
    }
}
