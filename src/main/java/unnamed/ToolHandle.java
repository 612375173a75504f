package unnamed;

import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.TransferHandler;

/**
 * The handle from which the files of the photos on display are dragged out of the window, to other
 * programs, as a list of files ({@link FileListTransferable}). It is a list of one row that shows the
 * first of the files ({@link ThumbnailCellRenderer}) and is never left selected
 * ({@link ClearSelectionListener2}). The window shows it in its status bar and sets its files when the
 * photos are listed.
 */
@SuppressWarnings("serial")
public class ToolHandle extends JList<Object> {

    /** The files a drag hands over; the row shows the first. */
    public List<File> items = new ArrayList<File>();

    public ToolHandle() {
        setCellRenderer(new ThumbnailCellRenderer(this));
        addListSelectionListener(new ClearSelectionListener2(this));
        setDragEnabled(true);
        setTransferHandler(new TransferHandler() {
            @Override
            public int getSourceActions(JComponent c) {
                // Offers only copying, so a drop target cannot move the files away.
                return COPY;
            }

            @Override
            protected Transferable createTransferable(JComponent c) {
                // With no files no drag starts; the list is copied, so later changes to items
                // leave a drag under way as it was.
                return items.isEmpty() ? null : new FileListTransferable(ToolHandle.this, new ArrayList<File>(items));
            }
        });
        setEnabled(false);
    }
}
