/*
 * On action, resyncs the selection to the slider and repaints the photo table's header so that
 * header changes show.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshTableListener implements ActionListener {
	final MainFrame frame;

	RefreshTableListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		this.frame.syncSelectionToSlider();
		this.frame.photoTable.getTableHeader().repaint();
	}
}
