package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the file selected in its file dialog.
 */
public class OpenActionListener implements ActionListener {

  public final FileListDialog dispatcher;

  public OpenActionListener(FileListDialog a) {
    this.dispatcher = a;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Each action is passed on; which file is selected is for the dialog.
    dispatcher.openSelectedFile(e);
  }
}
