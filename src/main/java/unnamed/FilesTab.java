package unnamed;

import com.drew.imaging.ico.IcoMetadataReader;
import solvazo.MainFrame;
import solvazo.Messages;

import javax.swing.Box;

public class FilesTab extends OptionsPanelBase {
	public FilesTab(MainFrame frame) {
		super(frame, 1);
		
		getPage(0).add(new IconButton(
				frame.actions.controller, 
				Messages.getString2(IcoMetadataReader.F(""))));

		getPage(0).add(Box.createHorizontalGlue());
	}

	@Override
	public void layoutComponents() {
		
	}
}
