/*
 * Checks the editor's text again on every insert, removal or attribute change of the document. It
 * paints the panel border red when the text does not parse or lies outside minValue..maxValue, and
 * black otherwise. The min and max labels each turn red when their own bound is crossed and grey
 * when it holds.
 */
package unnamed;

import java.awt.Color;

import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Validation listener for a ranged field of {@link NumericCellEditor}.
 */
public class RangeFieldValidator implements DocumentListener {
    private void validateRange() {
        double number = 0;
        // The type of the current value picks the parser; if it is neither Integer nor Double,
        // number stays 0 and is range-checked as 0.
        if (panel.textField.getValue() instanceof Integer) {
            try {
                String input = panel.textField.getText();

                input = NumericCellEditor.removeChar(input, ',');

                number = Integer.valueOf(input.trim());
            } catch (NumberFormatException nfe) {
                // A parse failure returns early, so the labels keep the colors from the last valid
                // check.
                panel.panel.setBorder(new LineBorder(Color.red));

                return;
            }
        } else
        if (panel.textField.getValue() instanceof Double) {
            try {
                number = Double.valueOf(panel.textField.getText().trim());
            } catch (NumberFormatException nfe) {
                panel.panel.setBorder(new LineBorder(Color.red));

                return;
            }
        }

        // Both bounds are inclusive: with min 0 and max 10, the value 10 gives a black border and
        // 10.5 gives a red one.
        if (number < panel.minValue || number > panel.maxValue)
            panel.panel.setBorder(new LineBorder(Color.red));
        else {
            panel.panel.setBorder(new LineBorder(Color.BLACK));
        }

        /* Update labels */
        if (number < panel.minValue)
            panel.minLabel.setForeground(Color.RED);
        else
            panel.minLabel.setForeground(new Color(140, 140, 140));

        if (number > panel.maxValue)
            panel.maxLabel.setForeground(Color.RED);
        else
            panel.maxLabel.setForeground(new Color(140,140,140));
    }

    public final NumericCellEditor panel;

    @Override
    public void insertUpdate(DocumentEvent e) {
        validateRange();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        validateRange();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        validateRange();
    }

    public RangeFieldValidator(NumericCellEditor panel) {
        this.panel = panel;
    }
}
