package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate7 implements ActionListener {
    public final SettingsPanel target;
    
    public ActionDelegate7(SettingsPanel outer) {
        this.target = outer;
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        this.target.closeDialog(e);
    }
}
