/*
 * Draws each list cell with one reused JLabel that shows the text of the model's first item,
 * whatever value is passed in. The icons come from the main window's images and the tooltip from
 * Messages. Colours and border switch between an enabled and a disabled scheme that follows the
 * list's state, and the border padding is scaled through UiScale.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;

import solvazo.SolvaZoMain;
import solvazo.Messages;
import solvazo.UiScale;

@SuppressWarnings("serial")
public class ThumbnailCellRenderer extends DefaultListCellRenderer {

  public ThumbnailCellRenderer(ToolHandle model) {
    super();
    this.model = model;
    // The label must be opaque, or the background colour set for each state would not be painted.
    label.setOpaque(true);
  }

  /**
   * One label is shared by every cell, and each call overwrites its state, so every property must
   * be set again on each call.
   */
  private JLabel label = new JLabel();
  public final ToolHandle  model;

  @Override
  @SuppressWarnings("rawtypes")
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
      boolean cellHasFocus) {
    

    label.setHorizontalTextPosition(SwingConstants.LEFT);
    label.setIcon(new ImageIcon(SolvaZoMain.mainWindow.images.listIcon));
    label.setDisabledIcon(new ImageIcon(SolvaZoMain.mainWindow.images.listIconDisabled));
    // Item 0 of the model is read on every call, so this throws if the model's items list is
    // empty.
    label.setText( (model.items.get(0)).toString() );
    label.setToolTipText(Messages.getString2(TextCodec.decode("")));

    if (list.isEnabled()) {
      label.setEnabled(true);
      label.setForeground(Color.LIGHT_GRAY);
      label.setBackground(new Color(85,85,85));
      /** Ensures eye-pleasing, good readable items */
      label.setBorder(
              BorderFactory.createCompoundBorder(
                      BorderFactory.createLineBorder(new Color(30, 30, 30, 170)),
                      BorderFactory.createEmptyBorder(
                              UiScale.getInstance().scaleInt(2),
                              UiScale.getInstance().scaleInt(9),
                              UiScale.getInstance().scaleInt(2),
                              UiScale.getInstance().scaleInt(9))));
    } else {
      // When the label is disabled it draws the disabled icon, and the text and background switch
      // to darker greys.
      label.setEnabled(false);
      label.setForeground(new Color(95,95,95));
      label.setBackground(new Color(75,75,75));
      /** Ensures eye-pleasing, good readable items */
      label.setBorder(
              BorderFactory.createCompoundBorder(
                      BorderFactory.createLineBorder(new Color(40, 40, 40, 170)),
                      BorderFactory.createEmptyBorder(
                              UiScale.getInstance().scaleInt(2),
                              UiScale.getInstance().scaleInt(9),
                              UiScale.getInstance().scaleInt(2),
                              UiScale.getInstance().scaleInt(9))));
    }
    

    return label;
  }

}
