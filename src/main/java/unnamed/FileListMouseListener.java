package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes clicks on the list of a file dialog to the dialog.
 */
public class FileListMouseListener extends MouseAdapter {

  public final FileListDialog dialog;

  public FileListMouseListener(FileListDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    // Every click goes to the dialog, whatever the button or click count.
    dialog.handleListClick(e);
  }
}
