/*
 * Responds to a LargeToggleButton selection change on behalf of a BasePanel. On selection it turns
 * on auto-play unless the MainFrame is dirty, then shows an information dialog and stops if there
 * are fewer than ten photos. Otherwise it selects a mode on the owner. Deselection calls the
 * owner's deselectMode.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JOptionPane;

import solvazo.MainFrame;
import solvazo.Messages;

public class SelectionItemListener implements ItemListener {

	public final BasePanel owner;
	public final MainFrame context;
	
	public SelectionItemListener(BasePanel owner, MainFrame context) {
		this.owner = owner;
		this.context = context;
	}
	
	@Override
	public void itemStateChanged(ItemEvent e) {
		LargeToggleButton b = (LargeToggleButton) e.getItem();
		if (b.isSelected()) {
			if (!context.isDirty())
				context.setAutoPlay(true);
			
			// With nine photos or fewer, the return keeps the mode from being selected, but any
			// auto-play already set stays on.
			if (context.getPhotos().size() < 10) {
				MessageDialogs.showMessage(context, 
						Messages.getString2(BundleKeys.decode("")), 
						Messages.getString2(Spline.decodeText("")), JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			owner.selectMode(BundleKeys.decode(""));
		} else {
			owner.deselectMode(Spline.decodeText(""));
		}
	}

}
