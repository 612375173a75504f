package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to its file dialog.
 *
 */
public class CloseActionListener implements ActionListener {

  /**
   * The associated dialog instance.
   */
  public final FileListDialog dispatcher;


  /**
   * Creates a new instance for a given file dialog.
   * @param a the dialog.
   */
  public CloseActionListener(FileListDialog a) {
    this.dispatcher = a;
  }


  /* ActionListener: Javadoc comment overridden. */
  @Override
  public void actionPerformed(ActionEvent e) {
    // Invoke back
    dispatcher.closeDialog(e);
  }
}
