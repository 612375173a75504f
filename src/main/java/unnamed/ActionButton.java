/*
 * Swing button with no painted border and centred content, pinned to a single size scaled by
 * UiScale, with an optional Action and tooltip and a font derived from the base scale factor.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

import solvazo.UiScale;

public class ActionButton extends JButton {

	public ActionButton() {
		this(null, null);
	}
        
        public ActionButton(Action anAction, String tooltip, Icon disabledImage) {
          this(anAction, tooltip);
          // Runs after the two-argument constructor, so the disabled icon is set on the fully
          // configured button.
          setDisabledIcon(disabledImage);
        }

	public ActionButton(Action anAction, String tooltip) {
		// Preferred, maximum and minimum are all this one scaled dimension, so layout managers can
		// neither stretch nor shrink the button.
		Dimension size = new Dimension(UiScale.getInstance().scaleInt(135), UiScale.getInstance().scaleInt(42));

		if (anAction != null) {
			setAction(anAction);
		}
		if (tooltip != null) {
			setToolTipText(tooltip);
		}

		setBorderPainted(false);
		setHorizontalAlignment(SwingConstants.CENTER);
		setPreferredSize(size);
		setMaximumSize(size);
		setMinimumSize(size);
		setFont(getFont().deriveFont(UiScale.getInstance().getBaseScale()));

	}
}
