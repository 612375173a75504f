/*
 * Offers a list of files for drag-and-drop or clipboard transfer under a single flavor, the Java
 * file-list flavor. The flavor query and getTransferData share one rule: only javaFileListFlavor
 * is accepted.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.util.List;

public class FileListTransferable implements Transferable {

    private List<File> files;

    public final ToolHandle owner;

    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * up in the transferred data.
     */
    public FileListTransferable(ToolHandle owner, List files) {
        this.owner = owner;
        this.files = files;
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return flavor.equals(DataFlavor.javaFileListFlavor);
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[]{DataFlavor.javaFileListFlavor};
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        // Any other flavor fails with UnsupportedFlavorException, as the Transferable contract
        // expects, instead of returning the list.
        if (!isDataFlavorSupported(flavor))
            throw new UnsupportedFlavorException(flavor);

        return files;
    }
}
