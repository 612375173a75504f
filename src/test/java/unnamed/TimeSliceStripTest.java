package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import solvazo.FolderLoading;
import solvazo.MainFrame;

/**
 * Behind the licence gate: the time-slice dialog, opened from the window's menu,
 * composes its strip from slices of the chosen folder's images (a folder opened in
 * the window) and writes it under the output name.
 */
public class TimeSliceStripTest {

    /**
     * Ten images give red levels 0 to 225 in steps of 25. Raising this above 11 makes i * 25
     * exceed 255, which the Color constructor rejects.
     */
    private static final int COUNT = 10;

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void stripIsMadeOfSlicesOfTheFolderImages() throws Exception {
        // a name shorter than the four letters that a blank prefix once cut off
        File folder = temp.newFolder("seq");
        for (int i = 0; i < COUNT; i++) {
            BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(new Color(i * 25, 0, 0));
            g.fillRect(0, 0, 60, 40);
            // Two-digit numbers keep the names' text order equal to their numeric order, e.g.
            // frame09 before frame10.
            ImageIO.write(image, "jpg", new File(folder, String.format("frame%02d.jpg", i)));
        }
        final MainFrame frame = FolderLoading.newWindow();
        // The dialog is handed back out of the event-thread lambda through a one-element array, as
        // the lambda can only use effectively final locals.
        final TimelapseExportDialog[] dialog = new TimelapseExportDialog[1];
        try {
            // opened in the window first: the folder holds the window's helper folders then, which are no images
            FolderLoading.open(frame, folder);
            SwingUtilities.invokeAndWait(() -> {
                // The dialog is opened by the last entry of menu 3, so reordering the menus or
                // that menu's entries breaks this lookup.
                JMenu tools = frame.getJMenuBar().getMenu(3);
                ((JMenuItem) tools.getMenuComponent(tools.getMenuComponentCount() - 1)).doClick();
                for (Window w : Window.getWindows()) {
                    // A disposed dialog from an earlier test can still be listed, so only a
                    // showing one is taken.
                    if (w instanceof TimelapseExportDialog && w.isShowing()) {
                        dialog[0] = (TimelapseExportDialog) w;
                    }
                }
                // If no dialog was found, this throws inside invokeAndWait and the test fails
                // there.
                dialog[0].setSourceFolder(folder);
            });
            // The preview is made off the test thread. After 20 s of polling it may still be null,
            // which the assertion below reports.
            long end = System.currentTimeMillis() + 20000;
            while (dialog[0].previewImage == null && System.currentTimeMillis() < end) {
                Thread.sleep(100);
            }
            // Folders the window made inside the source folder must not be counted as images.
            assertEquals("only the images are listed", COUNT, dialog[0].sourceFiles.length);
            BufferedImage strip = dialog[0].previewImage;
            assertNotNull(strip);
            // each slice comes from another image: the red levels along the strip differ
            Set<Integer> reds = new TreeSet<Integer>();
            // JPEG changes each level a little, so levels are grouped by 20. The sources' 0, 25,
            // 50 … 225 give groups 0, 1, 2, 3, 5, 6, 7, 8, 10, 11, all distinct.
            for (int x = 0; x < strip.getWidth(); x++) {
                reds.add(new Color(strip.getRGB(x, strip.getHeight() - 1), true).getRed() / 20);
            }
            for (int y = 0; y < strip.getHeight(); y++) {
                reds.add(new Color(strip.getRGB(strip.getWidth() - 1, y), true).getRed() / 20);
            }
            assertTrue("red levels " + reds, reds.size() >= 3);

            // the output name is typed with its extension; the export button writes the strip
            final File output = new File(temp.getRoot(), "strip.png");
            SwingUtilities.invokeAndWait(() -> {
                // The output field is found by its preset text, a path under the temporary root.
                // If no field matches, this throws.
                JTextField field = (JTextField) find(dialog[0].getContentPane(), JTextField.class, folder.getParent());
                field.setText(output.getPath());
                ((AbstractButton) find(dialog[0].getContentPane(), ExportAction.class, null)).doClick();
            });
            // the strip is written by the window's background task: read it once that is done
            dialog[0].app.backgroundTask.get(20, TimeUnit.SECONDS);
            BufferedImage written = ImageIO.read(output);
            assertNotNull(written);
            assertEquals(60, written.getWidth());
            assertEquals(40, written.getHeight());
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                // This is null when the dialog lookup failed, and the frame must still be
                // disposed.
                if (dialog[0] != null) {
                    dialog[0].dispose();
                }
                frame.dispose();
            });
        }
    }

    /** The text field whose text starts with the given text, or the button that has a listener of the given class. */
    private static Component find(Container container, Class<?> kind, String text) {
        // This searches depth-first and the first match wins. text is read only when kind is
        // JTextField.class, and then it must not be null, since startsWith(null) throws.
        for (Component child : container.getComponents()) {
            if (kind == JTextField.class && child instanceof JTextField && ((JTextField) child).getText().startsWith(text)) {
                return child;
            }
            if (child instanceof AbstractButton) {
                for (Object listener : ((AbstractButton) child).getActionListeners()) {
                    if (kind.isInstance(listener)) {
                        return child;
                    }
                }
            }
            if (child instanceof Container) {
                Component found = find((Container) child, kind, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
