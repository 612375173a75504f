/*
 * Builds a Swing options panel laid out with GroupLayout, holding a title, a note label, a 0 to 50
 * delay slider between decrement and increment buttons, an enable checkbox and an action button.
 * Once the slider settles, onDelayChanged sets the main window's scaleFactor to value/80 and
 * queues a SelectionSyncTask, unless the current task is still running; onStartClicked queues the
 * same task after refreshing the controls. Ticking the checkbox disables the slider, both buttons
 * and the note, while the selection action follows whether any photos are selected. render passes
 * the checkbox state to the main window's smoothing action before refreshing the controls.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;

import solvazo.SolvaZoMain;
import solvazo.Messages;
import solvazo.ThemeSetup;
import solvazo.UiScale;

public class TimelapseOptionsPanel2 extends ModelBase{
	
	/**
	 * Package-private, unlike the other controls, and also exposed through getEnableBox.
	 */
	JCheckBox enableBox;
	
	private JSlider delaySlider;
	public solvazo.MainFrame context;
	private JLabel titleLabel;
	private JButton actionButton;
	private JButton incButton;
	private JLabel noteLabel;
	private JButton decButton;
	private Box.Filler spacer;
	
	public JCheckBox getEnableBox(){
		return enableBox;
	}
	
	final void onStartClicked(ActionEvent e) {
		// The controls are refreshed even when the check below returns early and nothing is
		// queued.
		refreshEnabledState();
		// An existing task that is not done blocks a new sync; a null or finished task lets one
		// through.
		if(SolvaZoMain.mainWindow.currentTask!=null && !SolvaZoMain.mainWindow.currentTask.isDone()) return;
		Runnable r = new SelectionSyncTask(this);
		// invokeLater runs the sync later on the event dispatch thread, after this handler has
		// returned.
		SwingUtilities.invokeLater(r);
	}
	
	final void onIncrementClick(ActionEvent e) {
		JSlider slider=delaySlider;
		// getMenuShortcutKeyMask gives the platform's menu modifier, Ctrl on most systems and
		// Command on macOS.
		int max = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
		int step = 1;
		// The menu modifier takes priority over Shift: menu modifier with Shift gives 5, Shift
		// alone 10, no modifier 1. From 47, a Shift click asks for 57, which JSlider clamps to its
		// maximum of 50.
		if ((e.getModifiers() & max) != 0) {
			step = 5;
		} else if ((e.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			step = 10;
		}
		slider.setValue(slider.getValue()+step);
	}
	
	public void refreshEnabledState(){
		boolean hasSelection=SolvaZoMain.mainWindow.getPhotos().hasSelection();

		// All four slider controls are disabled while the checkbox is ticked and enabled while it
		// is clear.
		incButton.setEnabled(!enableBox.isSelected());
		decButton.setEnabled(!enableBox.isSelected());
		delaySlider.setEnabled(!enableBox.isSelected());
		noteLabel.setEnabled(!enableBox.isSelected());
		// The selection action depends only on the photo selection, not on the checkbox.
		context.actions.selectionAction.setEnabled(hasSelection);
	}
	
	final void onDecrementClick(ActionEvent e) {
		JSlider slider=delaySlider;
		int max = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
		int step = 1;
		if ((e.getModifiers() & max) != 0) {
			step = 5;
		} else if ((e.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			step = 10;
		}
		slider.setValue(slider.getValue()-step);
	}

	public JSlider getDelaySlider() {
		return delaySlider;
	}

	public boolean isCheckBoxSelected() {
		// Returns false when the checkbox has not been created.
		return (enableBox != null && enableBox.isSelected());
	}

	@Override
	public void update() {
		// The photo list is refreshed before the selection is synced to the slider.
		SolvaZoMain.mainWindow.getPhotos().refresh();
		SolvaZoMain.mainWindow.syncSelectionToSlider();
	}

	@Override
	public void render() {
		SolvaZoMain.mainWindow.smoothingAction.normalizeAll(enableBox.isSelected(), true);
		refreshEnabledState();
	}
	
	void onNoteMouse(MouseEvent e) {
		// A double or further click on the note sets the slider back to 10, its starting value.
		if(e.getClickCount()>1)delaySlider.setValue(10);
	}
	
	void onReset(ActionEvent e) {
		// The project is reset before the controls are refreshed, so they reflect the reset
		// selection.
		SolvaZoMain.mainWindow.resetProject();
		refreshEnabledState();
	}
	
	public TimelapseOptionsPanel2(solvazo.MainFrame context) {
		// context must be set before initComponents, which reads context.iconSet2 for the button
		// icons.
		this.context=context;
		initComponents();
	}

	private void initComponents() {
		titleLabel = new JLabel();
		noteLabel = new JLabel();
		delaySlider = new JSlider();
		enableBox = new JCheckBox();
		// A fixed 0 by 10 pixel filler, placed only in the layout's second vertical group.
		spacer = new Box.Filler(new Dimension(0, 10), new Dimension(0, 10), new Dimension(0, 10));
		actionButton = new JButton();
		decButton = new JButton();
		incButton = new JButton();

		//======== this ========
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		setAlignmentX(0.2F);

		//---- titleLabel ----
		titleLabel.setFont(titleLabel.getFont().deriveFont(titleLabel.getFont().getStyle() | Font.BOLD, titleLabel.getFont().getSize() - 2f));
		titleLabel.setForeground(new Color(120, 120, 120));
		titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
		titleLabel.setText(Messages.getString2(ErrorCodeException.decodeString(""))); //$NON-NLS-1$
		//---- noteLabel ----
		noteLabel.setFont(noteLabel.getFont().deriveFont(noteLabel.getFont().getSize() - 2f));
		noteLabel.setText(Messages.getString2(TreeNode.decryptString(""))); //$NON-NLS-1$
		noteLabel.addMouseListener(new NoteLabelMouseAdapter(this));
		//---- delaySlider ----
		delaySlider.setFont(titleLabel.getFont().deriveFont(UiScale.getInstance().getMediumScale()));
		// Ticks and labels every 10 over the default minimum of 0 up to 50, starting at 10, which
		// onDelayChanged turns into a scale factor of 10/80 = 0.125.
		delaySlider.setMajorTickSpacing(10);
		delaySlider.setMaximum(50);
		delaySlider.setPaintLabels(true);
		delaySlider.setPaintTicks(true);
		delaySlider.setValue(10);
		// The minimum and maximum sizes are fixed in pixels, while the preferred size goes through
		// UiScale.
		delaySlider.setMaximumSize(new Dimension(450, 41));
		delaySlider.setMinimumSize(new Dimension(300, 41));
		delaySlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(200), UiScale.getInstance().scaleInt(45)));
		// A mouse click on the slider does not take keyboard focus.
		delaySlider.setRequestFocusEnabled(false);
		delaySlider.addChangeListener(new DelaySliderListener(this));
		//---- enableBox ----
		enableBox.setFont(enableBox.getFont().deriveFont(enableBox.getFont().getSize() - 2f));
		enableBox.setText(Messages.getString2(ErrorCodeException.decodeString("")));
		enableBox.setRolloverIcon(ThemeSetup.toolbarIconC );
		enableBox.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ );
		enableBox.addActionListener(new DelegatingActionListener4(this));

		//---- actionButton ----
		actionButton.setText(Messages.getString2(TreeNode.decryptString("")));  //$NON-NLS-1$
		actionButton.addActionListener(new ActionButtonListener(this));
		//---- decButton ----
		decButton.setIcon(context.iconSet2.decreaseIcon);
		
		// Both step buttons are drawn as bare icons: no border, no filled content area and no
		// margin, a 16 by 16 preferred size scaled by UiScale, and separate icons for the disabled
		// state.
		decButton.setBorder(null);
		decButton.setBorderPainted(false);
		decButton.setContentAreaFilled(false);
		decButton.setDefaultCapable(false);
		decButton.setDisabledIcon(context.iconSet2.decreaseDisabledIcon);
		decButton.setHorizontalTextPosition(SwingConstants.CENTER);
		decButton.setIconTextGap(0);
		decButton.setMargin(new Insets(0, 0, 0, 0));
		decButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(16), UiScale.getInstance().scaleInt(16)));
		decButton.addActionListener(new ForwardingActionListener7(this));
		//---- incButton ----
		incButton.setIcon(context.iconSet2.increaseIcon);
		incButton.setBorder(null);
		incButton.setBorderPainted(false);
		incButton.setContentAreaFilled(false);
		incButton.setDefaultCapable(false);
		incButton.setDisabledIcon(context.iconSet2.increaseDisabledIcon);
		incButton.setHorizontalTextPosition(SwingConstants.CENTER);
		incButton.setIconTextGap(0);
		incButton.setMargin(new Insets(0, 0, 0, 0));
		incButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(16), UiScale.getInstance().scaleInt(16)));
		incButton.addActionListener(new IncButtonListener(this));

		// Horizontally, the title sits above a row with the note, minus button, slider, plus
		// button and checkbox; the action button has its own row between two stretchable gaps.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(titleLabel)
						.addGroup(layout.createSequentialGroup()
							.addContainerGap(50, Short.MAX_VALUE)
							.addComponent(noteLabel)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(decButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(delaySlider, GroupLayout.DEFAULT_SIZE, 347, Short.MAX_VALUE)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(spacer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addGroup(layout.createSequentialGroup()
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(incButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
									.addGap(40, 40, 40)
									.addComponent(enableBox)))))
					.addContainerGap())
				.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
					.addGap(0, 0, Short.MAX_VALUE)
					.addComponent(actionButton)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// The checkbox and the note get the same width, the larger of their two preferred widths.
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {enableBox, noteLabel});
		// Vertically: the title, a gap, the control row centred on one line, another gap, then the
		// action button and 12 pixels. The parallel spacer group (83 + 10 + 56) keeps the layout
		// at least 149 pixels tall.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addComponent(titleLabel)
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
						.addComponent(incButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
						.addComponent(noteLabel)
						.addComponent(enableBox)
						.addComponent(delaySlider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(decButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addComponent(actionButton)
					.addGap(12, 12, 12))
				.addGroup(layout.createSequentialGroup()
					.addGap(83, 83, 83)
					.addComponent(spacer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addGap(56, 56, 56))
		);
		// Both step buttons share one height, and the checkbox and note share another.
		layout.linkSize(SwingConstants.VERTICAL, new Component[] {decButton, incButton});
		layout.linkSize(SwingConstants.VERTICAL, new Component[] {enableBox, noteLabel});
	}

	void onDelayChanged(ChangeEvent e) {
		JSlider slider = (JSlider)e.getSource();
		// Changes made while the knob is being dragged are skipped, so the work below runs once
		// the value settles.
		if (!slider.getValueIsAdjusting()) {
			// Double division: 10 gives 0.125, and the maximum of 50 gives 0.625.
			SolvaZoMain.mainWindow.scaleFactor = (double)slider.getValue()/80;
			// scaleFactor is stored even when a running task stops the sync from being queued.
			if(SolvaZoMain.mainWindow.currentTask!=null && !SolvaZoMain.mainWindow.currentTask.isDone()) return;
			Runnable r = new SelectionSyncTask(this);
			SwingUtilities.invokeLater(r);
		}
	}


}
