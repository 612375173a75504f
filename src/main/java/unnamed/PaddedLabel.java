package unnamed;

import javax.swing.JLabel;

/**
 * A label whose text is prefixed with a single space character.
 */
public class PaddedLabel extends JLabel {
	public PaddedLabel() {
		super();
		prefixText();
	}
	
	public void prefixText() {
		setText(" " + getText());
	}
	
	public PaddedLabel(String a) {
		super(a);
		prefixText();
	}
}
