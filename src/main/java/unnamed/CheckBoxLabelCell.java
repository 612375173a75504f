/*
 * A table cell renderer panel that shows the cell value as centred label text above a checkbox
 * with custom scaled icons. One instance is returned for every cell it paints, so each call resets
 * the label colour, text, tooltip and background for that cell. The column number chooses the
 * label colour. Columns from metaColumnOffset onward also take a tooltip and, beyond the listed
 * cases, a colour from Preview. The selectable flag hides and disables the checkbox, and it makes
 * toggle do nothing. Item listeners are attached to the inner checkbox.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ItemListener;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import solvazo.Colors;
import solvazo.SolvaZoMain;
import solvazo.PhotoTableModel;
import solvazo.UiScale;
import solvazo.photo.Preview;

public class CheckBoxLabelCell extends JPanel implements TableCellRenderer {
    
    public JCheckBox checkBox;
    public JLabel   label;
    public boolean selectable;

    // The image names are hidden texts: an image that is not found gives no icon.
    private static ImageIcon iconOf(BufferedImage image) {
        return image == null ? null : new ImageIcon(image);
    }

    /**
     * Both icons are loaded once, when the class loads, at size 12 through UiScale, and they are
     * shared by every cell.
     */
    public static final ImageIcon uncheckedIcon = iconOf(UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(PropertyKeys.unscramble("")), 12));
    public static final ImageIcon checkedIcon = iconOf(UiScale.getInstance().loadImage(SolvaZoMain.class.getResource(SortedProperties.decodeValue("")), 12));
    
    public JPopupMenu   popupMenu = new JPopupMenu(PropertyKeys.unscramble(""));
    public JMenuItem    menuItem  = new JMenuItem(SortedProperties.decodeValue(""));
    
    public void uncheck() {
        setChecked(false);
    }

    public boolean isSelected() {
      return isChecked();
    }
    
    public void check() {
        setChecked(true);
    }

    /**
     * The selectable flag fixes at construction whether the checkbox is visible and usable.
     */
    public CheckBoxLabelCell(boolean isSelectable) {
    
        super();
        checkBox = new JCheckBox();
        checkBox.setIcon(uncheckedIcon);
        checkBox.setSelectedIcon(checkedIcon);
        
        this.selectable = isSelectable;
        checkBox.setVisible(selectable);
        if(!selectable) {
            checkBox.setEnabled(false);
            checkBox.setSelected(false);
        }
        
        label    = new JLabel();

        Font font = this.getFont();
        // Fonts are derived from the panel's own font at UiScale's medium size, so the text
        // follows the UI scale.
        checkBox.setFont(font.deriveFont(UiScale.getInstance().getMediumScale()));
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        checkBox.setVerticalAlignment(SwingConstants.TOP);
        checkBox.setHorizontalTextPosition(SwingConstants.CENTER);
        checkBox.setVerticalTextPosition(SwingConstants.TOP);
        checkBox.setSelected(true);

        label.setFont(font.deriveFont(UiScale.getInstance().getMediumScale()));
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setVerticalAlignment(SwingConstants.TOP);
        label.setHorizontalTextPosition(SwingConstants.CENTER);
        label.setVerticalTextPosition(SwingConstants.TOP);
        label.setOpaque(false);
        setOpaque(true);
        this.setBackground(new Color(55,55,55));

        // The top padding of the label is 2 scaled through UiScale.
        label.setBorder(BorderFactory.createEmptyBorder(UiScale.getInstance().scaleInt(2), 0, 0, 0));
        
        this.setLayout(new BorderLayout());
        this.add(label, region(PropertyKeys.unscramble("")));
        this.add(checkBox, region(SortedProperties.decodeValue("")));
        
    }

    /** A blank layout region name stands for none: the part goes where BorderLayout puts it without one. */
    private static String region(String name) {
        return name.isEmpty() ? null : name;
    }

    public void setChecked( boolean checked ) {
        checkBox.setSelected(checked);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean selected, boolean focused, int row, int column) {

        // Columns from metaColumnOffset onward map to Preview keys by their distance from that
        // offset.
        if(column >= PhotoTableModel.metaColumnOffset) {
            checkBox.setToolTipText(Preview.getKeyName( column-PhotoTableModel.metaColumnOffset));
        }

        // Columns 0, 1 and 4 leave the label's current foreground unchanged.
        switch(column) {
            case 0:
            case 1:
            case 4:
                break;
            
            case 2: label.setForeground(Colors.PERIWINKLE); break;
            case 3: label.setForeground(Colors.LAVENDER); break;
            case 13: label.setForeground(Color.WHITE); break;
            case 12: label.setForeground(Colors.FOREGROUND); break;
            case 11: label.setForeground(Colors.FOREGROUND); break;
            case 10: label.setForeground(Color.WHITE); break;
            case 9: label.setForeground(Colors.ORANGE); break;
            case 8: label.setForeground(Colors.PINK); break;
            case 7: label.setForeground(Colors.SKY_BLUE); break;
            case 6: label.setForeground(Colors.FOREGROUND); break;
            case 5: label.setForeground(Colors.FOREGROUND); break;
                
            // Reached by every column not listed above, e.g. column 14, which takes Preview colour
            // number 14 minus metaColumnOffset.
            default:
                label.setForeground(Preview.getColor(column-PhotoTableModel.metaColumnOffset));
        }
      
        // The value must not be null, since toString is called on it directly.
        this.label.setText(value.toString());

        // highlight the column that is currently selected in the main window
        if(SolvaZoMain.mainWindow != null
                && column == SolvaZoMain.mainWindow.getSelectedColumn()+PhotoTableModel.metaColumnOffset) {
            this.setOpaque(true);
            this.setBackground(new Color(65,65,65));
        }
        else {
            this.setOpaque(false);
            this.setBackground(new Color(55,55,55));
        }

        return this;
    }

    public boolean isChecked() {
        return checkBox.isSelected();
    }
    
    public String getLabelText() {
        return label.getText();
    }
    
    public void addItemListener(ItemListener listener) {
        checkBox.addItemListener(listener);
    }
    
    /**
     * Clicks on a cell that is not selectable have no effect here, but setChecked still sets the
     * box directly.
     */
    public void toggle() {
        if(selectable) {
            setChecked(! isChecked());
        }
    }
    
}
