/*
 * Forwards each action event unchanged to the apply handler of the TimelapsePanel given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener3 implements ActionListener {

    public final TimelapsePanel target;
    
    @Override
    public void actionPerformed(ActionEvent e) {
        target.onApplyPressed(e);
    }

    public DelegatingActionListener3(TimelapsePanel target) {
        super();
        this.target = target;
    }

}
