/*
 * Builds a Swing panel of three integer sliders, each stepped by arrow buttons and paired with a
 * label, and reports their positions divided by 100 as floats. Every slider change calls
 * valueListener.recalculateCurve with all three current values, so arrow clicks, double-click
 * resets and restoreSavedValues all end in a recalculation once the listeners are attached.
 * initComponents creates, styles and lays out every control in three rows with GroupLayout and
 * reads arrow icons from valueListener.iconSet2. The MainFrame constructor also restores the
 * shared static saved values and hides the narrow slider's row.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.UiScale;

public class PlaybackControlPanel extends ModelBase {

	/**
	 * Saved slider positions in hundredths, static and so shared by every panel instance;
	 * restoreSavedValues copies them into the sliders.
	 */
	public static int savedNarrowValue = 0;
	public static int savedMediumValue = 0;
	public static int savedWideValue = 0;

	/**
	 * Truncates to hundredths, e.g. 0.257f becomes 25 and reads back as 0.25, and calls setValue
	 * only when that differs from the current position; out-of-range values are clamped by the
	 * slider model, so 2.0f on narrow ends at 100.
	 */
	public void setNarrowValue(float value) {
		if ((int)(value * 100) != narrowSlider.getValue())
			narrowSlider.setValue((int) (value * 100));
	}

	/**
	 * Same rule for mediumSlider, whose range -150 to 150 reads as -1.5 to 1.5.
	 */
	public void setMediumValue(float value) {
		if ((int)(value * 100) != mediumSlider.getValue())
			mediumSlider.setValue((int) (value * 100));
	}

	/**
	 * Same rule for wideSlider, whose range -400 to 400 reads as -4.0 to 4.0.
	 */
	public void setWideValue(float value) {
		if ((int)(value * 100) != wideSlider.getValue())
			wideSlider.setValue((int) (value * 100));
	}
	
	/**
	 * Empty: nothing is refreshed on this call, since value changes reach the frame through the
	 * slider listeners.
	 */
	@Override
	public void update() {
	}

	@Override
	public void render() {
	}

	/**
	 * valueListener is assigned before initComponents because that method reads the arrow icons
	 * from valueListener.iconSet2. restoreSavedValues runs after the listeners are attached, so
	 * each restored value that moves a slider off 0 fires a change and a recalculateCurve call on
	 * the frame.
	 */
	public PlaybackControlPanel(MainFrame valueListener)
	{
		this.valueListener = valueListener;
		initComponents();
		restoreSavedValues();

		// Hides the narrow row, meaning its label, slider and both arrow buttons; the slider still
		// holds a value, and getNarrowValue keeps feeding it to recalculateCurve.
		narrowSlider.setVisible(false);
		firstArrowButton.setVisible(false);
		fourthArrowButton.setVisible(false);
		leftLabel.setVisible(false);
	}

	/**
	 * Builds the controls without restoring saved values; valueListener keeps its null
	 * initializer.
	 */
	public PlaybackControlPanel() {
		initComponents();
	}

	/**
	 * Divides by 100 so one slider step is 0.01, e.g. narrow position -37 reads as -0.37; narrow
	 * spans -1.0 to 1.0.
	 */
	public float getNarrowValue() {
		return narrowSlider.getValue() / 100.0f;
	}

	public float getMediumValue() {
		return mediumSlider.getValue() / 100.0f;
	}

	public float getWideValue() {
		return wideSlider.getValue() / 100.0f;
	}

	/**
	 * Medium is set first, then narrow, then wide; each change that actually moves a slider
	 * triggers its own recalculateCurve call carrying the other sliders' current values.
	 */
	public void restoreSavedValues() {
		mediumSlider.setValue(savedMediumValue);
		narrowSlider.setValue(savedNarrowValue);
		wideSlider.setValue(savedWideValue);
	}

	/**
	 * Creates all controls, makes label fonts 2 points and slider fonts 3 points smaller, sets
	 * slider ranges in hundredths, attaches handlers, then arranges three rows with GroupLayout.
	 */
	private void initComponents() {

		leftLabel = new JLabel();
		narrowSlider = new JSlider();
		middleLabel = new JLabel();
		wideSlider = new JSlider();
		rightLabel = new JLabel();
		mediumSlider = new JSlider();
		firstArrowButton = new JButton();
		secondArrowButton = new JButton();
		thirdArrowButton = new JButton();
		fourthArrowButton = new JButton();
		fifthArrowButton = new JButton();
		sixthArrowButton = new JButton();
		this.setAlignmentX(0.2F);
		this.setFocusable(false);
		this.setRequestFocusEnabled(false);
		leftLabel.setFont(leftLabel.getFont().deriveFont(
				leftLabel.getFont().getSize() - 2f));
		leftLabel.setText(Messages.getString2(BundleKeys.resolve("")));
		leftLabel
				.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(60), UiScale.getInstance()
						.scaleInt(13)));
		leftLabel.setName("");
		leftLabel.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(60),
				UiScale.getInstance().scaleInt(13)));
		leftLabel.addMouseListener(new LeftLabelMouseHandler(this));
		narrowSlider.setFont(narrowSlider.getFont().deriveFont(
				narrowSlider.getFont().getSize() - 3f));
		narrowSlider.setMajorTickSpacing(10);
		// JSlider's default maximum of 100 stays, so narrow spans -100 to 100.
		narrowSlider.setMinimum(-100);
		narrowSlider.setMinorTickSpacing(1);
		narrowSlider.setSnapToTicks(true);
		// The initial value is set before the change listener is attached a few steps later, so
		// construction fires no recalculation; wide and medium follow the same order.
		narrowSlider.setValue(0);
		narrowSlider.setMaximumSize(new Dimension(350, 23));
		narrowSlider.setMinimumSize(new Dimension(350, 23));
		narrowSlider.setPreferredSize(new Dimension(UiScale.getInstance()
				.scaleInt(400), UiScale.getInstance().scaleInt(23)));
		narrowSlider.addChangeListener(new NarrowSliderChangeHandler(this));
		middleLabel.setFont(middleLabel.getFont().deriveFont(
				middleLabel.getFont().getSize() - 2f));
		middleLabel
				.setText(Messages.getString2(HistogramFitter.resolve("")));
		middleLabel
				.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(60), UiScale.getInstance()
						.scaleInt(13)));
		middleLabel.setPreferredSize(new Dimension(UiScale.getInstance()
				.scaleInt(60), UiScale.getInstance().scaleInt(13)));
		middleLabel.addMouseListener(new MiddleLabelMouseHandler(this));
		wideSlider.setFont(wideSlider.getFont()
				.deriveFont(wideSlider.getFont().getSize() - 3f));
		wideSlider.setMajorTickSpacing(10);
		// Wide spans -400 to 400, read as -4.0 to 4.0.
		wideSlider.setMaximum(400);
		wideSlider.setMinimum(-400);
		wideSlider.setMinorTickSpacing(1);
		wideSlider.setSnapToTicks(true);
		wideSlider.setValue(0);
		// Wide and medium copy all three of narrow's sizes so the three sliders match.
		wideSlider.setMaximumSize(narrowSlider.getMaximumSize());
		wideSlider.setMinimumSize(narrowSlider.getMinimumSize());
		wideSlider.setPreferredSize(narrowSlider.getPreferredSize());
		wideSlider.addChangeListener(new WideSliderChangeHandler(this));
		rightLabel.setFont(rightLabel.getFont().deriveFont(
				rightLabel.getFont().getSize() - 2f));
		rightLabel.setText(Messages.getString2(BundleKeys
				.resolve("")));
		rightLabel.setMaximumSize(leftLabel.getMaximumSize());
		rightLabel
				.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(60), UiScale.getInstance()
						.scaleInt(13)));
		rightLabel.setPreferredSize(new Dimension(UiScale.getInstance()
				.scaleInt(60), UiScale.getInstance().scaleInt(13)));
		rightLabel.addMouseListener(new RightLabelMouseHandler(this));
		mediumSlider
				.setFont(mediumSlider.getFont().deriveFont(
						mediumSlider.getFont().getSize() - 3f));
		mediumSlider.setMajorTickSpacing(10);
		// Medium spans -150 to 150, read as -1.5 to 1.5.
		mediumSlider.setMaximum(150);
		mediumSlider.setMinimum(-150);
		mediumSlider.setMinorTickSpacing(1);
		mediumSlider.setSnapToTicks(true);
		mediumSlider.setValue(0);
		mediumSlider.setMaximumSize(narrowSlider.getMaximumSize());
		mediumSlider.setMinimumSize(narrowSlider.getMinimumSize());
		mediumSlider.setPreferredSize(narrowSlider.getPreferredSize());
		mediumSlider.addChangeListener(new MediumSliderChangeHandler(this));
		// Borderless, unfilled and not default-capable, each arrow button shows only its icon; the
		// styling repeats for all six, with left icons on the first three and right icons on the
		// last three.
		firstArrowButton.setIcon(valueListener.iconSet2.leftArrowIcon);
		firstArrowButton.setBorder(null);
		firstArrowButton.setBorderPainted(false);
		firstArrowButton.setContentAreaFilled(false);
		firstArrowButton.setDefaultCapable(false);
		firstArrowButton.setDisabledIcon(valueListener.iconSet2.leftArrowDisabledIcon);
		firstArrowButton.setHorizontalTextPosition(SwingConstants.CENTER);
		firstArrowButton.setIconTextGap(0);
		firstArrowButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		firstArrowButton.setPreferredSize(new Dimension(UiScale.getInstance()
				.scaleInt(20), UiScale.getInstance().scaleInt(20)));
		firstArrowButton.addActionListener(new FirstArrowButtonHandler(this));
		secondArrowButton.setIcon(valueListener.iconSet2.leftArrowIcon);
		secondArrowButton.setBorder(null);
		secondArrowButton.setBorderPainted(false);
		secondArrowButton.setContentAreaFilled(false);
		secondArrowButton.setDefaultCapable(false);
		secondArrowButton.setDisabledIcon(valueListener.iconSet2.leftArrowDisabledIcon);
		secondArrowButton.setHorizontalTextPosition(SwingConstants.CENTER);
		secondArrowButton.setIconTextGap(0);
		secondArrowButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		secondArrowButton.setPreferredSize(new Dimension(UiScale.getInstance()
				.scaleInt(20), UiScale.getInstance().scaleInt(20)));
		secondArrowButton.addActionListener(new ForwardingActionListener11(this));
		thirdArrowButton.setIcon(valueListener.iconSet2.leftArrowIcon);
		thirdArrowButton.setBorder(null);
		thirdArrowButton.setBorderPainted(false);
		thirdArrowButton.setContentAreaFilled(false);
		thirdArrowButton.setDefaultCapable(false);
		thirdArrowButton.setDisabledIcon(valueListener.iconSet2.leftArrowDisabledIcon);
		thirdArrowButton.setHorizontalTextPosition(SwingConstants.CENTER);
		thirdArrowButton.setIconTextGap(0);
		thirdArrowButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		thirdArrowButton.setPreferredSize(new Dimension(UiScale.getInstance()
				.scaleInt(20), UiScale.getInstance().scaleInt(20)));
		thirdArrowButton.addActionListener(new ThirdArrowButtonHandler(this));
		fourthArrowButton.setIcon(valueListener.iconSet2.rightArrowIcon);
		fourthArrowButton.setBorder(null);
		fourthArrowButton.setBorderPainted(false);
		fourthArrowButton.setContentAreaFilled(false);
		fourthArrowButton.setDefaultCapable(false);
		fourthArrowButton.setDisabledIcon(valueListener.iconSet2.rightArrowDisabledIcon);
		fourthArrowButton.setHorizontalTextPosition(SwingConstants.CENTER);
		fourthArrowButton.setIconTextGap(0);
		fourthArrowButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		fourthArrowButton.setPreferredSize(new Dimension(UiScale.getInstance()
				.scaleInt(20), UiScale.getInstance().scaleInt(20)));
		fourthArrowButton.addActionListener(new FourthArrowButtonHandler(this));
		fifthArrowButton.setIcon(valueListener.iconSet2.rightArrowIcon);
		fifthArrowButton.setToolTipText("");
		fifthArrowButton.setBorder(null);
		fifthArrowButton.setBorderPainted(false);
		fifthArrowButton.setContentAreaFilled(false);
		fifthArrowButton.setDefaultCapable(false);
		fifthArrowButton.setDisabledIcon(valueListener.iconSet2.rightArrowDisabledIcon);
		fifthArrowButton.setHorizontalTextPosition(SwingConstants.CENTER);
		fifthArrowButton.setIconTextGap(0);
		fifthArrowButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		fifthArrowButton.setPreferredSize(new Dimension(UiScale.getInstance()
				.scaleInt(20), UiScale.getInstance().scaleInt(20)));
		fifthArrowButton.addActionListener(new FifthArrowButtonHandler(this));
		sixthArrowButton.setIcon(valueListener.iconSet2.rightArrowIcon);
		sixthArrowButton.setBorder(null);
		sixthArrowButton.setBorderPainted(false);
		sixthArrowButton.setContentAreaFilled(false);
		sixthArrowButton.setDefaultCapable(false);
		sixthArrowButton.setDisabledIcon(valueListener.iconSet2.rightArrowDisabledIcon);
		sixthArrowButton.setHorizontalTextPosition(SwingConstants.CENTER);
		sixthArrowButton.setIconTextGap(0);
		sixthArrowButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		sixthArrowButton.setPreferredSize(new Dimension(UiScale.getInstance()
				.scaleInt(20), UiScale.getInstance().scaleInt(20)));
		sixthArrowButton.addActionListener(new SixthArrowButtonHandler(this));
		// Horizontally: a column of the three labels, a 2-pixel gap, a column of the three
		// left-arrow buttons, then mediumSlider with fifthArrowButton in one sequence and the wide
		// and narrow sliders with the fourth and sixth buttons in another.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap().addGroup(
						layout
								.createParallelGroup(GroupLayout.Alignment.LEADING,
										false).addComponent(middleLabel,
										GroupLayout.DEFAULT_SIZE, 84,
										Short.MAX_VALUE).addComponent(
										rightLabel, GroupLayout.DEFAULT_SIZE,
										GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE).addComponent(
										leftLabel, GroupLayout.DEFAULT_SIZE,
										GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)).addGap(2, 2, 2)
						.addGroup(
								layout
										.createParallelGroup(
												GroupLayout.Alignment.TRAILING)
										.addComponent(secondArrowButton,
												GroupLayout.PREFERRED_SIZE, 38,
												GroupLayout.PREFERRED_SIZE)
										.addComponent(firstArrowButton,
												GroupLayout.PREFERRED_SIZE, 38,
												GroupLayout.PREFERRED_SIZE)
										.addComponent(thirdArrowButton,
												GroupLayout.PREFERRED_SIZE, 38,
												GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(
								layout.createParallelGroup(
										GroupLayout.Alignment.LEADING)
										.addGroup(
												layout
														.createSequentialGroup()
														.addComponent(
																mediumSlider,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(
																fifthArrowButton,
																GroupLayout.PREFERRED_SIZE,
																38,
																GroupLayout.PREFERRED_SIZE)
														.addContainerGap(241,
																Short.MAX_VALUE))
										.addGroup(
												layout
														.createSequentialGroup()
														.addGroup(
																layout
																		.createParallelGroup(
																				GroupLayout.Alignment.LEADING)
																		.addComponent(
																				wideSlider,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				narrowSlider,
																				GroupLayout.PREFERRED_SIZE,
																				32,
																				GroupLayout.PREFERRED_SIZE))
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(
																layout
																		.createParallelGroup(
																				GroupLayout.Alignment.LEADING)
																		.addComponent(
																				fourthArrowButton,
																				GroupLayout.PREFERRED_SIZE,
																				38,
																				GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				sixthArrowButton,
																				GroupLayout.PREFERRED_SIZE,
																				38,
																				GroupLayout.PREFERRED_SIZE))
														.addGap(0, 0,
																Short.MAX_VALUE)))));
		// Equal widths for the three sliders and for the three labels keep the columns aligned
		// across rows.
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {
				narrowSlider, wideSlider, mediumSlider });
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] { leftLabel,
				middleLabel, rightLabel });

		// Vertically, after a 10-pixel top gap, the rows are leftLabel, firstArrowButton,
		// narrowSlider, fourthArrowButton; then secondArrowButton, wideSlider, sixthArrowButton,
		// middleLabel; then rightLabel, thirdArrowButton, mediumSlider, fifthArrowButton.
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addGap(10, 10, 10).addGroup(
						layout
								.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(leftLabel,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE).addComponent(
										firstArrowButton,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE).addComponent(
										narrowSlider, GroupLayout.PREFERRED_SIZE,
										32, GroupLayout.PREFERRED_SIZE)
								.addComponent(fourthArrowButton,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addGroup(
						layout.createParallelGroup(
								GroupLayout.Alignment.CENTER).addComponent(
								secondArrowButton,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE).addComponent(
								wideSlider, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE).addComponent(
								sixthArrowButton, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE).addComponent(
								middleLabel, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addGroup(
						layout.createParallelGroup(
								GroupLayout.Alignment.CENTER).addComponent(
								rightLabel, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE).addComponent(
								thirdArrowButton,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE).addComponent(
								mediumSlider, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE).addComponent(
								fifthArrowButton,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)).addContainerGap(16,
						Short.MAX_VALUE)));
		// One shared height for the labels and another for all six buttons and three sliders, so
		// centered items in each row line up.
		layout.linkSize(SwingConstants.VERTICAL, new Component[] {
				leftLabel, middleLabel, rightLabel });
		layout.linkSize(SwingConstants.VERTICAL, new Component[] {
				firstArrowButton, fourthArrowButton, secondArrowButton,
				sixthArrowButton, thirdArrowButton, fifthArrowButton,
				narrowSlider, wideSlider, mediumSlider });

	}


	/**
	 * Any slider move sends all three current values, not just this slider's, so the frame
	 * recomputes from one consistent set.
	 */
	void onMediumSliderChanged(ChangeEvent evt) {
		JSlider slider = (JSlider) evt.getSource();
		valueListener.recalculateCurve(getNarrowValue(),
				getMediumValue(), getWideValue());
	}

	/**
	 * Same full recalculation, triggered by the narrow slider.
	 */
	void onNarrowSliderChanged(ChangeEvent evt) {
		JSlider slider = (JSlider) evt.getSource();
		valueListener.recalculateCurve(getNarrowValue(),
				getMediumValue(), getWideValue());
	}

	/**
	 * Same full recalculation, triggered by the wide slider.
	 */
	void onWideSliderChanged(ChangeEvent evt) {
		JSlider slider = (JSlider) evt.getSource();
		valueListener.recalculateCurve(getNarrowValue(),
				getMediumValue(), getWideValue());
	}

	/**
	 * Raises mediumSlider. The platform menu-shortcut modifier gives a step of 5, otherwise Shift
	 * gives 10, otherwise 1; with both held the shortcut is checked first, giving 5. The slider
	 * clamps to its range, so +5 from 148 lands on 150.
	 */
	final void fifthArrowButtonActionPerformed(ActionEvent evt) {
		JSlider slider = mediumSlider;
		int delta = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit()
				.getMenuShortcutKeyMask()) != 0)
			delta = 5;
		else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
			delta = 10;
		slider.setValue(slider.getValue() + delta);
	}

	/**
	 * Raises narrowSlider with the same 1/5/10 step rule; this button is hidden by the MainFrame
	 * constructor.
	 */
	final void fourthArrowButtonActionPerformed(ActionEvent evt) {
		JSlider slider = narrowSlider;
		int delta = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit()
				.getMenuShortcutKeyMask()) != 0)
			delta = 5;
		else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
			delta = 10;
		slider.setValue(slider.getValue() + delta);
	}

	/**
	 * Raises wideSlider with the same step rule, e.g. Shift-click from 395 clamps at 400.
	 */
	void secondArrowButtonActionPerformed(ActionEvent evt) {
		JSlider slider = wideSlider;
		int delta = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit()
				.getMenuShortcutKeyMask()) != 0)
			delta = 5;
		else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
			delta = 10;
		slider.setValue(slider.getValue() + delta);
	}

	/**
	 * Lowers mediumSlider by the step, e.g. a plain click from 0 gives -1, read as -0.01.
	 */
	void sixthArrowButtonActionPerformed(ActionEvent evt) {
		JSlider slider = mediumSlider;
		int delta = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit()
				.getMenuShortcutKeyMask()) != 0)
			delta = 5;
		else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
			delta = 10;
		slider.setValue(slider.getValue() - delta);
	}

	/**
	 * Lowers narrowSlider by the step; hidden with the narrow row by the MainFrame constructor.
	 */
	void firstArrowButtonActionPerformed(ActionEvent evt) {
		JSlider slider = narrowSlider;
		int delta = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit()
				.getMenuShortcutKeyMask()) != 0)
			delta = 5;
		else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
			delta = 10;
		slider.setValue(slider.getValue() - delta);
	}

	/**
	 * Lowers wideSlider by the step, clamping at -400.
	 */
	final void thirdArrowButtonActionPerformed(ActionEvent evt) {
		JSlider slider = wideSlider;
		int delta = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit()
				.getMenuShortcutKeyMask()) != 0)
			delta = 5;
		else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
			delta = 10;
		slider.setValue(slider.getValue() - delta);
	}

	private JButton fifthArrowButton;
	private JButton firstArrowButton;
	private JButton fourthArrowButton;
	private JLabel leftLabel;
	private JSlider mediumSlider;
	private JSlider narrowSlider;
	private JLabel rightLabel;
	private JButton secondArrowButton;
	private JButton sixthArrowButton;
	private JButton thirdArrowButton;
	private JLabel middleLabel;

	/**
	 * Frame that receives recalculateCurve on every slider change and supplies the arrow icons;
	 * null unless set by the MainFrame constructor.
	 */
	public MainFrame valueListener = null;
	private JSlider wideSlider;

	/**
	 * Only a double or later click resets; setting 0 fires the change listener when the slider was
	 * elsewhere, so the curve is recalculated with wide at 0.0.
	 */
	void wideResetMouseClicked(MouseEvent evt) {
		if (evt.getClickCount() > 1) {
			wideSlider.setValue(0);
		}
	}

	/**
	 * Same double-click reset for mediumSlider.
	 */
	void mediumResetMouseClicked(MouseEvent evt) {
		if (evt.getClickCount() > 1) {
			mediumSlider.setValue(0);
		}
	}

	/**
	 * Same double-click reset for narrowSlider, whose label is hidden in the MainFrame
	 * constructor.
	 */
	void narrowResetMouseClicked(MouseEvent evt) {
		if (evt.getClickCount() > 1) {
			narrowSlider.setValue(0);
		}
	}

}
