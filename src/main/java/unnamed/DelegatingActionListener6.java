/*
 * Adapts an ActionListener callback to a controller: each action event is passed unchanged to the
 * controller's closeDialog method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener6 implements ActionListener {
    public final ActionController delegate;

    @Override
    public void actionPerformed(ActionEvent event) {
        delegate.closeDialog(event);
    }

    public DelegatingActionListener6(ActionController controller) {
        delegate = controller;
    }
}
