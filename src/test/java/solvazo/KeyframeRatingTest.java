/*
 * Builds the main window by hand over five gray JPEG files in a temporary folder, then drives the
 * photo table's model, its cell editors and the rating action on the event thread and reads the
 * results back from the table. Each test works on a freshly opened folder and the window is
 * disposed afterwards; the first test checks that values between two keyframes are interpolated,
 * and the others cover a rejected decimal entry, the keyframe check box and a rating.
 */
package solvazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.NumericCellEditor;

/**
 * Keyframes, interpolation between them and ratings, behind the licence gate:
 * the test builds the main window itself and opens a folder of five images.
 */
public class KeyframeRatingTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Kept as a field so the interpolation test can call applyColumnEdit on the same instance the
     * window was built with.
     */
    private SolvaZoMain main;

    private MainFrame frame;

    @Before
    public void openFolderOfFiveImages() throws Exception {
        File folder = temp.newFolder("sequence");
        for (int i = 0; i < 5; i++) {
            BufferedImage image = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
            image.getGraphics().setColor(Color.GRAY);
            image.getGraphics().fillRect(0, 0, 32, 24);
            ImageIO.write(image, "jpg", new File(folder, "frame" + i + ".jpg"));
        }
        main = new SolvaZoMain();
        // The static fields are assigned by hand because this test constructs the window itself
        // instead of calling FolderLoading.newWindow as PreviewPlaybackTest does.
        SolvaZoMain.instance = main;
        SwingUtilities.invokeAndWait(() -> {
            frame = new MainFrame(main);
            SolvaZoMain.mainWindow = frame;
            frame.setVisible(true);
        });
        // The worker is started before the folder is opened, and the assertion then checks that
        // each of the five written files became a photo row.
        frame.startWorker2();
        FolderLoading.open(frame, folder);
        assertEquals(5, frame.getPhotos().size());
    }

    @After
    public void closeWindow() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    @Test
    public void twoKeyframesGiveTheRowsBetweenThemInterpolatedValues() throws Exception {
        final int column = 4;
        // The table column is the model column shifted by PhotoTableModel.metaColumnOffset, while
        // applyColumnEdit is given the unshifted column 4.
        final int tableColumn = column + PhotoTableModel.metaColumnOffset;
        SwingUtilities.invokeAndWait(() -> {
            PhotoTableModel model = frame.getToolPanel();
            double[] values = { 0.0, 0.0, 0.3, 1.0, 1.0 };
            for (int row = 0; row < 5; row++) {
                model.setValueAt(Double.valueOf(values[row]), row, tableColumn);
            }
            // rows 1 and 3 are the keyframes; the first and the last row end the curve
            model.setValueAt(Boolean.TRUE, 1, 0);
            model.setValueAt(Boolean.TRUE, 3, 0);
            // Running inside the same invokeAndWait makes the edits and the interpolation finish
            // on the event thread before the assertions read the table.
            main.applyColumnEdit(frame.getPhotos(), 4, column);
        });
        // Keyframe rows 1 and 3 hold 0.0 and 1.0, so row 2, halfway between them, becomes 0.5 in
        // place of the 0.3 written above, while rows 0 and 4 keep their values.
        double[] expected = { 0.0, 0.0, 0.5, 1.0, 1.0 };
        for (int row = 0; row < 5; row++) {
            assertEquals("row " + row, expected[row], ((Number) frame.getToolPanel().getValueAt(row, tableColumn)).doubleValue(), 1e-6);
        }
    }

    @Test
    public void anUnreadableValueEndsTheEditAndClosesItsPopup() throws Exception {
        final int tableColumn = 4 + PhotoTableModel.metaColumnOffset;
        SwingUtilities.invokeAndWait(() -> {
            frame.getToolPanel().setValueAt(Double.valueOf(0.3), 2, tableColumn);
            JTable table = frame.getPhotoTable();
            // the window's editor of decimal values, as the table hands it a cell
            NumericCellEditor editor = (NumericCellEditor) table.getDefaultEditor(Double.class);
            // The editor takes a view column, so the model column is converted; opening it on row
            // 2 is expected to show its popup.
            editor.getTableCellEditorComponent(table, Double.valueOf(0.3), true, 2, table.convertColumnIndexToView(tableColumn));
            assertTrue(editor.popup.isVisible());
            editor.textField.setText("x");
            // The text "x" is not a number, so stopCellEditing returns false, the popup and glass
            // pane are hidden and the model keeps 0.3.
            assertFalse(editor.stopCellEditing());
            assertFalse(editor.popup.isVisible());
            assertFalse(editor.glassPane.isVisible());
            assertEquals(0.3, ((Number) frame.getToolPanel().getValueAt(2, tableColumn)).doubleValue(), 1e-9);
        });
    }

    @Test
    public void aClickOnTheKeyframeBoxMakesTheRowAKeyframe() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JTable table = frame.getPhotoTable();
            // The keyframe column's editor is a button, so clicking it toggles row 2 the way a
            // user click would.
            table.editCellAt(2, 0);
            ((AbstractButton) table.getEditorComponent()).doClick();
        });
        assertEquals(Boolean.TRUE, frame.getPhotoTable().getValueAt(2, 0));
        // Row 1 stays false, showing that only the clicked row changed.
        assertEquals(Boolean.FALSE, frame.getPhotoTable().getValueAt(1, 0));
    }

    @Test
    public void aRatingSetOnARowShowsInTheTable() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            frame.getPhotoTable().getSelectionModel().setSelectionInterval(2, 2);
            // Rating the selected row 2 with 3 stores that state on the photo and also marks the
            // row as a keyframe, while row 1 is left as it was.
            frame.toggleRating(3);
        });
        assertEquals(Boolean.TRUE, frame.getPhotoTable().getValueAt(2, 0));
        assertEquals(Boolean.FALSE, frame.getPhotoTable().getValueAt(1, 0));
        assertEquals(3, frame.getPhotos().get(2).getState());
    }
}
