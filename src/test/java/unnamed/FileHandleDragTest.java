/*
 * The test writes three frames of different colours into a folder and checks that the window's
 * file handle is disabled before anything is open. After the folder opens, it reads the handle's
 * single row and its rendered text, and selects that row. On the event thread it exports to a
 * private clipboard. It then checks that the handle is enabled, that the selection was cleared,
 * and that the exported file list holds exactly the three files of the folder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import solvazo.FolderLoading;
import solvazo.MainFrame;

/**
 * Behind the licence gate: once a folder is opened in the window, the file handle in the status bar
 * shows the first of its photos and a drag from it hands over the files of the photos listed.
 */
public class FileHandleDragTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void dragFromTheHandleHandsOverTheListedPhotos() throws Exception {
        File folder = temp.newFolder("sequence");
        List<String> names = new ArrayList<String>();
        // The names come out as frame00 to frame02, already in sorted order, so they can be
        // compared with the sorted drop.
        for (int i = 0; i < 3; i++) {
            BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(new Color(i * 80, 60, 0));
            g.fillRect(0, 0, 40, 30);
            String name = String.format("frame%02d.jpg", i);
            ImageIO.write(image, "jpg", new File(folder, name));
            names.add(name);
        }
        final MainFrame frame = FolderLoading.newWindow();
        try {
            final ToolHandle handle = frame.fileHandle;
            assertFalse("no photos, no drag", handle.isEnabled());
            FolderLoading.open(frame, folder);

            // A private clipboard receives the export, so the system clipboard is left alone.
            final Clipboard target = new Clipboard("drop");
            final String[] rowText = new String[1];
            // Slot 0 holds the row count and slot 1 the selected index read back after selecting.
            final int[] state = new int[2];
            SwingUtilities.invokeAndWait(() -> {
                state[0] = handle.getModel().getSize();
                // Row 0 is rendered unselected and unfocused, and the JLabel's text is kept for
                // the later comparison.
                rowText[0] = ((JLabel) handle.getCellRenderer().getListCellRendererComponent(handle,
                        handle.getModel().getElementAt(0), 0, false, false)).getText();
                handle.setSelectedIndex(0);
                // Reading the index right after setting it shows whether the handle drops the
                // selection at once; -1 is expected.
                state[1] = handle.getSelectedIndex();
                // Runs the handler's copy export synchronously into the private clipboard.
                handle.getTransferHandler().exportToClipboard(handle, target, TransferHandler.COPY);
            });
            assertTrue(handle.isEnabled());
            assertEquals("one row", 1, state[0]);
            assertEquals("the row is not left selected", -1, state[1]);

            List<?> dropped = (List<?>) target.getContents(null).getTransferData(DataFlavor.javaFileListFlavor);
            List<String> droppedNames = new ArrayList<String>();
            for (Object file : dropped) {
                assertTrue(((File) file).isFile());
                // Both sides are made canonical, so a temp path reached through a link still
                // matches.
                assertEquals(folder.getCanonicalFile(), ((File) file).getParentFile().getCanonicalFile());
                droppedNames.add(((File) file).getName());
            }
            // Sorting a copy makes the check independent of the order in which the files were
            // handed over.
            Collections.sort(droppedNames);
            assertEquals(names, droppedNames);
            // The unsorted list is used here, so the row must show the path of the first file in
            // handed-over order.
            assertEquals("the row shows the first file", dropped.get(0).toString(), rowText[0]);
            assertTrue(Arrays.asList(target.getAvailableDataFlavors()).contains(DataFlavor.javaFileListFlavor));
        } finally {
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }
}
