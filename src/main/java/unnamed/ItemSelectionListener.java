/*
 * Handles toggle-button item events. On selection it turns auto-play off when the model's isDirty
 * is true, then either shows an information message if the model has fewer than 10 photos or tells
 * the owner panel to select a mode. On deselection it tells the owner to deselect a mode.
 */
package unnamed;

import com.drew.metadata.iptc.Iso2022Converter;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JOptionPane;

public class ItemSelectionListener implements ItemListener
{
	public final BasePanel owner;
	public final solvazo.MainFrame model;

	public ItemSelectionListener(BasePanel owner, solvazo.MainFrame model)
	{
		this.owner = owner;
		this.model = model;
	}

	@Override
	public void itemStateChanged(final ItemEvent e)
	{
		// The cast requires every item reaching this listener to be a LargeToggleButton; any other
		// item throws ClassCastException.
		if (((LargeToggleButton) e.getItem()).isSelected())
		{
			if (this.model.isDirty())
			{
				this.model.setAutoPlay(false);
			}

			if (this.model.getPhotos().size() < 10)
			{
				MessageDialogs.showMessage(
						this.model,
						solvazo.Messages.getString2(PoseState.decodeString("")),
						solvazo.Messages.getString2(Iso2022Converter.F("")),
						JOptionPane.INFORMATION_MESSAGE);
			}
			else
			{
				this.owner.selectMode(PoseState.decodeString(""));
			}
		}
		else
		{
			this.owner.deselectMode(Iso2022Converter.F(""));
		}
	}

}
