package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sets the sliders of a {@link SliderPanel} for a pan.
 */
public class SelectPanAction implements ActionListener {
    public final SliderPanel owner;

    public SelectPanAction(SliderPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Fixed values 50, 0 and 60, with the flag false.
        owner.applyValues(50, 0, 60, false);
    }
}
