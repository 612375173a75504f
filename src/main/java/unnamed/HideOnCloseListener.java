package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes a file dialog the way its close button does.
 */
public class HideOnCloseListener extends WindowAdapter {

  public final FileListDialog dialog;

  public HideOnCloseListener(FileListDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void windowClosing(WindowEvent e) {
    // closeDialog is given null for its event, so it must accept null.
    dialog.closeDialog(null);
  }
}
