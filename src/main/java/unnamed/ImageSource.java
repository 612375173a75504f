/*
 * Renders table cells as left-aligned text in light green on dark grey, sized by the UI scale,
 * with a tooltip showing the cell value's string. Selected cells are drawn with both colours
 * brightened.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class ImageSource extends DefaultTableCellRenderer {
   
   @Override
   public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      // Both colours are reset on every call before the selection brightening, so brighter() never
      // compounds across repaints.
      this.setBackground(new Color(60, 60, 60));
      this.setForeground(new Color(150, 180, 150));
      final Font font = this.getFont();
      // Keeps the current style and takes the size from UiScale's default scale.
      this.setFont(font.deriveFont(font.getStyle(), solvazo.UiScale.getInstance().getDefaultScale()));
      this.setOpaque(true);
      if (value != null) {
         this.setToolTipText(value.toString());
      }
      else {
         this.setToolTipText(null);
      }
      this.setOpaque(true);
      if (isSelected) {
         this.setBackground(this.getBackground().brighter());
         this.setForeground(this.getForeground().brighter());
      }
      return this;
   }
   
   public ImageSource() {
      // 2 is SwingConstants.LEFT.
      this.setHorizontalAlignment(2);
   }
}
