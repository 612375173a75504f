/*
 * A fixed-size, borderless, transparent toggle button showing an icon, plus an alternate icon when
 * selected. Every constructor funnels into the four-argument one, which applies only the non-null
 * arguments and scales its size and font through the shared UiScale instance.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

import solvazo.UiScale;

public class IconToggleButton extends JToggleButton {
    public IconToggleButton() {
        this(null, null, null, null);
    }

    public IconToggleButton(final Action e, final String toolTip, final ImageIcon icon, final ImageIcon selectedIcon) {
        // A 28-unit square scaled for the display. The same object is used as the preferred,
        // maximum and minimum size, so layouts that honour these keep the button exactly square.
        final Dimension size = new Dimension(UiScale.getInstance().scaleInt(28), UiScale.getInstance().scaleInt(28));
        if (e != null) {
            this.setAction(e);
        }
        if (toolTip != null) {
            this.setToolTipText(toolTip);
        }
        if (icon != null) {
            this.setIcon(icon);
        }
        if (selectedIcon != null) {
            this.setSelectedIcon(selectedIcon);
        }
        // Zero is SwingConstants.CENTER, which centres the icon and text horizontally.
        this.setHorizontalAlignment(0);
        this.setPreferredSize(size);
        this.setMaximumSize(size);
        this.setMinimumSize(size);
        // deriveFont with a float sets the point size, so the font size becomes the base scale
        // value itself rather than the current size multiplied by it.
        this.setFont(this.getFont().deriveFont(UiScale.getInstance().getBaseScale()));
        this.setOpaque(false);
        // With no content fill, no border and no rollover, only the icon is painted, and it
        // changes only when the button is selected.
        this.setContentAreaFilled(false);
        this.setBorderPainted(false);
        this.setRolloverEnabled(false);
    }

    public IconToggleButton(final String text, final ImageIcon icon, final ImageIcon selectedIcon) {
        this(null, text, icon, selectedIcon);
    }

    public IconToggleButton(final Action action, final String text) {
        this(action, text, null, null);
    }
}
