package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keeps the slider values of a {@link SliderPanel} and lets the user set them.
 */
public class SelectNoneAction implements ActionListener {
    public final SliderPanel owner;

    public SelectNoneAction(SliderPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Passes -1 for all three values and true for the flag, where the pan action passes false.
        owner.applyValues(-1, -1, -1, true);
    }
}
