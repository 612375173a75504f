package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import solvazo.SolvaZoMain;
import solvazo.Messages;

public class TooltipClickListener extends MouseAdapter {

	public final TipLabel label;

	/**
	 * Constructor
	 * 
	 * @param label
	 */
	public TooltipClickListener(TipLabel label) {
		super();
		this.label = label;
	}

	/**
	 * Passes the label's tooltip text to the main window when clicked.
	 * 
	 * @param e
	 */
	
	@Override
	public void mouseClicked(MouseEvent e) {

		if (this.label.getToolTipText() != null) {
			SolvaZoMain.mainWindow
					.showErrorMessage(
							Messages
									.getString2(QuadNode.decodeText("")),
							this.label.getToolTipText() + ""
									+ Messages
											.getString2(SlotAllocator.unscramble("")));
		}
	}
}
