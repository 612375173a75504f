package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder4 implements ActionListener {
  /**
 * <p>Constructor for class ActionForwarder4.</p>
 *
 *@param owner  a {@link TimelapseInfoPanel} object.
 */
public ActionForwarder4(TimelapseInfoPanel owner) {
    this.owner = owner;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    this.owner.onCloseClicked(e);
  }

  public final TimelapseInfoPanel owner;
}
