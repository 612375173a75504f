/*
 * Forwards every action event to the panel's onStartClicked handler, so the panel's own method
 * does the work.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener4 implements ActionListener {

    public final TimelapseOptionsPanel2 delegate;

    public void actionPerformed(ActionEvent event) {

        delegate.onStartClicked(event);
    }

    public DelegatingActionListener4(TimelapseOptionsPanel2 delegate) {

        this.delegate = delegate;
    }
}
