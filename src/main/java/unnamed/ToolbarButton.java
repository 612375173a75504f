/*
 * Square, flat toolbar button whose side length and font size follow UiScale.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.SwingConstants;

import solvazo.UiScale;

public class ToolbarButton extends JButton {
  public ToolbarButton() {
    // Null action and tooltip skip the matching setup steps.
    this(null, null);
  }

  public ToolbarButton(Action action, String tooltip) {
    // The 28-pixel side is scaled once, when the button is built.
    final var buttonSize = new Dimension(UiScale.getInstance().scaleInt(28), UiScale.getInstance().scaleInt(28));

    if (action != null)
      setAction(action);

    if (tooltip != null)
      setToolTipText(tooltip);

    setHorizontalAlignment(SwingConstants.CENTER);

    // Equal preferred, maximum and minimum sizes stop layouts from resizing the button.
    setPreferredSize(buttonSize);
    setMaximumSize(buttonSize);
    setMinimumSize(buttonSize);

    var font = getFont();
    // Derives the font with getBaseScale as its point size.
    setFont(font.deriveFont(UiScale.getInstance().getBaseScale()));

    // No opaque fill, content area, border or rollover, so only the icon or text is painted.
    setOpaque(false);
    setContentAreaFilled(false);
    setBorderPainted(false);
    setRolloverEnabled(false);
  }
}
