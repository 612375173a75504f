/*
 * Routes action events from a Swing control to the playback panel, handing each event unchanged to
 * the panel's thirdArrowButtonActionPerformed method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ForwardingActionListener11 implements ActionListener {
    public final PlaybackControlPanel handler;

    @Override
    public void actionPerformed(ActionEvent event) {
        handler.thirdArrowButtonActionPerformed(event);
    }

    public ForwardingActionListener11(PlaybackControlPanel panel) {
        handler = panel;
    }
}
