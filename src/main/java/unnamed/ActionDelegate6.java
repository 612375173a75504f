/*
 * Adapts a SettingsPanel method to ActionListener by forwarding every action event to
 * saveSettings.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate6 implements ActionListener {
  public final SettingsPanel handler;

  @Override
  public void actionPerformed(ActionEvent a) {
    this.handler.saveSettings(a);
  }
  
  public ActionDelegate6(SettingsPanel a) {
    this.handler = a;
  }
}
