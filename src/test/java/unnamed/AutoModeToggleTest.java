/*
 * The test loads ten blank frames, starts auto play and ticks the lock box, and checks that both
 * took effect. It then selects the auto box on the event thread. Playback must stop and the lock
 * box must clear, while the auto box stays selected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
 * Behind the licence gate: turning on the control panel's auto mode (ToggleListener) stops the
 * playback and turns the lock mode off.
 */
public class AutoModeToggleTest {

    private static final int COUNT = 10;

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void autoModeStopsThePlaybackAndTheLockMode() throws Exception {
        File folder = temp.newFolder("sequence");
        for (int i = 0; i < COUNT; i++) {
            ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", new File(folder, "frame" + i + ".jpg"));
        }
        final MainFrame frame = FolderLoading.newWindow();
        try {
            // The worker is started before the folder opens, as in the other tests that open a
            // folder.
            frame.startWorker2();
            FolderLoading.open(frame, folder);
            // All ten frames must be loaded before playback is started.
            assertEquals(COUNT, frame.getPhotos().size());
            final ControlPanel panel = frame.controlPanel;
            SwingUtilities.invokeAndWait(() -> {
                frame.setAutoPlay(true);
                panel.getLockBox().setSelected(true);
            });
            assertTrue(frame.isRunning());
            assertTrue(panel.getLockBox().isSelected());

            // The assertions below run after invokeAndWait has returned, so they see whatever the
            // box's listeners changed while the selection was handled.
            SwingUtilities.invokeAndWait(() -> panel.getAutoBox().setSelected(true));
            assertFalse(frame.isRunning());
            assertFalse(panel.getLockBox().isSelected());
            assertTrue(panel.getAutoBox().isSelected());
        } finally {
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        }
    }
}
