/*
 * Draws each list entry in the font that the entry names, so a list of font family names previews
 * every face. The default renderer still supplies text, colors and selection, and only the font is
 * replaced.
 */
package solvazo;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

class FontListCellRenderer extends DefaultListCellRenderer {

	final MainFrame app;
	
	FontListCellRenderer(MainFrame app) {

		super();
		this.app = app;
	}
	
	@Override
	public Component getListCellRendererComponent(
			final JList list, 
			final Object value, 
			final int index, 
			final boolean isSelected,
			final boolean cellHasFocus) {
		
	    JLabel label = (JLabel)super.getListCellRendererComponent(
	    		list, value, index, isSelected, cellHasFocus);
	    
	    // value must be a String or the cast throws ClassCastException. The size is
	    // getSmallerScale truncated to int, so 11.7 gives an 11-point font, and a new Font is
	    // built on every render call.
	    Font font = new Font((String) value, Font.PLAIN, 
	    		(int) UiScale.getInstance().getSmallerScale());
	    
	    label.setFont(font);
	    
	    return label;
	}
}
