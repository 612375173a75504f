/*
 * Edits the program's global settings, which live as static fields on SolvaZoMain, inside a tabbed
 * Swing panel that is expected to sit in a JDialog. The constructor builds every widget through
 * initComponents, then copies each static value into its field, checkbox, combo or spinner, and
 * enables the image and speed controls according to SolvaZoMain.licenseChecker. The OK path,
 * saveSettings, validates the text fields in a fixed order, writes the results back to SolvaZoMain
 * and closes the dialog, while closeDialog closes it without writing anything. The initialized
 * flag is set once in the constructor and decides whether spinner changes recolor the speed labels
 * against SolvaZoMain.cpuCount. chooseImage only puts a picked file into the image path field when
 * ImageIO can read it and it fits within 600 by 400 pixels.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerListModel;
import javax.swing.event.ChangeEvent;

import solvazo.Colors;
import solvazo.MainFrame;
import solvazo.SolvaZoMain;
import solvazo.Messages;
import solvazo.ThemeSetup;
import solvazo.UiScale;
import solvazo.photo.StringDecoder;

/**
 * Reads from and writes to SolvaZoMain's static fields directly, so any edit made through this
 * panel takes effect for the whole program as soon as saveSettings assigns it.
 */
public class SettingsPanel extends JPanel {
	/**
	 * Starts as true and is overwritten in the constructor with the negation of
	 * licenseChecker.allowsSpeedChange(). While it is true, updateLabelColors does nothing and the
	 * status label gets its extra message text.
	 */
	private boolean initialized = true;
	
	/**
	 * initComponents has to run first, because every field used below is null until it has built
	 * the widgets.
	 */
	public SettingsPanel() {
		initComponents();
		// Replaces the tab pane's look with FlatTabbedPaneUI using a dark gray of RGB 70,70,70,
		// then passes the pane to the same class's configureTabs.
		tabs.setUI(new FlatTabbedPaneUI(new Color(70, 70, 70)));
		FlatTabbedPaneUI.configureTabs(tabs);
		// The mode label, the mode combo, the mode hint and the fourth general option are built
		// and laid out but hidden. saveSettings still reads modeCombo and fourthGeneralOption, so
		// their values keep being stored.
		modeHintLabel.setVisible(false);
		modeCombo.setVisible(false);
		modeLabel.setVisible(false);
		fourthGeneralOption.setVisible(false);
		// Each numeric setting goes into its text field through string concatenation, and
		// saveSettings parses it back. With outputHeight 720, for example, the field shows 720.
		heightField.setText("" + SolvaZoMain.outputHeight);
		widthField.setText("" + SolvaZoMain.outputWidth);
		exposureField.setText("" + SolvaZoMain.exposureValue);
		limitField.setText("" + SolvaZoMain.limit);
		// The stored exposureBias chooses the combo item. Any value of 6.6 or more selects the
		// first decoded text and anything lower selects the second, and saveSettings turns the
		// selection back into exactly 6.6 or 5.7.
		if (SolvaZoMain.exposureBias >= 6.6) {
			modeCombo.getModel().setSelectedItem(StringDecoder.decode(""));
		} else {
			modeCombo.getModel().setSelectedItem(TextDecoder.decode(""));
		}
		if (SolvaZoMain.preset.equals("")) {
			presetCombo.setSelectedIndex(1);
		} else if (SolvaZoMain.preset.equals("")) {
			presetCombo.setSelectedIndex(2);
		} else if (SolvaZoMain.preset.equals("")) {
			presetCombo.setSelectedIndex(3);
		} else if (SolvaZoMain.preset.equals("")) {
			presetCombo.setSelectedIndex(4);
		} else if (SolvaZoMain.preset.equals("")) {
			presetCombo.setSelectedIndex(5);
		} else {
			presetCombo.setSelectedIndex(0);
		}
		firstGeneralOption.setSelected(SolvaZoMain.firstGeneralOptionEnabled);
		intervalField.setText("" + SolvaZoMain.refreshRate);
		areaLeftField.setText("" + SolvaZoMain.areaLeft);
		areaTopField.setText("" + SolvaZoMain.areaTop);
		areaRightField.setText("" + SolvaZoMain.areaRight);
		areaBottomField.setText("" + SolvaZoMain.areaBottom);
		firstAdvancedOption.setSelected(SolvaZoMain.firstAdvancedOptionEnabled);
		fifthGeneralOption.setSelected(SolvaZoMain.fifthGeneralOptionEnabled);
		thirdGeneralOption.setSelected(SolvaZoMain.thirdGeneralOptionEnabled);
		fourthGeneralOption.setSelected(SolvaZoMain.fourthGeneralOptionEnabled);
		secondGeneralOption.setSelected(SolvaZoMain.secondGeneralOptionEnabled);
		secondAdvancedOption.setSelected(SolvaZoMain.secondAdvancedOptionEnabled);
		thirdAdvancedOption.setSelected(SolvaZoMain.thirdAdvancedOptionEnabled);
		// Both path fields and the blend text are shown as stored. Note that blendPathField is
		// filled from getDataPath() but saved through setOutputName.
		imagePathField2.setText(SolvaZoMain.imagePath2);
		blendPathField.setText(SolvaZoMain.getDataPath());
		blendField.setText(SolvaZoMain.blendText);
		// The sharpness field shows the current UiScale factor, while saveSettings writes the
		// edited value to SolvaZoMain.scale and not to UiScale.
		sharpnessField.setText("" + UiScale.getInstance().getScale());
		sixthGeneralOption.setSelected(SolvaZoMain.sixthGeneralOptionEnabled);
		// The browse button, the image path field and the clear button are all enabled by
		// isImageFeatureEnabled(), which overrides the disabled state that initComponents gives
		// the field and the clear button.
		browseImageButton.setEnabled(SolvaZoMain.licenseChecker.isImageFeatureEnabled());
		imagePathField.setEnabled(SolvaZoMain.licenseChecker.isImageFeatureEnabled());
		clearImageButton.setEnabled(SolvaZoMain.licenseChecker.isImageFeatureEnabled());
		// The stored image path is shown only for paid or trial editions; in any other case the
		// field keeps the empty tooltip-less default. saveSettings still writes back whatever the
		// field holds.
		if (SolvaZoMain.licenseChecker.isPaidEdition() || SolvaZoMain.licenseChecker.isTrialEdition()) {
			imagePathField.setText(SolvaZoMain.imagePath);
		}
		fourthAdvancedOption.setSelected(SolvaZoMain.fourthAdvancedOptionEnabled);
		fifthAdvancedOption.setSelected(SolvaZoMain.fifthAdvancedOptionEnabled);
		sixthAdvancedOption.setSelected(SolvaZoMain.sixthAdvancedOptionEnabled);
		eighthAdvancedOption.setSelected(SolvaZoMain.eighthAdvancedOptionEnabled);
		// The checkbox is ticked when a selection index has been stored. Saving with it ticked
		// replaces that index with the main window's current one, and saving with it cleared
		// stores -1.
		seventhAdvancedOption.setSelected(SolvaZoMain.selectionIndex != -1);
		// Turns the stored thread count into the spinner text. For example, a count of 7 becomes 6
		// and a count of 8 stays 8.
		int speed = SolvaZoMain.threadCount;
		if (speed != 1) {
			// Round down to an even value
			speed = SolvaZoMain.threadCount / 2 * 2;
		} else if (speed > SolvaZoMain.maxThreadCount) {
			speed = SolvaZoMain.maxThreadCount;
		} else if (speed < SolvaZoMain.minThreadCount) {
			speed = SolvaZoMain.minThreadCount;
		}
		// The assignment inside the condition sets the initialized field as it tests it. A license
		// that forbids speed changes disables the spinner and shows the default count, and it also
		// turns off label coloring in updateLabelColors.
		if (initialized = !SolvaZoMain.licenseChecker.allowsSpeedChange()) {
			countSpinner.setEnabled(false);
			try {
				// A change event fired by this setValue reaches updateLabelColors, which returns
				// at once because initialized is true in this branch.
				countSpinner.setValue("" + SolvaZoMain.defaultThreadCount);
			} catch (IllegalArgumentException e) {
				// the spinner's entries are hidden texts: the value is not among them
			}
		} else {
			// In this branch initialized is false, so a change event from setValue already colors
			// the hint and status labels for the initial count.
			try {
				countSpinner.setValue("" + speed);
			} catch (Exception e) {
				SolvaZoMain.logger.error("" + speed
						+ "");
				try {
					countSpinner.setValue("" + SolvaZoMain.defaultThreadCount);
				} catch (IllegalArgumentException e2) {
					// the spinner's entries are hidden texts: the value is not among them
				}
			}
		}
		// Widens the OK button's minimum width by the UI scale factor and leaves its minimum
		// height unchanged.
		okButton.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(okButton.getMinimumSize().width), okButton.getMinimumSize().height));
		// Shows the detected CPU count. The localized notice is appended only when the license
		// locked the spinner.
		statusLabel.setText(SolvaZoMain.cpuCount
				+ (initialized ? "" + Messages.getString2(StringDecoder.decode("")) + "" : ""));
	}
	
	/**
	 * Only empties the field; the stored image path changes when saveSettings later copies the
	 * empty text into SolvaZoMain.imagePath.
	 */
	final void clearImagePath(ActionEvent event) {
		imagePathField.setText("");
	}
	
	/**
	 * Colors the spinner hint and status labels by comparing the chosen thread count with
	 * SolvaZoMain.cpuCount. More threads gives light red, fewer gives yellow and an equal count
	 * gives light green. With 8 CPUs, for example, a choice of 12 turns red and a choice of 4
	 * turns yellow.
	 */
	void updateLabelColors(ChangeEvent event) {
		// Does nothing while the license keeps the spinner locked, so the labels keep their
		// default colors.
		if (!initialized) {
			int gui = 2;
			try {
				// The spinner uses a SpinnerListModel of Strings, so its value is cast and parsed.
				// An entry that is not a decimal number leaves both colors as they were.
				gui = Integer.parseInt((String)countSpinner.getValue());
			} catch (NumberFormatException e) {
				return; //Don't update since no valid speed
			}
			
			if (gui > SolvaZoMain.cpuCount) {
				spinnerHintLabel.setForeground(Colors.LIGHT_RED);
				statusLabel.setForeground(Colors.LIGHT_RED);
			} else if (gui < SolvaZoMain.cpuCount) {
				spinnerHintLabel.setForeground(Colors.YELLOW);
				statusLabel.setForeground(Colors.YELLOW);
			} else {
				spinnerHintLabel.setForeground(Colors.LIGHT_GREEN);
				statusLabel.setForeground(Colors.LIGHT_GREEN);
			}
		}
	}
	
	/**
	 * Validates and stores the settings in a fixed order, then hides and disposes the enclosing
	 * dialog. Each failed check shows a message and returns early, but values assigned before that
	 * check stay stored. For instance, a bad interval leaves the new height, width and exposure
	 * already saved.
	 */
	final void saveSettings(ActionEvent event) {
		int interval;
		try {
			// Height, width and exposure are written one after another as they parse, so a
			// non-numeric width leaves the new height stored and the old width in place.
			SolvaZoMain.outputHeight = Integer.parseInt(heightField.getText());
			SolvaZoMain.outputWidth = Integer.parseInt(widthField.getText());
			SolvaZoMain.exposureValue = Integer.parseInt(exposureField.getText());
			interval = 30;
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(this,
					Messages.getString2(StringDecoder.decode("")));
			return;
		}
		// The refresh interval must be a whole number from 5 through 60 inclusive. For example, 4
		// and 61 both reach the same message as non-numeric text, through the thrown
		// NumberFormatException.
		try {
			interval = Integer.parseInt(intervalField.getText());
			if (interval < 5 || interval > 60) {
				throw new NumberFormatException();
			}
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(this,
					Messages.getString2(TextDecoder.decode("")));
			return;
		}
		SolvaZoMain.refreshRate = interval;
		float sharpness = 1.0F;
		// Sharpness must parse as a float from 1.0 through 3.0 inclusive. For example, 3.5 is
		// rejected, while 1 is accepted as 1.0.
		try {
			sharpness = Float.parseFloat(sharpnessField.getText());
			if (sharpness < 1.0F || sharpness > 3.0F) {
				throw new NumberFormatException();
			}
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(this,
					Messages.getString2(StringDecoder.decode("")));
			return;
		}
		SolvaZoMain.scale = sharpness;
		// Maps the hidden mode combo onto one of two fixed bias values that the constructor's
		// threshold of 6.6 reads back. Text containing the decoded marker gives 6.6 and anything
		// else gives 5.7.
		if (modeCombo.getModel().getSelectedItem().toString().contains(TextDecoder.decode(""))) {
			SolvaZoMain.exposureBias = 6.6;
		} else {
			SolvaZoMain.exposureBias = 5.7;
		}
		if (presetCombo.getModel().getSelectedItem().toString().startsWith(StringDecoder.decode(""))) {
			SolvaZoMain.preset = "";
		} else if (presetCombo.getModel().getSelectedItem().toString().startsWith(TextDecoder.decode(""))) {
			SolvaZoMain.preset = "";
		} else if (presetCombo.getModel().getSelectedItem().toString().startsWith(StringDecoder.decode(""))) {
			SolvaZoMain.preset = "";
		} else if (presetCombo.getModel().getSelectedItem().toString().startsWith(TextDecoder.decode(""))) {
			SolvaZoMain.preset = "";
		} else if (presetCombo.getModel().getSelectedItem().toString().startsWith(StringDecoder.decode(""))) {
			SolvaZoMain.preset = "";
		} else {
			SolvaZoMain.preset = "";
		}
		// The general option is stored before the area fields are parsed, so it is kept even when
		// the area check below fails.
		SolvaZoMain.firstGeneralOptionEnabled = firstGeneralOption.isSelected();
		// Values outside 0..1 fall back to the full area
		try {
			// Each of the four bounds is checked on its own. For example, left 1.5 is stored as
			// 0.0, right -0.2 as 1.0, and top 0.25 is stored unchanged.
			float value = 0.0F;
			value = Float.parseFloat(areaLeftField.getText());
			if (value >= 0.0F && value <= 1.0F) {
				SolvaZoMain.areaLeft = value;
			} else {
				SolvaZoMain.areaLeft = 0.0F;
			}
			value = Float.parseFloat(areaTopField.getText());
			if (value >= 0.0F && value <= 1.0F) {
				SolvaZoMain.areaTop = value;
			} else {
				SolvaZoMain.areaTop = 0.0F;
			}
			value = Float.parseFloat(areaRightField.getText());
			if (value >= 0.0F && value <= 1.0F) {
				SolvaZoMain.areaRight = value;
			} else {
				SolvaZoMain.areaRight = 1.0F;
			}
			value = Float.parseFloat(areaBottomField.getText());
			if (value >= 0.0F && value <= 1.0F) {
				SolvaZoMain.areaBottom = value;
			} else {
				SolvaZoMain.areaBottom = 1.0F;
			}
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(this, Messages.getString2(TextDecoder.decode("")));
			return;
		}
		// Every remaining checkbox and text value is copied without validation, and none of these
		// steps can fail.
		SolvaZoMain.firstAdvancedOptionEnabled = firstAdvancedOption.isSelected();
		SolvaZoMain.secondAdvancedOptionEnabled = secondAdvancedOption.isSelected();
		SolvaZoMain.thirdAdvancedOptionEnabled = thirdAdvancedOption.isSelected();
		SolvaZoMain.fifthGeneralOptionEnabled = fifthGeneralOption.isSelected();
		SolvaZoMain.thirdGeneralOptionEnabled = thirdGeneralOption.isSelected();
		SolvaZoMain.fourthGeneralOptionEnabled = fourthGeneralOption.isSelected();
		SolvaZoMain.secondGeneralOptionEnabled = secondGeneralOption.isSelected();
		SolvaZoMain.imagePath2 = imagePathField2.getText();
		SolvaZoMain.setOutputName(blendPathField.getText());
		SolvaZoMain.blendText = blendField.getText();
		SolvaZoMain.sixthGeneralOptionEnabled = sixthGeneralOption.isSelected();
		SolvaZoMain.imagePath = imagePathField.getText();
		SolvaZoMain.fourthAdvancedOptionEnabled = fourthAdvancedOption.isSelected();
		SolvaZoMain.fifthAdvancedOptionEnabled = fifthAdvancedOption.isSelected();
		SolvaZoMain.sixthAdvancedOptionEnabled = sixthAdvancedOption.isSelected();
		SolvaZoMain.eighthAdvancedOptionEnabled = eighthAdvancedOption.isSelected();
		// getSelectionIndex is read only when the seventh advanced option is ticked; -1 marks that
		// no selection is kept.
		SolvaZoMain.selectionIndex = seventhAdvancedOption.isSelected() ? SolvaZoMain.mainWindow.getSelectionIndex() : -1;
		try {
			// When the license locked the spinner it holds the default count, so this stores that
			// default or, if the entry does not parse, falls back to defaultThreadCount anyway.
			SolvaZoMain.threadCount = Integer.parseInt((String) countSpinner.getValue());
		} catch (NumberFormatException e) {
			SolvaZoMain.threadCount = SolvaZoMain.defaultThreadCount;
		}
		// A non-numeric limit silently keeps 30 and is then clamped. For example, 500 becomes 300,
		// 5 becomes 10 and text such as abc stays 30.
		int limit = 30;
		try {
			limit = Integer.parseInt(limitField.getText());
		} catch (NumberFormatException e) {}
		// Clamp to 10..300
		if (limit > 300) {
			limit = 300;
		} else if (limit < 10) {
			limit = 10;
		}
		SolvaZoMain.limit = limit;
		// The panel must be hosted in a JDialog. The window is hidden first, and the cast for
		// dispose fails with a ClassCastException for any other top-level container.
		getTopLevelAncestor().setVisible(false);
		((JDialog) getTopLevelAncestor()).dispose();
	}

	/**
	 * Cancel path: closes the hosting dialog without writing anything, so every edit made in the
	 * panel is discarded. It has the same JDialog precondition as saveSettings.
	 */
	final void closeDialog(ActionEvent event) {
		getTopLevelAncestor().setVisible(false);
		((JDialog) getTopLevelAncestor()).dispose();
	}
	
	final void doNothing(ActionEvent event) {
		
	}
	
	/**
	 * Lets the user pick an image with a file chooser and accepts it only if it can be read as an
	 * image no larger than 600 by 400 pixels. An invalid pick shows an error and clears the path
	 * field.
	 */
	void chooseImage(ActionEvent event) {
		JFileChooser chooser = new JFileChooser();
		// Adds an empty border of MainFrame.borderWidth on all four sides, and gives the chooser
		// the same size and preferred size, derived from 800 by 600 through UiScale.scaleIntBy.
		chooser.setBorder(BorderFactory.createEmptyBorder(MainFrame.borderWidth, MainFrame.borderWidth, MainFrame.borderWidth,
				MainFrame.borderWidth));
		chooser.setSize(new Dimension(UiScale.getInstance().scaleIntBy(800, 0.65F), UiScale.getInstance().scaleIntBy(600, 0.45F)));
		chooser.setPreferredSize(new Dimension(UiScale.getInstance().scaleIntBy(800, 0.65F), UiScale.getInstance().scaleIntBy(600, 0.45F)));
		// The filter object receives this panel. Which files it lets through is decided in
		// ImageFileFilter.
		chooser.setFileFilter(new ImageFileFilter(this));
		// 0 is JFileChooser.APPROVE_OPTION. Cancelling or closing the chooser leaves the path
		// field as it was.
		if (chooser.showOpenDialog(this) == 0) {
			File file = chooser.getSelectedFile();
			boolean invalid = false;
			BufferedImage image = null;
			try {
				// ImageIO.read returns null when no installed reader understands the file, so an
				// unsupported format reaches the null check below instead of the catch.
				image = ImageIO.read(file);
			} catch (IOException e) {
				invalid = true;
			}
			// Only readable images up to 600x400 are accepted
			if (image == null || image.getWidth() > 600 || image.getHeight() > 400) {
				invalid = true;
			}
			// For example, an 800x300 picture is rejected for its width even though it is
			// readable.
			if (!invalid) {
				imagePathField.setText(file.getAbsolutePath());
			} else {
				MessageDialogs.showMessage(this,
						Messages.getString2(StringDecoder.decode("")),
						Messages.getString2(TextDecoder.decode("")), 0);
				// A rejected pick also erases any path that was valid before.
				imagePathField.setText("");
			}
		}
	}
	
	/**
	 * Creates every widget and lays out the four tabs in this order: general, size, effects and
	 * the advanced options panel, followed by a bottom row with an info label and the OK and
	 * Cancel buttons. It also attaches all listeners, each of which receives this panel.
	 */
	private void initComponents() {
		JLabel infoLabel = new JLabel();
		tabs = new JTabbedPane();
		generalTab = new JPanel();
		generalPanel = new JPanel();
		modeLabel = new JLabel();
		modeCombo = new JComboBox<>();
		presetCombo = new JComboBox<>();
		presetLabel = new JLabel();
		modeHintLabel = new JLabel();
		firstGeneralOption = new JCheckBox();
		exifLabel = new JLabel();
		intervalField = new JTextField();
		intervalLabel = new JLabel();
		thirdGeneralOption = new JCheckBox();
		fourthGeneralOption = new JCheckBox();
		secondGeneralOption = new JCheckBox();
		fifthGeneralOption = new JCheckBox();
		sharpnessLabel = new JLabel();
		sharpnessField = new JTextField();
		sixthGeneralOption = new JCheckBox();
		presetLb = new JLabel();
		imagePathField = new JTextField();
		clearImageButton = new JButton();
		browseImageButton = new JButton();
		sizeTab = new JPanel();
		timingPanel = new JPanel();
		widthField = new JTextField();
		heightField = new JTextField();
		JLabel sizeSeparatorLabel = new JLabel();
		JLabel jLabel9 = new JLabel();
		helpLabel = new JLabel();
		sizePanel = new JPanel();
		exposureLabel = new JLabel();
		exposureField = new JTextField();
		effectsPanel = new JPanel();
		blendPanel = new JPanel();
		jLabel7 = new JLabel();
		imagePathField2 = new JTextField();
		fpsHintLabel = new JLabel();
		blendPathField = new JTextField();
		blendLabel = new JLabel();
		blendField = new JTextField();
		exposurePanel = new JPanel();
		optionsPanel = new JPanel();
		firstAdvancedOption = new JCheckBox();
		noteLabel = new JLabel();
		secondAdvancedOption = new JCheckBox();
		fieldsPanel = new JPanel();
		areaTopField = new JTextField();
		areaBottomField = new JTextField();
		areaRightLabel = new JLabel();
		areaLeftLabel = new JLabel();
		areaLeftField = new JTextField();
		areaRightField = new JTextField();
		areaBottomLabel = new JLabel();
		areaLabel = new JLabel();
		areaTopLabel = new JLabel();
		fourthAdvancedOption = new JCheckBox();
		countLabel = new JLabel();
		spinnerHintLabel = new JLabel();
		statusLabel = new JLabel();
		fifthAdvancedOption = new JCheckBox();
		sixthAdvancedOption = new JCheckBox();
		thirdAdvancedOption = new JCheckBox();
		seventhAdvancedOption = new JCheckBox();
		eighthAdvancedOption = new JCheckBox();
		countSpinner = new JSpinner();
		limitLabel = new JLabel();
		limitField = new JTextField();
		buttonPanel = new JPanel();
		okButton = new JButton();
		cancelButton = new JButton();
		// Style bit 2 is Font.ITALIC, so the info label keeps its current style and adds italics.
		infoLabel.setFont(infoLabel.getFont().deriveFont(infoLabel.getFont().getStyle() | 2));
		infoLabel.setForeground(new Color(153, 255, 51));
		infoLabel.setText(Messages.getString2(StringDecoder.decode("")));
		tabs.setName(Messages.getString2(TextDecoder.decode("")));
		modeLabel.setText(Messages.getString2(StringDecoder.decode("")));
		// Both combos are filled with decoded strings. The constructor and saveSettings refer to
		// these items by index and by text, so their order here is part of the settings mapping.
		modeCombo.setModel(new DefaultComboBoxModel<>(new String[]{TextDecoder.decode(""),
				StringDecoder.decode("")}));
		modeCombo.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(142), UiScale.getInstance().scaleIntBy(26, 0.5F)));
		presetCombo.setModel(new DefaultComboBoxModel<>(new String[]{TextDecoder.decode(""),
				StringDecoder.decode(""), TextDecoder.decode(""),
				StringDecoder.decode(""), TextDecoder.decode(""),
				StringDecoder.decode("")}));
		presetCombo.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(117), UiScale.getInstance().scaleIntBy(26, 0.5F)));
		presetLabel.setText(Messages.getString2(TextDecoder.decode("")));
		modeHintLabel.setText(Messages.getString2(StringDecoder.decode("")));
		firstGeneralOption.setText(Messages.getString2(TextDecoder.decode("")));
		firstGeneralOption.setRolloverIcon(ThemeSetup.toolbarIconC);
		firstGeneralOption.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
		exifLabel.setFont(exifLabel.getFont().deriveFont(exifLabel.getFont().getStyle() | 2));
		exifLabel.setText(Messages.getString2(StringDecoder.decode("")));
		// Alignment 0 is SwingConstants.CENTER, and the same value centers every numeric field
		// built below.
		intervalField.setHorizontalAlignment(0);
		intervalField.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(45), UiScale.getInstance().scaleIntBy(26, 0.5F)));
		intervalLabel.setText(Messages.getString2(TextDecoder.decode("")));
		thirdGeneralOption.setText(Messages.getString2(StringDecoder.decode("")));
		thirdGeneralOption.setRolloverIcon(ThemeSetup.toolbarIconC);
		thirdGeneralOption.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
		fourthGeneralOption.setText(Messages.getString2(TextDecoder.decode("")));
		fourthGeneralOption.setRolloverIcon(ThemeSetup.toolbarIconC);
		fourthGeneralOption.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
		secondGeneralOption.setText(Messages.getString2(StringDecoder.decode("")));
		secondGeneralOption.setRolloverIcon(ThemeSetup.toolbarIconC);
		secondGeneralOption.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
		fifthGeneralOption.setText(Messages.getString2(TextDecoder.decode("")));
		fifthGeneralOption.setRolloverIcon(ThemeSetup.toolbarIconC);
		fifthGeneralOption.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
		sharpnessLabel.setText(Messages.getString2(StringDecoder.decode("")));
		sharpnessField.setHorizontalAlignment(0);
		sharpnessField.setText(TextDecoder.decode(""));
		sharpnessField.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(45), UiScale.getInstance().scaleIntBy(26, 0.5F)));
		sixthGeneralOption.setText(Messages.getString2(StringDecoder.decode("")));
		sixthGeneralOption.setRolloverIcon(ThemeSetup.toolbarIconC);
		sixthGeneralOption.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
		presetLb.setText(Messages.getString2(TextDecoder.decode("")));
		imagePathField.setToolTipText("");
		// The image path field and its clear button start disabled, and the constructor later
		// enables them according to the license.
		imagePathField.setEnabled(false);
		imagePathField.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(400), UiScale.getInstance().scaleIntBy(26, 0.5F)));
		clearImageButton.setText(Messages.getString2(StringDecoder.decode("")));
		clearImageButton.setEnabled(false);
		clearImageButton.addActionListener(new ImagePathClearListener(this));
		browseImageButton.setText(Messages.getString2(TextDecoder.decode("")));
		browseImageButton.addActionListener(new ImageBrowseListener(this));
		// In GroupLayout size arguments, -2 means PREFERRED_SIZE, -1 means DEFAULT_SIZE and 32767
		// is Short.MAX_VALUE, which lets a gap or component grow without limit.
		GroupLayout generalLayout = new GroupLayout(generalPanel);
		generalPanel.setLayout(generalLayout);
		generalLayout.setHorizontalGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(generalLayout.createSequentialGroup().addContainerGap()
				.addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addGroup(generalLayout.createSequentialGroup()
				.addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(sixthGeneralOption).addComponent(fifthGeneralOption)
				.addComponent(secondGeneralOption).addComponent(fourthGeneralOption).addComponent(thirdGeneralOption).addComponent(firstGeneralOption)
				.addGroup(generalLayout.createSequentialGroup().addComponent(intervalLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(intervalField, -2, 89, -2)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(exifLabel))
				.addGroup(generalLayout.createSequentialGroup()
				.addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(presetLabel).addComponent(modeLabel)
				.addComponent(sharpnessLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(generalLayout.createSequentialGroup().addComponent(modeCombo, -2, -1, -2).addGap(18, 18, 18)
				.addComponent(modeHintLabel, -2, -1, -2)).addComponent(sharpnessField, -2, 130, -2).addComponent(presetCombo, -2, 260, -2)))
				.addComponent(presetLb, -2, -1, -2)).addGap(0, 327, 32767))
				.addGroup(generalLayout.createSequentialGroup().addComponent(imagePathField, -1, -1, 32767)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(browseImageButton)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(clearImageButton))).addContainerGap()));
		// Axis 0 is horizontal, so the browse and clear buttons share one width.
		generalLayout.linkSize(0, new Component[]{browseImageButton, clearImageButton});
		generalLayout.setVerticalGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(generalLayout.createSequentialGroup().addContainerGap()
				.addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(modeLabel)
				.addComponent(modeCombo, -2, -1, -2).addComponent(modeHintLabel, -2, -1, -2))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(presetLabel)
				.addComponent(presetCombo, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(sharpnessLabel)
				.addComponent(sharpnessField, -2, -1, -2)).addGap(18, 18, 18).addComponent(firstGeneralOption)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(secondGeneralOption)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(thirdGeneralOption)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(fourthGeneralOption)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(intervalLabel)
				.addComponent(intervalField, -2, -1, -2).addComponent(exifLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(fifthGeneralOption).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(sixthGeneralOption)
				.addGap(18, 18, 18).addComponent(presetLb, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(imagePathField, -2, -1, -2)
				.addComponent(clearImageButton).addComponent(browseImageButton)).addContainerGap(76, 32767)));
		// Axis 1 is vertical, so these four checkboxes get the same height.
		generalLayout.linkSize(1, new Component[]{secondGeneralOption, firstGeneralOption, thirdGeneralOption, fourthGeneralOption});
		GroupLayout generalTabLayout = new GroupLayout(generalTab);
		generalTab.setLayout(generalTabLayout);
		generalTabLayout.setHorizontalGroup(generalTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(generalTabLayout.createSequentialGroup().addContainerGap().addComponent(generalPanel, -1, -1, 32767).addContainerGap()));
		generalTabLayout.setVerticalGroup(generalTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(generalTabLayout.createSequentialGroup().addGap(20, 20, 20).addComponent(generalPanel, -1, -1, 32767).addContainerGap()));
		// The general panel is wrapped in generalTab, with a 20-pixel top gap, and becomes the
		// first tab.
		tabs.addTab(Messages.getString2(StringDecoder.decode("")), generalTab);
		widthField.setHorizontalAlignment(0);
		widthField.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(65), UiScale.getInstance().scaleIntBy(26, 0.5F)));
		heightField.setHorizontalAlignment(0);
		heightField.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(65), UiScale.getInstance().scaleIntBy(26, 0.5F)));
		sizeSeparatorLabel.setHorizontalAlignment(0);
		sizeSeparatorLabel.setText(TextDecoder.decode(""));
		sizeSeparatorLabel.setToolTipText("");
		sizeSeparatorLabel.setHorizontalTextPosition(0);
		jLabel9.setText(Messages.getString2(StringDecoder.decode("")));
		helpLabel.setText(Messages.getString2(TextDecoder.decode("")));
		exposureLabel.setText(Messages.getString2(StringDecoder.decode("")));
		exposureField.setHorizontalAlignment(0);
		exposureField.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(65), UiScale.getInstance().scaleIntBy(26, 0.5F)));
		// sizePanel holds only the exposure label and field, and is nested below the height and
		// width row in timingPanel.
		GroupLayout sizeLayout = new GroupLayout(sizePanel);
		sizePanel.setLayout(sizeLayout);
		sizeLayout.setHorizontalGroup(sizeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(sizeLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(exposureLabel, -2, -1, -2).addGap(10, 10, 10)
				.addComponent(exposureField, -2, 85, -2).addContainerGap()));
		sizeLayout.setVerticalGroup(sizeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(sizeLayout.createSequentialGroup().addGap(0, 0, 0)
				.addGroup(sizeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(exposureLabel, -2, -1, -2)
				.addComponent(exposureField, -2, -1, -2)).addGap(0, 0, 0)));
		GroupLayout timingLayout = new GroupLayout(timingPanel);
		timingPanel.setLayout(timingLayout);
		timingLayout.setHorizontalGroup(timingLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(timingLayout.createSequentialGroup().addContainerGap()
				.addGroup(timingLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(timingLayout.createSequentialGroup().addComponent(jLabel9)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(heightField, -2, 85, -2)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(sizeSeparatorLabel, -2, 27, -2)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(widthField, -2, 85, -2))
				.addComponent(helpLabel, -2, -1, -2).addComponent(sizePanel, -2, -1, -2)).addContainerGap(650, 32767)));
		// Height and width fields share one width.
		timingLayout.linkSize(0, new Component[]{heightField, widthField});
		timingLayout.setVerticalGroup(timingLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(timingLayout.createSequentialGroup().addContainerGap().addComponent(helpLabel, -2, -1, -2).addGap(18, 18, 18)
				.addGroup(timingLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel9)
				.addComponent(heightField, -2, -1, -2).addComponent(sizeSeparatorLabel).addComponent(widthField, -2, -1, -2))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(sizePanel, -2, -1, -2)
				.addContainerGap(403, 32767)));
		GroupLayout sizeTabLayout = new GroupLayout(sizeTab);
		sizeTab.setLayout(sizeTabLayout);
		sizeTabLayout.setHorizontalGroup(sizeTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(sizeTabLayout.createSequentialGroup().addContainerGap().addComponent(timingPanel, -1, -1, 32767).addContainerGap()));
		sizeTabLayout.setVerticalGroup(sizeTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(sizeTabLayout.createSequentialGroup().addGap(20, 20, 20).addComponent(timingPanel, -1, -1, 32767).addContainerGap()));
		// timingPanel, wrapped in sizeTab, becomes the second tab.
		tabs.addTab(Messages.getString2(TextDecoder.decode("")), sizeTab);
		sizeTab.getAccessibleContext().setAccessibleName("");
		jLabel7.setText(Messages.getString2(StringDecoder.decode("")));
		imagePathField2.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(400), UiScale.getInstance().scaleIntBy(26, 0.5F)));
		fpsHintLabel.setText(Messages.getString2(TextDecoder.decode("")));
		blendPathField.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(400), UiScale.getInstance().scaleIntBy(26, 0.5F)));
		blendLabel.setText(Messages.getString2(StringDecoder.decode("")));
		blendField.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(400), UiScale.getInstance().scaleIntBy(26, 0.5F)));
		// The three path and text fields stretch to fill the row, and the blend field prefers 869
		// pixels.
		GroupLayout blendLayout = new GroupLayout(blendPanel);
		blendPanel.setLayout(blendLayout);
		blendLayout.setHorizontalGroup(blendLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(blendLayout.createSequentialGroup().addContainerGap()
				.addGroup(blendLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel7).addComponent(fpsHintLabel)
				.addComponent(blendLabel)).addGap(18, 18, 18)
				.addGroup(blendLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(blendPathField, -1, -1, 32767)
				.addComponent(imagePathField2, -1, -1, 32767).addComponent(blendField, -1, 869, 32767)).addContainerGap()));
		blendLayout.setVerticalGroup(blendLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(blendLayout.createSequentialGroup().addContainerGap()
				.addGroup(blendLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel7)
				.addComponent(imagePathField2, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(blendLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(fpsHintLabel)
				.addComponent(blendPathField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(blendLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(blendLabel)
				.addComponent(blendField, -2, -1, -2)).addContainerGap(401, 32767)));
		// The three text fields on this tab share one height.
		blendLayout.linkSize(1, new Component[]{blendPathField, imagePathField2, blendField});
		GroupLayout effectsLayout = new GroupLayout(effectsPanel);
		effectsPanel.setLayout(effectsLayout);
		effectsLayout.setHorizontalGroup(effectsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(effectsLayout.createSequentialGroup().addContainerGap().addComponent(blendPanel, -1, -1, 32767).addContainerGap()));
		effectsLayout.setVerticalGroup(effectsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				effectsLayout.createSequentialGroup().addGap(20, 20, 20).addComponent(blendPanel, -1, -1, 32767).addContainerGap()));
		// The effects tab is the third tab.
		tabs.addTab(Messages.getString2(TextDecoder.decode("")), effectsPanel);
		firstAdvancedOption.setText(Messages.getString2(StringDecoder.decode("")));
		firstAdvancedOption.setRolloverIcon(ThemeSetup.toolbarIconC);
		firstAdvancedOption.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
		// Italic and two points smaller than the label's current font.
		noteLabel.setFont(noteLabel.getFont().deriveFont(noteLabel.getFont().getStyle() | 2, noteLabel.getFont().getSize() - 2));
		noteLabel.setText(Messages.getString2(TextDecoder.decode("")));
		secondAdvancedOption.setText(Messages.getString2(StringDecoder.decode("")));
		secondAdvancedOption.setRolloverIcon(ThemeSetup.toolbarIconC);
		secondAdvancedOption.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
		areaTopField.setHorizontalAlignment(0);
		// These initial texts are temporary, because the constructor later overwrites all four
		// area fields with the stored bounds.
		areaTopField.setText(TextDecoder.decode(""));
		areaTopField.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(45), UiScale.getInstance().scaleIntBy(26, 0.5F)));
		areaBottomField.setHorizontalAlignment(0);
		areaBottomField.setText(StringDecoder.decode(""));
		areaBottomField.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(45), UiScale.getInstance().scaleIntBy(26, 0.5F)));
		areaRightLabel.setText(TextDecoder.decode(""));
		areaLeftLabel.setText(StringDecoder.decode(""));
		areaLeftField.setHorizontalAlignment(0);
		areaLeftField.setText(TextDecoder.decode(""));
		areaLeftField.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(45), UiScale.getInstance().scaleIntBy(26, 0.5F)));
		areaRightField.setHorizontalAlignment(0);
		areaRightField.setText(StringDecoder.decode(""));
		areaRightField.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(45), UiScale.getInstance().scaleIntBy(26, 0.5F)));
		areaBottomLabel.setText(TextDecoder.decode(""));
		areaLabel.setText(Messages.getString2(StringDecoder.decode("")));
		areaLabel.setToolTipText("");
		areaTopLabel.setText(TextDecoder.decode(""));
		GroupLayout fieldsLayout = new GroupLayout(fieldsPanel);
		fieldsPanel.setLayout(fieldsLayout);
		// Puts the area caption and the four labeled bound fields in one row, in left, top, right
		// and bottom order.
		fieldsLayout.setHorizontalGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(fieldsLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(areaLabel).addGap(18, 18, 18)
				.addComponent(areaLeftLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(areaLeftField, -2, 82, -2)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(areaTopLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(areaTopField, -2, 82, -2)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(areaRightLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(areaRightField, -2, 82, -2)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(areaBottomLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(areaBottomField, -2, 84, -2)
				.addContainerGap(385, 32767)));
		fieldsLayout.setVerticalGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(fieldsLayout.createSequentialGroup().addGap(0, 0, 0)
				.addGroup(fieldsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(areaLabel)
				.addComponent(areaLeftField, -2, -1, -2).addComponent(areaTopField, -2, -1, -2).addComponent(areaRightField, -2, -1, -2)
				.addComponent(areaBottomField, -2, -1, -2).addComponent(areaLeftLabel).addComponent(areaTopLabel).addComponent(areaRightLabel).addComponent(areaBottomLabel))
				.addContainerGap()));
		// The four bound fields share one height.
		fieldsLayout.linkSize(1, new Component[]{areaLeftField, areaRightField, areaTopField, areaBottomField});
		fourthAdvancedOption.setText(Messages.getString2(StringDecoder.decode("")));
		fourthAdvancedOption.setRolloverIcon(ThemeSetup.toolbarIconC);
		fourthAdvancedOption.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
		countLabel.setText(Messages.getString2(TextDecoder.decode("")));
		spinnerHintLabel.setText(Messages.getString2(StringDecoder.decode("")));
		statusLabel.setText(TextDecoder.decode(""));
		statusLabel.setToolTipText("");
		fifthAdvancedOption.setText(Messages.getString2(StringDecoder.decode("")));
		fifthAdvancedOption.setRolloverIcon(ThemeSetup.toolbarIconC);
		fifthAdvancedOption.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
		sixthAdvancedOption.setText(Messages.getString2(TextDecoder.decode("")));
		sixthAdvancedOption.setActionCommand(Messages.getString2(StringDecoder.decode("")));
		sixthAdvancedOption.setRolloverIcon(ThemeSetup.toolbarIconC);
		sixthAdvancedOption.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
		thirdAdvancedOption.setText(Messages.getString2(TextDecoder.decode("")));
		thirdAdvancedOption.setRolloverIcon(ThemeSetup.toolbarIconC);
		thirdAdvancedOption.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
		seventhAdvancedOption.setText(Messages.getString2(StringDecoder.decode("")));
		seventhAdvancedOption.setRolloverIcon(ThemeSetup.toolbarIconC);
		seventhAdvancedOption.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
		eighthAdvancedOption.setText(Messages.getString2(TextDecoder.decode("")));
		eighthAdvancedOption.setRolloverIcon(ThemeSetup.toolbarIconC);
		eighthAdvancedOption.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
		eighthAdvancedOption.addActionListener(new ForwardingActionListener9(this));
		countSpinner.setFont(SolvaZoMain.mainWindow.spinnerFont);
		// The spinner accepts only entries from this list. setValue with any other String throws
		// IllegalArgumentException, which the constructor's catch blocks rely on.
		countSpinner.setModel(new SpinnerListModel(new String[]{StringDecoder.decode(""), "", TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""),
				StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""),
				TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""),
				StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""),
				TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode("")}));
		// The ListEditor shows the current list entry as text.
		countSpinner.setEditor(new JSpinner.ListEditor(countSpinner));
		countSpinner.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(45), UiScale.getInstance().scaleIntBy(26, 0.5F)));
		// The listener receives this panel, and updateLabelColors is the spinner-driven method
		// here that recolors the speed labels.
		countSpinner.addChangeListener(new SpeedChangeListener(this));
		limitLabel.setText(Messages.getString2(StringDecoder.decode("")));
		limitField.setHorizontalAlignment(0);
		limitField.setText("");
		limitField.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(45), UiScale.getInstance().scaleIntBy(26, 0.5F)));
		GroupLayout optionsLayout = new GroupLayout(optionsPanel);
		optionsPanel.setLayout(optionsLayout);
		// The options panel stacks the area row, the thread count row, the limit row and the
		// advanced checkboxes, with the note label indented by 25 pixels.
		optionsLayout.setHorizontalGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(optionsLayout.createSequentialGroup()
				.addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(optionsLayout.createSequentialGroup().addContainerGap()
				.addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(firstAdvancedOption, -1, -1, 32767)
				.addComponent(fieldsPanel, -1, -1, 32767)
				.addGroup(optionsLayout.createSequentialGroup().addComponent(countLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(countSpinner, -2, -1, -2)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(spinnerHintLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(statusLabel, -2, 0, 32767))
				.addComponent(fourthAdvancedOption, -1, 1018, 32767).addComponent(secondAdvancedOption, -1, 1018, 32767).addComponent(fifthAdvancedOption, -1, 1018, 32767)
				.addComponent(sixthAdvancedOption, -1, 1018, 32767).addComponent(thirdAdvancedOption, -1, 1018, 32767).addComponent(seventhAdvancedOption, -1, 1018, 32767)
				.addComponent(eighthAdvancedOption, -1, 1018, 32767)))
				.addGroup(optionsLayout.createSequentialGroup().addGap(25, 25, 25).addComponent(noteLabel))).addContainerGap())
				.addGroup(optionsLayout.createSequentialGroup().addContainerGap().addComponent(limitLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(limitField, -2, 82, -2)
				.addContainerGap(-1, 32767)));
		optionsLayout.setVerticalGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(optionsLayout.createSequentialGroup().addGap(20, 20, 20).addComponent(fieldsPanel, -2, -1, -2)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(countLabel).addComponent(spinnerHintLabel)
				.addComponent(statusLabel).addComponent(countSpinner, -2, -1, -2))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(limitLabel)
				.addComponent(limitField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(firstAdvancedOption)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(noteLabel, -2, -1, -2)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(secondAdvancedOption)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(thirdAdvancedOption)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(fourthAdvancedOption)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(fifthAdvancedOption)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(sixthAdvancedOption)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(seventhAdvancedOption)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(eighthAdvancedOption).addContainerGap(79, 32767)));
		GroupLayout exposureLayout = new GroupLayout(exposurePanel);
		exposurePanel.setLayout(exposureLayout);
		exposureLayout.setHorizontalGroup(exposureLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(exposureLayout.createSequentialGroup().addContainerGap().addComponent(optionsPanel, -1, -1, 32767).addContainerGap()));
		exposureLayout.setVerticalGroup(exposureLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(exposureLayout.createSequentialGroup().addContainerGap().addComponent(optionsPanel, -1, -1, 32767).addContainerGap()));
		// The options panel, wrapped in exposurePanel, becomes the fourth tab.
		tabs.addTab(Messages.getString2(TextDecoder.decode("")), exposurePanel);
		// One row and two columns with a 20-pixel horizontal gap, so OK and Cancel get equal
		// widths.
		buttonPanel.setLayout(new GridLayout(1, 2, 20, 0));
		okButton.setText(Messages.getString2(StringDecoder.decode("")));
		// OK and Cancel each get a listener that holds this panel.
		okButton.addActionListener(new ActionDelegate6(this));
		buttonPanel.add(okButton);
		cancelButton.setText(Messages.getString2(TextDecoder.decode("")));
		cancelButton.addActionListener(new ActionDelegate7(this));
		buttonPanel.add(cancelButton);
		// The tabs fill the top, and the info label and the button row share the bottom line with
		// a fixed 226-pixel gap between them.
		GroupLayout mainLayout = new GroupLayout(this);
		setLayout(mainLayout);
		mainLayout.setHorizontalGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				mainLayout.createSequentialGroup().addComponent(infoLabel, -1, -1, 32767).addGap(226, 226, 226)
				.addComponent(buttonPanel, -1, -1, 32767).addContainerGap())
				.addGroup(mainLayout.createSequentialGroup().addContainerGap().addComponent(tabs)));
		mainLayout.setVerticalGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				mainLayout.createSequentialGroup().addContainerGap().addComponent(tabs).addGap(18, 18, 18)
				.addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(buttonPanel, -2, -1, -2)
				.addComponent(infoLabel))));
	}
	
	/**
	 * Shows the CPU count and is recolored together with spinnerHintLabel by updateLabelColors.
	 */
	private JLabel statusLabel;
	private JTextField areaBottomField;
	/**
	 * Holds the thread count as a String entry of its SpinnerListModel, and is disabled when the
	 * license forbids speed changes.
	 */
	private JSpinner countSpinner;
	/**
	 * Hidden in the constructor but still read by saveSettings to choose exposureBias.
	 */
	private JComboBox modeCombo;
	/**
	 * Holds the path chosen through chooseImage, and is enabled only when the license allows the
	 * image feature.
	 */
	private JTextField imagePathField;
	private JCheckBox secondGeneralOption;
	private JLabel fpsHintLabel;
	private JLabel spinnerHintLabel;
	private JCheckBox secondAdvancedOption;
	private JCheckBox firstGeneralOption;
	private JPanel exposurePanel;
	private JTextField exposureField;
	private JLabel jLabel7;
	private JLabel areaTopLabel;
	private JTextField blendPathField;
	private JCheckBox thirdAdvancedOption;
	private JCheckBox sixthGeneralOption;
	private JLabel areaLabel;
	/**
	 * Its selected text decides, by prefix, which preset value saveSettings stores.
	 */
	private JComboBox presetCombo;
	private JButton cancelButton;
	private JTextField areaRightField;
	private JCheckBox thirdGeneralOption;
	private JLabel presetLb;
	private JPanel effectsPanel;
	private JTextField intervalField;
	private JTextField limitField;
	private JLabel areaRightLabel;
	private JLabel intervalLabel;
	private JCheckBox fourthGeneralOption;
	private JLabel modeHintLabel;
	private JPanel generalPanel;
	private JLabel areaBottomLabel;
	private JLabel noteLabel;
	private JButton okButton;
	private JLabel helpLabel;
	private JPanel timingPanel;
	private JLabel presetLabel;
	private JButton browseImageButton;
	private JPanel blendPanel;
	private JCheckBox eighthAdvancedOption;
	private JTabbedPane tabs;
	private JPanel optionsPanel;
	private JLabel sharpnessLabel;
	private JTextField widthField;
	private JTextField blendField;
	private JPanel generalTab;
	private JLabel areaLeftLabel;
	/**
	 * Ticked when SolvaZoMain.selectionIndex is not -1, and decides whether saving records the
	 * main window's current selection index.
	 */
	private JCheckBox seventhAdvancedOption;
	private JPanel buttonPanel;
	private JTextField areaLeftField;
	private JLabel exifLabel;
	private JLabel blendLabel;
	private JPanel fieldsPanel;
	private JCheckBox sixthAdvancedOption;
	private JTextField areaTopField;
	private JCheckBox fifthGeneralOption;
	private JTextField imagePathField2;
	private JLabel modeLabel;
	private JTextField heightField;
	private JCheckBox fifthAdvancedOption;
	private JPanel sizePanel;
	private JLabel limitLabel;
	private JCheckBox firstAdvancedOption;
	private JPanel sizeTab;
	private JLabel countLabel;
	private JButton clearImageButton;
	private JTextField sharpnessField;
	private JLabel exposureLabel;
	private JCheckBox fourthAdvancedOption;
}
