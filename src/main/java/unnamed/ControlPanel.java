/*
 * Builds a two-row control bar of toggles, action buttons, option models and tip labels, wired to
 * the frame's actions and to text fetched through Messages. Each create method builds a model,
 * keeps it in a field and returns it, so the matching getter hands out the same instance the
 * constructor added. Getters return null until the constructor has run those methods. reset clears
 * the base state and then deselects the four toggles.
 */
package unnamed;

import com.drew.lang.GeoLocation;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import solvazo.IconLoader;
import solvazo.MainFrame;
import solvazo.Messages;

public class ControlPanel extends BasePanel implements solvazo.ControlHost
{
	LargeToggleButton lockBox;
	LargeToggleButton manualBox;
	/**
	 * Set by createPlotModel, which the constructor calls; a later call replaces it, so
	 * getPlotModel would then return an instance that was never added to the layout.
	 */
	private EditPanel plotModel = null;
	private TimelapseOptionsPanel2 tableModel = null;
	private TimelapseOptionsPanel options = null;
	LargeToggleButton autoBox;
	private LargeToggleButton rolloverBox;
	private IconLoader resources;

	public ModelBase createPlotModel()
	{
		this.plotModel = new EditPanel(this.owner, false, false);
		return this.plotModel;
	}

	public LargeToggleButton getManualBox()
	{
		return this.manualBox;
	}

	public ControlPanel(final MainFrame mainFrame)
	{
		super(mainFrame, 2);
		// Every icon below is read from mainFrame.iconSet2, so it must be loaded before this panel
		// is built.
		this.resources = mainFrame.iconSet2;
		JLabel label;
		// Each row model comes from its create method, which stores it in a field before addModel
		// receives it with its row index.
		final ModelBase tableRow = createTableModel();
		addModel(KeyCodec.decode(""), tableRow, 0);
		this.autoBox = new LargeToggleButton(mainFrame.actions.autoAction, Messages.getString2(GeoLocation.F("")), new ImageIcon(ControlPanel.this.resources.image24Px21));
		// Replaces the text given to the constructor with a second string from Messages.
		this.autoBox.setText("" + Messages.getString2(KeyCodec.decode("")) + "");
		this.autoBox.addItemListener(new ToggleListener(this, mainFrame));
		getRow(0).add(this.autoBox);
		// All separator labels reuse the class-level spacer.
		getRow(0).add(new JLabel(ControlPanel.spacer));
		final ModelBase plotRow = createPlotModel();
		addModel(GeoLocation.F(""), plotRow, 0);
		this.manualBox = new LargeToggleButton(mainFrame.actions.manualAction, Messages.getString2(KeyCodec.decode("")), new ImageIcon(ControlPanel.this.resources.image24Px08));
		this.manualBox.addItemListener(new ItemSelectionListener(this, mainFrame));
		getRow(0).add(this.manualBox);
		getRow(0).add(new JLabel(ControlPanel.spacer));
		ActionButton cacheButton = new ActionButton(mainFrame.actions.cacheAction, Messages.getString2(GeoLocation.F("")), new ImageIcon(this.resources.image24Px06));
		// Besides its action, the cache button notifies ResetSelectionListener, which is handed
		// this panel.
		cacheButton.addActionListener(new ResetSelectionListener(this));
		getRow(0).add(cacheButton);
		getRow(0).add(new JLabel(ControlPanel.spacer));
		// The output folder chooser belongs to mainFrame; a Swing component has one parent, so
		// adding it here removes it from any container it was in.
		getRow(0).add(mainFrame.outputFolderChooser);
		getRow(0).add(new JLabel(ControlPanel.spacer));
		label = new TipLabel(Messages.getString2(KeyCodec.decode("")));
		label.setToolTipText(Messages.getString2(GeoLocation.F("")));
		getRow(0).add(label);
		// Under a box layout the trailing glue takes the row's spare width, keeping the controls
		// packed at the start.
		getRow(0).add(Box.createHorizontalGlue());
		// A 20-pixel strut indents the second row.
		getRow(1).add(Box.createHorizontalStrut(20));
		getRow(1).add(new TipLabel(Messages.getString2(KeyCodec.decode("")), Messages.getString2(GeoLocation.F(""))));
		getRow(1).add(new JLabel(ControlPanel.spacer));
		getRow(1).add(new ActionButton(mainFrame.actions.firstToolAction, Messages.getString2(KeyCodec.decode("")), new ImageIcon(ControlPanel.this.resources.image24Px04)));
		getRow(1).add(new JLabel(ControlPanel.spacer));
		getRow(1).add(new ActionButton(mainFrame.actions.secondToolAction, Messages.getString2(GeoLocation.F("")), new ImageIcon(this.resources.image24Px14)));
		final ModelBase defaultRow = createDefaultModel();
		addModel(KeyCodec.decode(""), defaultRow, 1);
		this.rolloverBox = new LargeToggleButton(mainFrame.actions.rolloverAction, Messages.getString2(GeoLocation.F("")), new ImageIcon(ControlPanel.this.resources.image24Px19));
		this.lockBox = new LargeToggleButton(mainFrame.actions.lockAction, Messages.getString2(KeyCodec.decode("")), new ImageIcon(ControlPanel.this.resources.image24Px12));
		// The icon passed to the constructor is replaced at once: image24Px17 shows when
		// unselected, hovered or not, and image24Px18 when selected, hovered or not.
		this.rolloverBox.setIcon(new ImageIcon(ControlPanel.this.resources.image24Px17));
		this.rolloverBox.setRolloverIcon(new ImageIcon(ControlPanel.this.resources.image24Px17));
		this.rolloverBox.setSelectedIcon(new ImageIcon(ControlPanel.this.resources.image24Px18));
		this.rolloverBox.setRolloverSelectedIcon(new ImageIcon(ControlPanel.this.resources.image24Px18));
		// In this row only lockBox gets an item listener; rolloverBox gets none here.
		this.lockBox.addItemListener(new SelectionItemListener(this, mainFrame));
		getRow(1).add(new JLabel(ControlPanel.spacer));
		getRow(1).add(this.rolloverBox);
		getRow(1).add(new JLabel(ControlPanel.spacer));
		getRow(1).add(this.lockBox);
		getRow(1).add(new JLabel(ControlPanel.spacer));
		label = new TipLabel(Messages.getString2(GeoLocation.F("")));
		label.setToolTipText(Messages.getString2(KeyCodec.decode("")));
		getRow(1).add(label);
		getRow(1).add(Box.createHorizontalGlue());
	}

	public LargeToggleButton getLockBox()
	{
		return this.lockBox;
	}

	public LargeToggleButton getAutoBox()
	{
		return this.autoBox;
	}

	public EditPanel getPlotModel()
	{
		return this.plotModel;
	}

	public ModelBase createTableModel()
	{
		this.tableModel = new TimelapseOptionsPanel2(this.owner);
		return this.tableModel;
	}

	public TimelapseOptionsPanel2 getTableModel()
	{
		return this.tableModel;
	}

	@Override
	public void reset()
	{
		// Base state is cleared first; each setSelected(false) that changes a toggle fires its
		// item listeners, so the auto, lock and manual listeners can run during reset.
		resetState();
		this.autoBox.setSelected(false);
		this.rolloverBox.setSelected(false);
		this.lockBox.setSelected(false);
		this.manualBox.setSelected(false);
	}

	public LargeToggleButton getRolloverBox()
	{
		return this.rolloverBox;
	}

	public ModelBase createDefaultModel()
	{
		this.options = new TimelapseOptionsPanel(this.owner);
		return this.options;
	}

	public TimelapseOptionsPanel getOptions()
	{
		return this.options;
	}

	public TimelapseOptionsPanel2 getTimelapsePanel()
	{
		// Returns the same TimelapseOptionsPanel2 as getTableModel.
		return this.tableModel;
	}
}
