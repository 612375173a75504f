/*
 * Hides the PreviewDialog it was created with whenever an action event arrives, for example when
 * it is attached to a close button.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class HideWindowListener implements ActionListener {
    @Override
    public void actionPerformed(final ActionEvent event) {
        this.window.setVisible(false);
    }

    public HideWindowListener(final PreviewDialog window) {
        this.window = window;
    }

    public final PreviewDialog window;

}
