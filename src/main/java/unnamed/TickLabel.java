package unnamed;

import javax.swing.JLabel;

/**
 * A label of a {@link LogarithmicSlider}'s scale, in the slider's font and colour.
 */
public class TickLabel extends JLabel implements LabelComponent {

    private static final long serialVersionUID = 1L;

    public TickLabel(LogarithmicSlider slider, String text, int alignment) {
        super(text, alignment);
        // Font and colour are copied once; later changes to the slider do not reach the label.
        setFont(slider.getFont());
        setForeground(slider.getForeground());
    }
}
