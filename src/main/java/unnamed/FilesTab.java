/*
 * Single-row panel holding a toolbar button bound to the frame's controller action with a
 * localized label, followed by glue that takes up the spare width; reset does nothing.
 */
package unnamed;

import com.drew.imaging.ico.IcoMetadataReader;
import solvazo.MainFrame;
import solvazo.Messages;

import javax.swing.Box;

public class FilesTab extends BasePanel {
	public FilesTab(MainFrame frame) {
		super(frame, 1);
		
		getRow(0).add(new ToolbarButton(
				frame.actions.controller, 
				Messages.getString2(IcoMetadataReader.F(""))));

		getRow(0).add(Box.createHorizontalGlue());
	}

	@Override
	public void reset() {
		
	}
}
