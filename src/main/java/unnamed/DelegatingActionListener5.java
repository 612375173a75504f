package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener5 implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.nudgeStartSliderUp(e);
    }

    public final TimelapseExportDialog owner;

    public DelegatingActionListener5(TimelapseExportDialog owner) {
        this.owner = owner;
    }
}
