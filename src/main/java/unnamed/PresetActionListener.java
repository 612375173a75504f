/*
 * Handles a preset click by opening a message dialog over the main frame, with the preset's name
 * and a localized string.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import solvazo.MainFrame;
import solvazo.Messages;

/**
 *Action handler of a preset click event
 */
public class PresetActionListener implements ActionListener
{

	public final PresetHolder owner;
	/**
	 * This name is fixed at construction and is passed to the dialog each time.
	 */
	public final String presetName;
	
	public PresetActionListener(PresetHolder owner,String name)
	{
		this.owner=owner;
		this.presetName=name;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) 
	{
		
		MessageDialogs.showMessage(MainFrame.instance,presetName, Messages.getString2(ActionStrings.decode("")), 1);
		
	}

}
