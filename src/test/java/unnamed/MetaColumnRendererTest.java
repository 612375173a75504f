/*
 * The test writes three blank frames and opens them in a new window. It sets value 12 of the
 * second photo to 5600 and refreshes the headers. On the event thread it renders that cell. The
 * renderer must be an ImageSource, and the cell's tooltip must equal the value's text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import solvazo.FolderLoading;
import solvazo.MainFrame;
import solvazo.PhotoTableModel;

/**
 * Behind the licence gate: the photo table draws the photos' text and number values (ImageSource) with
 * the full value as the cell's tooltip.
 */
public class MetaColumnRendererTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void valueColumnsShowTheValueAsTooltip() throws Exception {
        File folder = temp.newFolder("sequence");
        for (int i = 0; i < 3; i++) {
            ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", new File(folder, "frame" + i + ".jpg"));
        }
        final MainFrame frame = FolderLoading.newWindow();
        try {
            frame.startWorker2();
            FolderLoading.open(frame, folder);
            // Set before the headers are refreshed, so the refreshed table reads the new value.
            frame.getPhotos().get(1).setValue(12, Integer.valueOf(5600));
            SwingUtilities.invokeAndWait(() -> frame.refreshHeaders());
            // Lets any events queued by the refresh run before the renderer is read.
            SwingUtilities.invokeAndWait(() -> { });
            // the colour temperature, an integer value of the photos
            final int column = PhotoTableModel.metaColumnOffset + 12;
            // Slot 0 keeps the renderer and slot 1 the value's text, for the checks after the
            // event-thread block.
            final Object[] tip = new Object[2];
            SwingUtilities.invokeAndWait(() -> {
                TableCellRenderer renderer = frame.photoTable.getColumnModel().getColumn(column).getCellRenderer();
                tip[0] = renderer;
                Object value = frame.photoTable.getValueAt(1, column);
                // Row 1 is the photo given the value, rendered unselected and unfocused.
                Component cell = renderer.getTableCellRendererComponent(frame.photoTable, value, false, false, 1, column);
                tip[1] = value == null ? null : value.toString();
                // A failure here is thrown on the event thread and reaches the test wrapped by
                // invokeAndWait.
                assertEquals(tip[1], ((JComponent) cell).getToolTipText());
            });
            assertTrue(tip[0] instanceof ImageSource);
            // Integer 5600 prints as "5600".
            assertEquals("5600", tip[1]);
        } finally {
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        }
    }
}
