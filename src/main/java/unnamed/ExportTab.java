/*
 * Builds a two-row toolbar panel for the main window. The constructor first creates and registers
 * a statistics panel and an options panel. It then fills row 0 and row 1 with toggles, action
 * buttons and tip labels, each wired to a controller action with an icon from controller.iconSet2,
 * and registers the settings panel partway through row 1. The four toggles are kept in fields so
 * that reset can deselect them and the getters can expose them.
 */
package unnamed;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import solvazo.IconLoader;
import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.SettingsHost;

public class ExportTab extends BasePanel implements SettingsHost {
	
	/**
	 * Builds a new panel on every call and does not store it; only the constructor assigns the
	 * result to settings. This differs from createOptions and createStatistics, which store their
	 * own result.
	 */
	public TimelapseOptionsPanel createSettings() {
		return new TimelapseOptionsPanel(this.owner);
	}
	
	PlaybackControlPanel statistics = null;

	private EditPanel options = null;

	LargeToggleButton firstCheckBox;

	LargeToggleButton secondCheckBox;

	private LargeToggleButton thirdCheckBox;

	private LargeToggleButton fourthCheckBox;

	private IconLoader images;

	private TimelapseOptionsPanel settings = null;

	/**
	 * Constructor
	 * 
	 * @param controller
	 */
	public ExportTab(MainFrame controller) {
		// The base panel is given two rows, which the constructor reaches as getRow(0) and
		// getRow(1).
		super(controller, 2);

		this.images = controller.iconSet2;

		// The statistics and options fields are set inside their create methods here, before any
		// listener below receives this.
		ModelBase panel = null;

		panel = createStatistics();
		addModel(TextMask.decode(""),
				panel, 0);

		panel = createOptions();
		addModel(TextCipher.decode(""), panel, 0);

		// Each toggle is bound to a controller action and gets a listener built with this panel
		// and the controller; a spacer label follows each control to separate it from the next.
		this.firstCheckBox = new LargeToggleButton(
				controller.actions.firstAction,
				Messages
						.getString2(TextCipher.decode("")),
				new ImageIcon(this.images.image24Px08));

		this.firstCheckBox.addItemListener(new TimelapseToggleListener(
				this, controller));

		getRow(0).add(this.firstCheckBox);
		getRow(0).add(new JLabel(spacer));
		
		this.secondCheckBox = new LargeToggleButton(
				controller.actions.secondAction,
				Messages
						.getString2(TextMask.decode("")),
				new ImageIcon(this.images.image24Px10));

		this.secondCheckBox.addItemListener(new CheckBoxItemListener(
				this,
				controller));

		getRow(0).add(this.secondCheckBox);
		getRow(0).add(new JLabel(spacer));

		ActionButton third = new ActionButton(
				controller.actions.thirdAction, Messages
						.getString2(TextCipher.decode("")), new ImageIcon(
						this.images.image24Px06));

		third.addActionListener(new ClearSelectionListener(this));

		getRow(0).add(third);
		getRow(0).add(new JLabel(spacer));
		// The controller's displayState component is placed in this row; in Swing, adding a
		// component to a container removes it from any earlier parent.
		getRow(0).add(controller.displayState);
		getRow(0).add(new JLabel(spacer));

		JLabel label = new TipLabel(Messages
				.getString2(TextMask.decode("")));

		label.setToolTipText(Messages
				.getString2(TextCipher.decode("")));

		getRow(0).add(label);

		getRow(0).add(Box.createHorizontalGlue());

		// A fixed 20-pixel strut indents row 1 relative to row 0.
		getRow(1).add(Box.createHorizontalStrut(20));
		getRow(1).add(
				new TipLabel(Messages.getString2(TextMask.decode("")),
						Messages
								.getString2(TextCipher.decode(""))));

		getRow(1).add(new JLabel(spacer));

		getRow(1)
				.add(
						new ActionButton(
								controller.actions.fourthAction,
								Messages
										.getString2(TextMask.decode("")),
								new ImageIcon(this.images.image24Px04)));

		getRow(1).add(new JLabel(spacer));

		getRow(1).add(
				new ActionButton(controller.actions.fifthAction,
						Messages
								.getString2(TextCipher.decode("")),
						new ImageIcon(this.images.image24Px14)));

		getRow(1).add(new JLabel(spacer));

		// The settings panel is created and stored at this point, between the row-1 buttons and
		// the last two toggles, and is registered with 1 as the third addModel argument, where the
		// first two panels used 0.
		this.settings = createSettings();

		addModel(TextMask.decode(""),
				this.settings, 1);

		this.thirdCheckBox = new LargeToggleButton(
				controller.actions.sixthAction,
				Messages
						.getString2(TextCipher.decode("")),
				new ImageIcon(this.images.image24Px19));

		// The normal and rollover icons share one image, and the selected and rollover-selected
		// icons share another, so the toggle's appearance depends only on its selection state.
		this.thirdCheckBox.setIcon(new ImageIcon(this.images.image24Px17));
		this.thirdCheckBox.setRolloverIcon(new ImageIcon(this.images.image24Px17));
		this.thirdCheckBox
				.setSelectedIcon(new ImageIcon(this.images.image24Px18));
		this.thirdCheckBox
				.setRolloverSelectedIcon(new ImageIcon(this.images.image24Px18));

		this.fourthCheckBox = new LargeToggleButton(controller.actions.seventhAction,
				Messages
						.getString2(TextMask.decode("")),
				new ImageIcon(this.images.image24Px12));

		this.fourthCheckBox.addItemListener(new SelectionItemListener(
				this, controller));

		getRow(1).add(this.thirdCheckBox);
		getRow(1).add(new JLabel(spacer));
		getRow(1).add(this.fourthCheckBox);
		getRow(1).add(new JLabel(spacer));

		label = new TipLabel(Messages
				.getString2(TextCipher.decode("")));

		label.setToolTipText(Messages
				.getString2(TextMask.decode("")));

		getRow(1).add(label);

		getRow(1).add(Box.createHorizontalGlue());
	}

	/**
	 * Gets the ThirdCheckBox property
	 * 
	 * @return Returns the thirdCheckBox.
	 */
	public LargeToggleButton getThirdCheckBox() {
		return this.thirdCheckBox;
	}

	/**
	 * Resets the layout and deselects all toggle buttons.
	 */
	@Override
	public void reset() {
		// resetState runs first, and then the four toggles are cleared in the order second, third,
		// fourth, first; clearing a selected toggle can notify its item listener.
		resetState();

		this.secondCheckBox.setSelected(false);
		this.thirdCheckBox.setSelected(false);
		this.fourthCheckBox.setSelected(false);
		this.firstCheckBox.setSelected(false);
	}

	/**
	 * Gets the FourthCheckBox property
	 * 
	 * @return Returns the fourthCheckBox.
	 */
	public LargeToggleButton getFourthCheckBox() {
		return this.fourthCheckBox;
	}

	/**
	 * Gets the Options property
	 * 
	 * @return Returns the options.
	 */
	public EditPanel getOptions() {
		return this.options;
	}

	/**
	 * Create the options panel
	 * 
	 * @return ModelBase
	 */
	public ModelBase createOptions() {
		// Calling this again replaces the stored options panel with a new one.
		this.options = new EditPanel(this.owner,
				true, false);
		return this.options;
	}

	/**
	 * Gets the Settings property
	 * 
	 * @return Returns the settings.
	 */
	public TimelapseOptionsPanel getSettings() {
		return this.settings;
	}

	/** @return the options panel (the settings) */
	public TimelapseOptionsPanel getOptionsPanel() {
		// Returns the same object as getSettings, the TimelapseOptionsPanel, and not the EditPanel
		// returned by getOptions.
		return this.settings;
	}

	/** @return the toggle that needs photos that can be edited: the first */
	public javax.swing.AbstractButton getInfoToggle() {
		// Returns the same button as getFirstCheckBox.
		return this.firstCheckBox;
	}

	/**
	 * Create the Statistics Panel
	 * 
	 * @return ModelBase
	 */
	public ModelBase createStatistics() {
		this.statistics = new PlaybackControlPanel(this.owner);
		return this.statistics;
	}

	/**
	 * Gets the secondCheckBox property
	 * 
	 * @return Returns the secondCheckBox.
	 */
	public LargeToggleButton getSecondCheckBox() {
		return this.secondCheckBox;
	}

	/**
	 * Gets the FirstCheckBox property
	 * 
	 * @return Returns the firstCheckBox.
	 */
	public LargeToggleButton getFirstCheckBox() {
		return this.firstCheckBox;
	}
}
