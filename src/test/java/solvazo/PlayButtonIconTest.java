package solvazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The play button of the main window shows whether the sequence plays: its triangle is drawn
 * as an outline while it is off and filled with the accent colour while it is on. The test
 * builds the window itself, behind the licence gate.
 */
public class PlayButtonIconTest {

    private MainFrame frame;

    @Before
    public void buildWindow() throws Exception {
        frame = FolderLoading.newWindow();
    }

    @After
    public void closeWindow() throws Exception {
        if (frame != null) {
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        }
    }

    private BufferedImage paintPlayIcon() {
        Icon icon = frame.playToggle.getIcon();
        // The image is 4 px larger than the icon, which is painted at 0,0.
        BufferedImage image = new BufferedImage(icon.getIconWidth() + 4, icon.getIconHeight() + 4,
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        icon.paintIcon(frame.playToggle, g, 0, 0);
        g.dispose();
        return image;
    }

    @Test
    public void thePlayTriangleIsFilledWhilePlaying() throws Exception {
        final BufferedImage[] images = new BufferedImage[2];
        SwingUtilities.invokeAndWait(() -> {
            images[0] = paintPlayIcon();
            // Only the model's selection changes, and it is reset, so the images show the two
            // painted states and nothing is played.
            frame.playToggle.getModel().setSelected(true);
            images[1] = paintPlayIcon();
            frame.playToggle.getModel().setSelected(false);
        });
        // a point inside the triangle (3,2) (8,7) (3,13) of the unscaled icon
        int x = UiScale.getInstance().scaleInt(5);
        int y = UiScale.getInstance().scaleInt(7);
        // Alpha 0 means the inside is left unpainted while stopped.
        assertEquals("inside of the triangle while stopped", 0, images[0].getRGB(x, y) >>> 24);
        assertEquals(SolvaZoMain.accentColor.getRGB(), images[1].getRGB(x, y));
        boolean outline = false;
        // Any non-transparent pixel on this row counts as the outline.
        for (int i = 0; i < images[0].getWidth(); i++) {
            outline |= images[0].getRGB(i, y) >>> 24 != 0;
        }
        assertTrue("the triangle's outline while stopped", outline);
    }
}
