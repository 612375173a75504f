package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClearSelectionListener
implements ActionListener {
    public final ExportTab panel;

    @Override
    public void actionPerformed(ActionEvent event) {
        this.panel.primaryToggle.setSelected(false);
        this.panel.secondaryToggle.setSelected(false);
    }

    public ClearSelectionListener(ExportTab panel) {
        this.panel = panel;
    }
}
