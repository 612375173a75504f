/*
 * Hands each action event, unchanged, to the held TimelapseOptionsPanel's onEnableToggled. The
 * target is fixed when the listener is constructed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the options panel.
 */
public class ForwardingActionListener2 implements ActionListener {
  public final TimelapseOptionsPanel handler;

  public ForwardingActionListener2(TimelapseOptionsPanel handler) {
    this.handler = handler;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    this.handler.onEnableToggled(e);
  }
}
