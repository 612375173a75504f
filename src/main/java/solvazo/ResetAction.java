/*
 * Swing action that stops the main frame's playback each time it fires; the constructor sets no
 * name or icon.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ResetAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.stopPlayback();
    }
    final MainFrame frame;

    public ResetAction(MainFrame a) {
        super();
        this.frame = a;
    }
}
