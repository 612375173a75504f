/*
 * Forwards every action event it receives, unchanged, to the dialog's confirm method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate10 implements ActionListener {
    public final ChoiceDialog target;

    public ActionDelegate10(ChoiceDialog c) { target = c; }

    @Override
    public void actionPerformed(ActionEvent e) { target.confirm(e); }
}
