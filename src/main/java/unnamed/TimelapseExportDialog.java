/*
 * Builds one composite image from a folder of sequential image frames, where each sampled frame
 * supplies a band of the picture, laid out horizontally or vertically, with an optional faded
 * leading edge. chooseSource and setSourceFolder load the folder's image files and measure the
 * first one. updateLabels turns the slider percentages into frameCount and stepSize, and
 * composeStrip samples frames at an even stride and paints their bands onto the first frame.
 * exportFrames writes that result through ImageIO, and applyOptions saves the chosen settings into
 * static SolvaZoMain fields and queues a background job. The running flag and the worker field let
 * preview work be cancelled from the dialog.
 */
package unnamed;

import com.drew.lang.NullOutputStream;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LinearGradientPaint;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.ThemeSetup;
import solvazo.UiScale;
import solvazo.photo.ImageFileFilter;
import solvazo.photo.Preview;

public class TimelapseExportDialog extends JDialog {
	/**
	 * Background job currently attached to the dialog. restartPreview cancels a live one before
	 * replacing it, and onCancel cancels it when the dialog is closed.
	 */
	BackgroundTask worker;
	/**
	 * Created on the first browse and then kept, so later browses reopen the same chooser instead
	 * of building a new one.
	 */
	public FileChooserDialog chooserDialog = null;
	/**
	 * Image drawn by paintPreview. While it is null, the application's cached image is drawn
	 * instead, shrunk to leave a margin.
	 */
	public BufferedImage previewImage;
	/**
	 * Pixel position where the sliced area begins. updateLabels recomputes it from startSlider as
	 * a percentage of the source width or height, depending on the direction.
	 */
	public int cropStart;
	/**
	 * Image files of sourceFolder that passed ImageFileFilter, or null whenever no usable folder
	 * is loaded. composeStrip sorts whatever array it is given in place, so passing this field
	 * reorders it.
	 */
	public File[] sourceFiles;
	public File sourceFolder;
	/**
	 * Fixed preview size in pixels, worked out once from UiScale in the constructor. paintPreview
	 * fills and frames exactly this area.
	 */
	public final int previewWidth;
	public File defaultFolder;
	public MainFrame app = null;
	/**
	 * Width and height of the first source file, which exportFrames uses as the output size.
	 */
	public Dimension sourceSize;
	public final int previewHeight;
	/**
	 * Number of frames sampled into the strip. It is the frame slider's value, capped by the
	 * number of files inside the crop range, and updateLabels recomputes it.
	 */
	public int frameCount;
	/**
	 * Pixel size of each band as computed by updateLabels, never below 1, and shown in stepLabel.
	 */
	public int stepSize;
	public ImageCache imageLoader;
	/**
	 * Cleared by onCancel and restartPreview. When composeStrip draws into this dialog's progress
	 * bar, it discards its result and stops once it reads false.
	 */
	boolean running;
	JPanel previewPanel;
	private JSlider frameSlider;
	JSlider speedSlider;
	JSlider cropStartSlider;
	JSlider cropEndSlider;
	JSlider startSlider;
	JSlider endSlider;
	private ButtonGroup radioGroup;
	private JPanel sourcePanel;
	private JButton browseButton;
	private JTextField outputField;
	private JTextField sourceField;
	private JLabel sourceLabel;
	private JLabel outputLabel;
	private JButton generateButton;
	private JLabel statusLabel;
	private JLabel previewSizeLabel;
	private JLabel frameCountLabel;
	private JLabel sourceSizeLabel;
	private JLabel rangeLabel;
	private JLabel stepLabel;
	private JPanel progressPanel;
	private JProgressBar progressBar;
	private JButton exportButton;
	private JButton previewToggleButton;
	private JPanel optionsPanel;
	private JLabel optionsTitleLabel;
	private JLabel offsetLabel;
	private JLabel settingsLabel;
	private JLabel previewCaptionLabel;
	private JPanel frameRowPanel;
	private JLabel frameValueLabel;
	private JButton frameDownButton;
	private JButton frameUpButton;
	private JPanel speedRowPanel;
	private JLabel speedLabel;
	private JButton speedUpButton;
	private JButton speedDownButton;
	private JPanel cropRowPanel;
	private JLabel cropStartLabel;
	private JButton cropStartUpButton;
	private JLabel cropEndLabel;
	private JButton cropEndUpButton;
	private JButton cropEndDownButton;
	private JButton cropStartDownButton;
	private JPanel sliderRowPanel;
	private JLabel startValueLabel;
	private JLabel endValueLabel;
	private JButton startDownButton;
	private JButton endUpButton;
	private JButton endDownButton;
	private JButton startUpButton;
	private JRadioButton horizontalRadio;
	private JRadioButton verticalRadio;
	private JLabel reverseLabel;
	private JCheckBox reverseCheck;
	private JCheckBox openResultCheck;
	private JCheckBox overwriteCheck;

	public TimelapseExportDialog(MainFrame frame, boolean modal) {
		super(frame, modal);
		defaultFolder = new File(SolvaZoMain.exportFolder);
		sourceFolder = null;
		sourceFiles = null;
		sourceSize = null;
		frameCount = 0;
		stepSize = 0;
		cropStart = 0;
		imageLoader = new ImageCache();
		previewWidth = UiScale.getInstance().scaleIntBy(450, .5f);
		previewHeight = UiScale.getInstance().scaleIntBy(300, .5f);
		running = false;
		// app must be set before initComponents, which reads app.iconSet2 for the step buttons'
		// icons.
		this.app = frame;
		// Every component is created inside this call, so no earlier line may touch a component
		// field.
		initComponents();
		((JPanel) getContentPane()).setBorder(BorderFactory.createEmptyBorder(MainFrame.borderWidth, MainFrame.borderWidth, MainFrame.borderWidth, MainFrame.borderWidth));
		setTitle(Messages.getString2(NullOutputStream.F("")));
		// Turns off ImageIO's disk-based cache for the streams it creates, for the whole JVM, so
		// frames are read and written through memory.
		ImageIO.setUseCache(false);

		// Replaces the button that initComponents created and placed in the bottom row. This new
		// instance, with an icon and its own CancelAction, goes next to the progress bar below,
		// while the earlier one stays in the layout with the listener added there.
		previewToggleButton = new JButton(frame.iconSet2.icon16Px05);
		previewToggleButton.setBorder(null);
		previewToggleButton.addActionListener(new CancelAction(this));

		// The bar paints a text string, set blank here so nothing shows over it until a string is
		// set.
		progressBar.setStringPainted(true);
		progressBar.setString("");
		progressBar.setFont(progressBar.getFont().deriveFont(UiScale.getInstance().getMediumScale()));

		// The glue above and below the row centres the progress row within the panel's height.
		Box vBox = Box.createVerticalBox();
		vBox.setBorder(BorderFactory.createEmptyBorder(0, UiScale.getInstance().scaleInt(5), UiScale.getInstance().scaleInt(10), UiScale.getInstance().scaleInt(5)));
		vBox.add(Box.createVerticalGlue());
		vBox.add(Box.createVerticalStrut(UiScale.getInstance().scaleInt(5)));
		Box hbox = Box.createHorizontalBox();
		// Adding the bar here removes it from progressPanel, where initComponents first put it,
		// because a Swing component has only one parent.
		hbox.add(progressBar);
		hbox.add(previewToggleButton);
		vBox.add(hbox);
		vBox.add(Box.createVerticalGlue());
		// Stays hidden until composeStrip, when it draws into this dialog, shows it for the length
		// of a run.
		progressPanel.setVisible(false);
		// region turns a blank name into null, and BorderLayout treats null as its center area.
		progressPanel.add(vBox, region(StringCodec.decode("")));

		// The checkbox label gets a suffix picked by whether auto-open is enabled. The lines after
		// it restore the options the last applyOptions call stored in SolvaZoMain.
		openResultCheck.setText(Messages.getString2(NullOutputStream.F("")) + " " + (SolvaZoMain.isAutoOpenEnabled() ? StringCodec.decode("") : NullOutputStream.F("")));
		openResultCheck.setSelected(SolvaZoMain.openResult);
		overwriteCheck.setSelected(SolvaZoMain.overwriteOutput);
		// Horizontal is the default from initComponents, and the saved direction can switch the
		// group to vertical.
		if (SolvaZoMain.stripDirection.equalsIgnoreCase("")) verticalRadio.setSelected(true);
		reverseCheck.setSelected(SolvaZoMain.reverseOrder);
		// Overrides the initial value of 100 from initComponents with the saved fade amount.
		speedSlider.setValue(SolvaZoMain.fadeAmount);
		// The frame slider's range is 1 to 200 at this point, so a saved count outside it is
		// clamped by the slider model.
		frameSlider.setValue(SolvaZoMain.stripFrameCount);

		this.app = frame;
		// Pinning the preferred, minimum and maximum size to one value stops GroupLayout from
		// stretching the preview. This overrides the 321 by 207 gaps that initComponents gave the
		// panel's own layout.
		previewPanel.setPreferredSize(new Dimension(previewWidth, previewHeight));
		previewPanel.setMinimumSize(new Dimension(previewWidth, previewHeight));
		previewPanel.setMaximumSize(new Dimension(previewWidth, previewHeight));
		previewPanel.setSize(new Dimension(previewWidth, previewHeight));
	}

	public void showDialog() {
		// invokeLater queues WaitCursorRunnable on the event dispatch thread, so this call returns
		// at once from any thread.
		SwingUtilities.invokeLater(new WaitCursorRunnable(this));
	}

	/**
	 * Set the source folder. If valid, update size, name, etc.
	 */
	void setSourceFolder(File folder) {
		sourceFolder = folder;
		MainFrame.logger.debug(NullOutputStream.F(""));
		// The assignment inside the condition stores the filtered listing in sourceFiles before
		// its length is tested. An empty folder therefore leaves an empty array there until the
		// else branch sets it to null.
		if (sourceFolder != null && (sourceFiles = sourceFolder.listFiles(ImageFileFilter.getInstance()))
				.length > 0) {
			// Only the first file is measured. composeStrip scales any frame of a different size
			// to match this one.
			sourceSize = ImageUtils.readImageSize(sourceFiles[0]);
			// The size label and the source path text are updated before the output name is
			// proposed.
			sourceSizeLabel.setText(sourceSize.width + "" + sourceSize.height + "");
			sourceField.setText(sourceFolder.getPath());
			// The proposed output name starts from the folder's own name, followed by a suffix
			// chosen by the first file's extension.
			String preset = sourceFolder.getName() + ""
					+ (FileUtils.getFileExtension(sourceFiles[0]).toLowerCase().contains("")
							? ""
							: "");
			// When the configured prefix is non-empty and the name begins with it, the first four
			// characters are removed.
			if (!StringCodec.decode("").isEmpty() && preset.startsWith(StringCodec.decode(""))) {
				preset = preset.substring(4, preset.length());
			}
			// The output file is proposed beside the source folder, in its parent directory.
			outputField.setText(folder.getParentFile().getPath() + File.separator + preset);
			// Caps the frame-count choice at 200. A folder of 350 images gives a maximum of 200,
			// and one of 120 gives 120.
			if (sourceFiles.length > 200) {
				frameSlider.setMaximum(200);
			} else {
				frameSlider.setMaximum(sourceFiles.length);
			}
			// The preview starts before the controls are enabled. updateLabels at the end of the
			// method then sets the export button from sourceFolder.
			restartPreview();
			setControlsEnabled(true);
		} else {
			// No folder, or no image files in it: the user is told through the main window, and
			// every control except Browse is disabled so another folder can still be picked. All
			// source-derived state and text is then cleared.
			app.transferFiles(Messages.getString2(NullOutputStream.F("")),
					Messages.getString2(StringCodec.decode("")));
			MainFrame.logger.debug(NullOutputStream.F(""));
			setControlsEnabled(false);
			browseButton.setEnabled(true);
			sourceFiles = null;
			sourceSize = null;
			sourceField.setText("");
			sourceSizeLabel.setText(StringCodec.decode(""));
			frameCountLabel.setText(NullOutputStream.F(""));
			stepLabel.setText(StringCodec.decode(""));
			outputField.setText("");
			sourceFolder = null;
		}
		// Runs on both branches. With sourceFiles null it also clears sourceFolder and resets the
		// frame slider maximum to 200.
		updateLabels();
	}

	final void chooseSource(ActionEvent event) {
		// Opens at the current source folder, or at the default export folder before any folder
		// has been chosen.
		File activeFolder = (sourceFolder != null) ? sourceFolder : defaultFolder;
		if (chooserDialog == null) {
			chooserDialog = new FileChooserDialog(Messages.getString2(NullOutputStream.F("")), this,
					activeFolder);
			chooserDialog.setLocationRelativeTo(browseButton);
			// Modal, so the setVisible call below blocks until the user closes the chooser.
			chooserDialog.setModal(true);
		}

		chooserDialog.setVisible(true);
		chooserDialog.releaseChooser();
		File selected = chooserDialog.getSelectedFile();
		if (selected != null) {
			// The chosen path is remembered as the default folder for the next dialog.
			SolvaZoMain.exportFolder = selected.getPath();
		}
		chooserDialog.getSelectedFiles();

		// A result of -1 returns here and leaves the loaded folder unchanged.
		if (chooserDialog.getResult() == -1)
			return;
		SolvaZoMain.logger.debug("" + chooserDialog.getSelectedFile());
		// With several folders selected, the user confirms first, and then each folder is loaded
		// and handed to applyOptions in turn.
		if (chooserDialog.getSelectedFiles().length > 1) {
			int result = MessageDialogs.showOptionPane(this, ""
					+ Messages.getString2(StringCodec.decode(""))
					+ "" + chooserDialog.getSelectedFiles().length + " "
					+ Messages.getString2(NullOutputStream.F(""))
					+ "" + Messages.getString2(StringCodec.decode(""))
					+ "", Messages.getString2(NullOutputStream.F("")), JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE, null,
					new String[] { Messages.getString2("YES"),
							Messages.getString2("") },
					Messages.getString2(""));
			if (result != JOptionPane.YES_OPTION) {
				return;
			} else {
				for (int z = 0; z < chooserDialog.getSelectedFiles().length; z++) {
					setSourceFolder(chooserDialog.getSelectedFiles()[z]);
					// The synthetic event carries SHIFT_MASK, so applyOptions leaves the dialog
					// open between folders. The dialog is hidden once, after the loop.
					applyOptions(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "", ActionEvent.SHIFT_MASK));
				}
				sourceField.setText("");
				setVisible(false);
			}
		} else if (chooserDialog.getSelectedFile() != null) {
			// A single selection only loads the folder, and export is left to the user.
			setSourceFolder(chooserDialog.getSelectedFile());
		}
	}

	public void restartPreview() {
		// A worker is cancelled, with interruption requested, only while running is set and the
		// job has neither finished nor been cancelled. Clearing the flag also makes an in-dialog
		// composeStrip loop stop at its next check.
		if (running && worker != null && !worker.isDone() && !worker.isCancelled()) {
			worker.cancel(true);
			running = false;
		}
		// A fresh PreviewTask is always created and started, whether or not an older one was
		// stopped.
		worker = new PreviewTask(this, NullOutputStream.F(""),
				false);
		worker.execute();
	}

	/**
	 * Compose a "strip" from an array of files.
	 * 
	 * @param sourceFiles
	 *             Source files, in any order. They are sorted in place.
	 * @param reveal
	 *             If true, progress is shown in this dialog's progress bar;
	 *             otherwise it is reported through the main window.
	 * @param width
	 *             Output width
	 * @param height
	 *             Output height
	 * @return the composed strip, or null if nothing was composed or it was cancelled
	 */
	public BufferedImage composeStrip(File[] sourceFiles, boolean reveal, int width, int height) {
		if (sourceFiles == null || sourceFiles.length == 0)
			return null;
		// File's natural order compares path names, and the reverse comparator puts the last name
		// first. The caller's array is reordered either way.
		if (reverseCheck.isSelected()) {
			Arrays.sort(sourceFiles, Collections.reverseOrder());
		} else {
			Arrays.sort(sourceFiles);
		}
		BufferedImage strip = null, img2 = null;
		Graphics2D g = null;
		// This check comes after sorting, so even a call with a zero size reorders the array.
		if (height == 0 || width == 0)
			return null;

		// Refreshes frameCount from the current sliders. The stride and band size below depend on
		// it.
		updateLabels();
		// When not drawing into the dialog, progress is reported through MainFrame, starting at 0
		// of frameCount.
		if (!reveal)
			MainFrame.showMessageDialog(StringCodec.decode(""),
				Messages.getString2(NullOutputStream.F("")) + "", 0, frameCount);

		// One pass per slice. Frame 0 becomes the canvas, and each later frame adds one band.
		for (int frm = 0; frm < frameCount; frm++) {
			// When drawing into the dialog, each pass shows the progress panel and moves both the
			// bar and the taskbar indicator to the current frame.
			if (reveal) {
				progressPanel.setVisible(true);
				progressBar.setMaximum(frameCount);
				progressBar.setValue(frm);
				MainFrame.setTaskbarProgress(frm, frameCount);
			}
			// Frames are sampled at an even integer stride. With 100 files and frameCount 10 the
			// stride is 100 / 9 = 11, giving indexes 0, 11, ... 99. With 30 files and frameCount 4
			// the stride is 10, and the last index, 30, is pulled back to 29 below.
			int i = (sourceFiles.length / (frameCount - 1)) * frm;
			if (i >= sourceFiles.length - 1) {
				i = sourceFiles.length - 1;
			}
			File frame = sourceFiles[i];
			try {
				// The first frame loaded becomes the base image, scaled first if its size differs.
				// Its Graphics is kept and used for every later band.
				if (strip == null) {
					strip = imageLoader.loadImage(frame, width, height, !reveal);
					if (strip.getWidth() != width || strip.getHeight() != height) {
						strip = Preview.scaleImage(strip, width, height, RenderingHints.VALUE_INTERPOLATION_BILINEAR,
								false);
					}
					g = strip.createGraphics();
				} else {
					// Later frames are copied into a new ARGB image. This gives the fade below an
					// alpha channel to change and leaves the loaded image untouched.
					img2 = copyImage(imageLoader.loadImage(frame, width, height, !reveal));
					if (img2.getWidth() != width || img2.getHeight() != height) {
						img2 = Preview.scaleImage(img2, width, height, RenderingHints.VALUE_INTERPOLATION_BILINEAR,
								false);
					}
				}
			} catch (IOException e) {
				MainFrame.logger.error("" + frame.getPath(), e);
			}

			// img2 is still null on the first pass, so frame 0 only supplies the background and
			// bands start at frm 1.
			if (img2 != null) {
				boolean horizontal = horizontalRadio.isSelected();
				int start, end;
				if (horizontal) {
					// start is a margin from the leading edge and end a margin from the far edge,
					// both in pixels. With width 1000, start 10 and end 90, start is 100 and end
					// is 1000 - 900 = 100.
					start = width * startSlider.getValue() / 100;
					end = width - width * endSlider.getValue() / 100;
				} else {
					start = height * startSlider.getValue() / 100;
					end = height - height * endSlider.getValue() / 100;
				}

				// The space between the margins is shared out by frameCount. With the numbers
				// above and frameCount 8, each band is (1000 - 100 - 100) / 8 = 100 pixels.
				int size = ((horizontal ? width : height) - (start) - (end)) / frameCount;

				// Band frm begins frm * size past the leading margin. With the numbers above, frm
				// 1 starts at 200 and frm 7 at 800.
				int offset = (frm * size) + start;
				BufferedImage subImg;
				// The sub-image runs from the band start to the far edge, so each later band draws
				// over the rest of the previous one, and only the last reaches the edge.
				// getSubimage shares pixels with img2, so the fade below changes img2 as well.
				if (horizontalRadio.isSelected()) {
					subImg = img2.getSubimage(offset, 0, width - offset, height);
				} else {
					subImg = img2.getSubimage(0, offset, width, height - offset);
				}
				// Fade in the leading edge of the slice
				if (size > 1 && speedSlider.getValue() > 1) {
					Graphics2D g2 = subImg.createGraphics();
					// The gradient goes from fully transparent at the band start to opaque after
					// size * speed / 100 pixels. With size 100 and speed 50 the ramp is 50 pixels
					// wide. Beyond its end point, the default no-cycle mode keeps the paint
					// opaque.
					float[] stops = new float[] { 0, 1 };
					Color end1 = new Color(0, 0, 0, 0);
					Color end2 = new Color(0, 0, 0, 255);
					Color[] colors = new Color[] { end1, end2 };
					LinearGradientPaint gp = horizontalRadio.isSelected()
							? new LinearGradientPaint(0, 0,
									(int) ((float) size * speedSlider.getValue() / 100f), 0, stops, colors)
							: new LinearGradientPaint(0, 0, 0,
									(int) ((float) size * speedSlider.getValue() / 100f), stops, colors);
					g2.setPaint(gp);
					// DstIn keeps the sub-image's colours and multiplies its alpha by the paint's
					// alpha. The leading edge therefore turns see-through, and the band already on
					// the strip shows through it.
					g2.setComposite(AlphaComposite.DstIn);
					// The rectangle has the strip's full size, and the sub-image's bounds clip it
					// to the band.
					Rectangle2D gpr = new Rectangle2D.Float(0, 0, strip.getWidth(), strip.getHeight());
					g2.fill(gpr);
					g2.dispose();
				}
				// SrcOver blends the partly transparent band over what the strip already holds.
				// The fully transparent background colour adds nothing.
				g.setComposite(AlphaComposite.SrcOver);
				if (horizontalRadio.isSelected()) {
					g.drawImage(subImg, offset, 0, new Color(0, 0, 0, 0), null);
				} else {
					g.drawImage(subImg, 0, offset, new Color(0, 0, 0, 0), null);
				}
				// When not drawing into the dialog, this frame is reported. At the last frame, or
				// once the thread is interrupted, the report is cleared, and an interruption also
				// discards the strip and leaves the loop.
				if (!reveal) {
					MainFrame.showMessageDialog(StringCodec.decode(""),
							Messages.getString2(NullOutputStream.F("")) + "", frm,
							frameCount);
					if (Thread.currentThread().isInterrupted() || frm == frameCount - 1) {
						MainFrame.showMessageDialog(StringCodec.decode(""), "", 0, 0);
						if (Thread.currentThread().isInterrupted()) {
							strip = null;
							break;
						}
					}
				} else if (frm == frameCount - 1 || !running) {
					progressBar.setMaximum(0);
					progressBar.setValue(0);
					progressPanel.setVisible(false);
					MainFrame.setTaskbarProgress(0, 0);
					if (!running) {
						strip = null;
						break;
					}
				}
			}
		}
		// The kept Graphics is released, and the strip is returned, or null after an abort.
		g.dispose();
		return strip;
	}

	public void refreshLater() {
		// Queues ResetCursorTask on the event dispatch thread.
		SwingUtilities.invokeLater(new ResetCursorTask(this));
	}

	void onSliderMoved(ChangeEvent evt) {
		// Handlers like this one only recompute the derived values and labels when a slider moves.
		updateLabels();
	}

	public void updateLabels() {
		boolean horiz = horizontalRadio.isSelected();
		// With no usable source, sourceFolder is cleared, so the export button at the end is
		// disabled, and the frame slider maximum goes back to 200.
		if (sourceFiles == null || sourceSize == null || sourceSize.width <= 0) {
			sourceFolder = null;
			frameSlider.setMaximum(200);
		} else {
			// The crop sliders select a percentage range of the files. For example, 250 files with
			// crop 10 and 90 give files 25 to 225, a range of 200, which frameCountLabel shows.
			int startFrame = sourceFiles.length * cropStartSlider.getValue() / 100;
			int endFrame = sourceFiles.length * cropEndSlider.getValue() / 100;
			int rangeCount = endFrame - startFrame;
			frameCountLabel.setText("" + (rangeCount));
			int width = sourceSize.width;
			int height = sourceSize.height;
			// cropStart and end are pixel positions along the chosen axis, and end then becomes
			// the pixel length between them. With width 1000, start 0 and end 100, the length is
			// 1000.
			cropStart = (horiz ? width * startSlider.getValue() / 100 : height * startSlider.getValue() / 100);
			int end = (horiz ? width * endSlider.getValue() / 100 : height * endSlider.getValue() / 100);
			end = end - cropStart;

			// frameCount is the slider value while that is below the range, and the range
			// otherwise. Slider 50 with range 200 gives 50. Slider 50 with range 30 gives 30 and
			// moves the slider to 30, which fires its listener once more and changes nothing
			// further.
			if (frameSlider.getValue() < rangeCount) {
				frameCount = frameSlider.getValue();
			} else {
				frameCount = rangeCount;
				frameSlider.setValue(rangeCount);
			}
			// Band size comes from the pixel length: 1000 / 50 = 20. Anything smaller than 1 is
			// raised to 1.
			stepSize = (end) / frameCount;
			if (stepSize < 1)
				stepSize = 1;
			stepLabel.setText(stepSize + "");
		}
		// The value labels always follow their sliders, even when no source is loaded.
		speedLabel.setText(speedSlider.getValue() + "");
		cropStartLabel.setText(cropStartSlider.getValue() + "");
		cropEndLabel.setText(cropEndSlider.getValue() + "");
		startValueLabel.setText(startSlider.getValue() + "");
		endValueLabel.setText(endSlider.getValue() + "");
		// This runs after setControlsEnabled inside setSourceFolder, so it decides the export
		// button's final state.
		exportButton.setEnabled((sourceFolder != null));
	}

	void onSpeedChanged(ChangeEvent evt) {
		updateLabels();
	}

	void onFrameChanged(ChangeEvent evt) {
		updateLabels();
	}

	void showSpeedValue(ChangeEvent evt) {
		// Copies the value of whichever slider fired into frameValueLabel, then refreshes the
		// derived values.
		JSlider s = (JSlider) evt.getSource();
		frameValueLabel.setText("" + s.getValue());
		updateLabels();
	}

	/**
	 * Crop start slider minus
	 */
	final void nudgeCropStartDown(ActionEvent evt) {
		// Step size comes from the event's modifiers. The platform's menu shortcut key gives 5 and
		// is tested first, so it wins when Shift is also held. Shift alone gives 10, and a plain
		// click gives 1.
		int N = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			N = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			N = 10;
		}
		// JSlider clamps to its range, 0 to 100 here, so Shift-clicking from 4 lands on 0.
		cropStartSlider.setValue(cropStartSlider.getValue() - N);
	}

	/**
	 * Crop end slider minus
	 */
	final void nudgeCropEndDown(ActionEvent evt) {
		// Same modifier rule as nudgeCropStartDown: 5 for the menu shortcut key, 10 for Shift,
		// otherwise 1.
		int N = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			N = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			N = 10;
		}
		// From the default of 100, a plain click gives 99, and Shift gives 90.
		cropEndSlider.setValue(cropEndSlider.getValue() - N);
	}

	/**
	 * Crop start slider plus
	 */
	void nudgeCropStartUp(ActionEvent evt) {
		// Same modifier steps, applied upward.
		int N = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			N = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			N = 10;
		}
		// A shortcut-click from 40 gives 45. Values past 100 are clamped by the slider.
		cropStartSlider.setValue(cropStartSlider.getValue() + N);
	}

	/**
	 * Crop end slider plus
	 */
	void nudgeCropEndUp(ActionEvent evt) {
		int N = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			N = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			N = 10;
		}
		// Shift-clicking from 95 stops at the maximum of 100.
		cropEndSlider.setValue(cropEndSlider.getValue() + N);
	}

	/**
	 * Start slider minus
	 */
	void nudgeStartSliderDown(ActionEvent evt) {
		int N = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			N = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			N = 10;
		}
		// Moves the leading band margin. A plain click from 0 stays at 0, the minimum.
		startSlider.setValue(startSlider.getValue() - N);
	}

	/**
	 * Start slider plus
	 */
	final void nudgeStartSliderUp(ActionEvent evt) {
		int N = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			N = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			N = 10;
		}
		// Shift-clicking from 20 gives 30, which moves the band start further in on the next
		// update.
		startSlider.setValue(startSlider.getValue() + N);
	}

	/**
	 * End slider minus
	 */
	void nudgeEndSliderDown(ActionEvent evt) {
		int N = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			N = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			N = 10;
		}
		// A shortcut-click from 100 gives 95.
		endSlider.setValue(endSlider.getValue() - N);
	}

	/**
	 * End slider plus
	 */
	final void nudgeEndSliderUp(ActionEvent evt) {
		int N = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			N = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			N = 10;
		}
		// From 100, any step stays clamped at 100.
		endSlider.setValue(endSlider.getValue() + N);
	}

	/**
	 * Speed slider minus
	 */
	final void nudgeSpeedSliderDown(ActionEvent evt) {
		int N = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			N = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			N = 10;
		}
		// Lowering the fade to 1 or below turns the soft edge off in composeStrip.
		speedSlider.setValue(speedSlider.getValue() - N);
	}

	/**
	 * Speed slider plus
	 */
	final void nudgeSpeedSliderUp(ActionEvent evt) {
		int N = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			N = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			N = 10;
		}
		// From the default of 100 the slider is already at its maximum, so this has no effect.
		speedSlider.setValue(speedSlider.getValue() + N);
	}

	/**
	 * Frame count slider minus
	 */
	final void nudgeFrameSliderDown(ActionEvent evt) {
		int N = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			N = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			N = 10;
		}
		// The frame slider's minimum is 1, so Shift-clicking from 5 gives 1.
		frameSlider.setValue(frameSlider.getValue() - N);
	}

	/**
	 * Nudge frame slider up
	 */
	final void nudgeFrameSliderUp(ActionEvent evt) {
		int N = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			N = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			N = 10;
		}
		// The maximum is 200, or the file count when setSourceFolder lowered it. With 120 files,
		// Shift-clicking from 115 stops at 120.
		frameSlider.setValue(frameSlider.getValue() + N);
	}

	final void paintPreview(Graphics g2, JPanel previewPanel) {
		Graphics2D g = (Graphics2D) g2;
		// The panel is cleared to a dark grey before anything is drawn, so a missing image still
		// leaves a filled frame.
		int width = previewWidth, height = previewHeight;
		g.setColor(new Color(60, 60, 60));
		g.fillRect(0, 0, width, height);
		BufferedImage img = previewImage;
		float padding = 0;
		// Without a composed preview, the application's cached image stands in, and padding
		// reserves 10 percent of the panel's width and height.
		if (img == null) {
			img = SolvaZoMain.getCachedImage();
			padding = .1f;
		}

		// the placeholder's resource name is blank, so it may be absent: then only the frame is drawn
		if (img != null) {
			int w = img.getWidth();
			int h = img.getHeight();
			// ar is height over width, and it keeps the aspect ratio when either side is reduced.
			float ar = (float) img.getHeight() / img.getWidth();
			// Images are only shrunk, never enlarged. Say the panel is 450 by 300 and the image is
			// 1200 by 800: with no padding it is drawn at 450 by 300. With 10 percent padding the
			// limits are 405 and 270, giving 405 by 270, centred in the panel.
			if (w > width - width * padding) {
				w = width - (int) (width * padding);
				h = (int) (w * ar);
			}
			if (h > height - height * padding) {
				h = height - (int) (height * padding);
				w = (int) (h / ar);
			}
			// Inset by one pixel inside the frame
			g.drawImage(img, width / 2 - w / 2 + 1, height / 2 - h / 2 + 1, w - 1, h - 1, this);
		}
		// The outline is drawn last, so it lies on top of the image's edge.
		g.setColor(new Color(30, 30, 30));
		g.drawRect(0, 0, width - 1, height - 1);
	}

	private void initComponents() {
		// Creates every component and the nested GroupLayouts. The constructor calls it once and
		// then adjusts several of these components, so it must run first.
		radioGroup = new ButtonGroup();
		sourcePanel = new JPanel();
		browseButton = new JButton();
		outputField = new JTextField();
		sourceField = new JTextField();
		sourceLabel = new JLabel();
		outputLabel = new JLabel();
		generateButton = new JButton();
		statusLabel = new JLabel();
		previewSizeLabel = new JLabel();
		frameCountLabel = new JLabel();
		sourceSizeLabel = new JLabel();
		rangeLabel = new JLabel();
		stepLabel = new JLabel();
		progressPanel = new JPanel();
		progressBar = new JProgressBar();
		exportButton = new JButton();
		previewToggleButton = new JButton();
		optionsPanel = new JPanel();
		optionsTitleLabel = new JLabel();
		offsetLabel = new JLabel();
		settingsLabel = new JLabel();
		previewCaptionLabel = new JLabel();
		frameRowPanel = new JPanel();
		frameSlider = new JSlider();
		frameValueLabel = new JLabel();
		frameDownButton = new JButton();
		frameUpButton = new JButton();
		speedRowPanel = new JPanel();
		speedLabel = new JLabel();
		speedSlider = new JSlider();
		speedUpButton = new JButton();
		speedDownButton = new JButton();
		cropRowPanel = new JPanel();
		cropStartLabel = new JLabel();
		cropStartSlider = new JSlider();
		cropEndLabel = new JLabel();
		cropEndSlider = new JSlider();
		cropEndUpButton = new JButton();
		cropEndDownButton = new JButton();
		cropStartUpButton = new JButton();
		cropStartDownButton = new JButton();
		sliderRowPanel = new JPanel();
		startValueLabel = new JLabel();
		startSlider = new JSlider();
		endValueLabel = new JLabel();
		endSlider = new JSlider();
		startDownButton = new JButton();
		endUpButton = new JButton();
		endDownButton = new JButton();
		startUpButton = new JButton();
		horizontalRadio = new JRadioButton();
		verticalRadio = new JRadioButton();
		reverseLabel = new JLabel();
		reverseCheck = new JCheckBox();
		openResultCheck = new JCheckBox();
		overwriteCheck = new JCheckBox();
		// The preview panel is a CanvasPanel that is given this dialog.
		previewPanel = new CanvasPanel(this);

		sourcePanel.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createMatteBorder(0, 0, 0, 0, new Color(60, 60, 60)),
				Messages.getString2(NullOutputStream.F("")),
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP,
				sourceLabel.getFont(), SolvaZoMain.blueColor));

		browseButton.setText(Messages.getString2(StringCodec.decode("")));
		browseButton.setToolTipText(Messages.getString2(NullOutputStream.F("")));
		browseButton.addActionListener(new BrowseAction(this));

		sourceField.setEditable(false);

		sourceLabel.setText(Messages.getString2(StringCodec.decode("")));

		outputLabel.setText(Messages.getString2(NullOutputStream.F("")));

		generateButton.setText(Messages.getString2(StringCodec.decode("")));
		// Generate stays disabled until setControlsEnabled(true) runs for a loaded folder.
		generateButton.setEnabled(false);
		generateButton.addActionListener(new GenerateAction(this));

		statusLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		statusLabel.setText(Messages.getString2(NullOutputStream.F("")));

		previewSizeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		previewSizeLabel.setText(Messages.getString2(StringCodec.decode("")));

		frameCountLabel.setText(NullOutputStream.F(""));

		sourceSizeLabel.setText(StringCodec.decode(""));

		rangeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		rangeLabel.setText(Messages.getString2(NullOutputStream.F("")));

		stepLabel.setText(StringCodec.decode(""));

		progressPanel.setLayout(new BorderLayout());

		// The bar sits in progressPanel only until the constructor moves it into its own row box.
		progressPanel.add(progressBar, region(NullOutputStream.F("")));

		GroupLayout sourcePanelLayout = new GroupLayout(sourcePanel);
		sourcePanel.setLayout(sourcePanelLayout);
		sourcePanelLayout.setHorizontalGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(sourcePanelLayout.createSequentialGroup().addGap(0, 0, 0)
						.addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(sourcePanelLayout.createSequentialGroup()
										.addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(sourceLabel).addComponent(outputLabel))
										.addGap(18, 18, 18)
										.addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(outputField)
												.addGroup(sourcePanelLayout.createSequentialGroup()
														.addComponent(sourceField)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(browseButton))))
								.addGroup(GroupLayout.Alignment.TRAILING, sourcePanelLayout.createSequentialGroup()
										.addComponent(statusLabel)
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(frameCountLabel, GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addGap(18, 18, 18).addComponent(previewSizeLabel).addGap(18, 18, 18)
										.addComponent(sourceSizeLabel, GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(rangeLabel).addGap(18, 18, 18)
										.addComponent(stepLabel, GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addGap(123, 123, 123))
								.addGroup(GroupLayout.Alignment.TRAILING, sourcePanelLayout.createSequentialGroup()
										.addGap(0, 0, Short.MAX_VALUE).addComponent(generateButton))
								.addComponent(progressPanel, GroupLayout.DEFAULT_SIZE,
										GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addGap(0, 0, 0)));
		// The three caption labels share one width, so the value columns beside them line up.
		sourcePanelLayout.linkSize(SwingConstants.HORIZONTAL,
				new Component[] { previewSizeLabel, rangeLabel, statusLabel });
		sourcePanelLayout.setVerticalGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(sourcePanelLayout.createSequentialGroup().addContainerGap()
						.addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(sourceLabel)
								.addComponent(sourceField, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(browseButton))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(outputField, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(outputLabel))
						.addGap(18, 18, 18)
						.addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(statusLabel).addComponent(frameCountLabel))
								.addGroup(GroupLayout.Alignment.TRAILING,
										sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
												.addComponent(previewSizeLabel).addComponent(rangeLabel)
												.addComponent(sourceSizeLabel).addComponent(stepLabel)))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED, 27, Short.MAX_VALUE)
						.addComponent(progressPanel, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(generateButton)));

		exportButton.setText(Messages.getString2(StringCodec.decode("")));
		exportButton.setToolTipText(Messages.getString2(NullOutputStream.F("")));
		// Export starts disabled, and updateLabels enables it once sourceFolder is set.
		exportButton.setEnabled(false);
		exportButton.addActionListener(new ExportAction(this));

		previewToggleButton.setText(Messages.getString2(StringCodec.decode("")));
		previewToggleButton.addActionListener(new CancelAction(this));

		// Options
		optionsPanel.setBorder(
				BorderFactory.createMatteBorder(2, 0, 2, 0, new Color(60, 60, 60)));

		optionsTitleLabel.setText(Messages.getString2(NullOutputStream.F("")));

		offsetLabel.setText(Messages.getString2(StringCodec.decode("")));

		settingsLabel.setText(Messages.getString2(NullOutputStream.F("")));

		previewCaptionLabel.setText(Messages.getString2(StringCodec.decode("")));

		// The frame count runs from 1 to 200. setSourceFolder lowers the maximum to the file count
		// when there are fewer than 200 files.
		frameSlider.setFont(new Font(NullOutputStream.F(""), 0, 8));
		frameSlider.setMajorTickSpacing(10);
		frameSlider.setMaximum(200);
		frameSlider.setMinimum(1);
		frameSlider.setMinorTickSpacing(1);
		frameSlider.setPaintTicks(true);
		frameSlider.addChangeListener(new FrameSliderListener(this));

		frameValueLabel.setFont(sourceLabel.getFont().deriveFont(UiScale.getInstance().getMediumScale()));
		frameValueLabel.setText(StringCodec.decode(""));
		frameValueLabel.setToolTipText("");

		// app.iconSet2 is read here, which is why the constructor assigns app before calling this
		// method.
		frameDownButton.setIcon(app.iconSet2.decreaseIcon);
		frameDownButton.setBorder(null);
		frameDownButton.setBorderPainted(false);
		frameDownButton.setDefaultCapable(false);
		frameDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
		frameDownButton.setIconTextGap(0);
		frameDownButton.setMargin(new Insets(0, 0, 0, 0));
		frameDownButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(18), UiScale.getInstance().scaleInt(18)));
		frameDownButton.addActionListener(new ActionDelegate4(this));

		frameUpButton.setIcon(app.iconSet2.increaseIcon);
		frameUpButton.setBorder(null);
		frameUpButton.setBorderPainted(false);
		frameUpButton.setDefaultCapable(false);
		frameUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
		frameUpButton.setIconTextGap(0);
		frameUpButton.setMargin(new Insets(0, 0, 0, 0));
		frameUpButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(18), UiScale.getInstance().scaleInt(18)));
		frameUpButton.addActionListener(new ActionForwarder7(this));

		GroupLayout frameRowPanelLayout = new GroupLayout(frameRowPanel);
		frameRowPanel.setLayout(frameRowPanelLayout);
		frameRowPanelLayout.setHorizontalGroup(frameRowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(frameRowPanelLayout.createSequentialGroup()
						.addComponent(frameDownButton, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(frameSlider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(frameUpButton, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(frameValueLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
						.addGap(13, 13, 13)));
		frameRowPanelLayout.setVerticalGroup(frameRowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(frameRowPanelLayout.createSequentialGroup()
						.addGroup(frameRowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(frameRowPanelLayout.createSequentialGroup()
										.addContainerGap()
										.addGroup(frameRowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(frameUpButton, GroupLayout.PREFERRED_SIZE, 17,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(frameDownButton, GroupLayout.PREFERRED_SIZE, 17,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(frameSlider, GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
								.addGroup(frameRowPanelLayout.createSequentialGroup()
										.addGap(8, 8, 8)
										.addComponent(frameValueLabel)))
						.addContainerGap()));

		speedLabel.setFont(frameValueLabel.getFont());
		speedLabel.setText(NullOutputStream.F(""));

		speedSlider.setFont(new Font(StringCodec.decode(""), 0, 8));
		speedSlider.setMajorTickSpacing(10);
		speedSlider.setMinorTickSpacing(5);
		speedSlider.setPaintTicks(true);
		// Starts the fade at 100 on the default 0 to 100 range. The constructor then loads the
		// saved value.
		speedSlider.setValue(100);
		speedSlider.addChangeListener(new SpeedSliderListener(this));

		speedUpButton.setIcon(app.iconSet2.increaseIcon);
		speedUpButton.setBorder(null);
		speedUpButton.setBorderPainted(false);
		speedUpButton.setDefaultCapable(false);
		speedUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
		speedUpButton.setIconTextGap(0);
		speedUpButton.setMargin(new Insets(0, 0, 0, 0));
		speedUpButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(18), UiScale.getInstance().scaleInt(18)));
		speedUpButton.addActionListener(new SpeedUpAction(this));

		speedDownButton.setIcon(app.iconSet2.decreaseIcon);
		speedDownButton.setBorder(null);
		speedDownButton.setBorderPainted(false);
		speedDownButton.setDefaultCapable(false);
		speedDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
		speedDownButton.setIconTextGap(0);
		speedDownButton.setMargin(new Insets(0, 0, 0, 0));
		speedDownButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(18), UiScale.getInstance().scaleInt(18)));
		speedDownButton.addActionListener(new ActionForwarder3(this));

		GroupLayout speedRowPanelLayout = new GroupLayout(speedRowPanel);
		speedRowPanel.setLayout(speedRowPanelLayout);
		speedRowPanelLayout.setHorizontalGroup(speedRowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(speedRowPanelLayout.createSequentialGroup()
						.addComponent(speedDownButton, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(speedSlider, GroupLayout.DEFAULT_SIZE, 622, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(speedUpButton, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
						.addGap(12, 12, 12)
						.addComponent(speedLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
						.addGap(7, 7, 7)));
		speedRowPanelLayout.setVerticalGroup(speedRowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(speedRowPanelLayout.createSequentialGroup()
						.addGroup(speedRowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(speedRowPanelLayout.createSequentialGroup().addContainerGap()
										.addGroup(speedRowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(speedDownButton, GroupLayout.PREFERRED_SIZE, 17,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(speedSlider, GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(speedUpButton, GroupLayout.PREFERRED_SIZE, 17,
														GroupLayout.PREFERRED_SIZE)))
								.addGroup(speedRowPanelLayout.createSequentialGroup().addGap(7, 7, 7)
										.addComponent(speedLabel)))
						.addGap(16, 16, 16)));

		cropStartLabel.setFont(frameValueLabel.getFont());
		cropStartLabel.setText(NullOutputStream.F(""));

		cropStartSlider.setFont(new Font(StringCodec.decode(""), 0, 8));
		cropStartSlider.setMajorTickSpacing(10);
		cropStartSlider.setMinorTickSpacing(5);
		cropStartSlider.setPaintTicks(true);
		// Crop start 0 and crop end 100 select every file by default.
		cropStartSlider.setValue(0);
		cropStartSlider.addChangeListener(new CropStartSliderListener(this));

		cropEndLabel.setFont(frameValueLabel.getFont());
		cropEndLabel.setText(NullOutputStream.F(""));

		cropEndSlider.setFont(new Font(StringCodec.decode(""), 0, 8));
		cropEndSlider.setMajorTickSpacing(10);
		cropEndSlider.setMinorTickSpacing(5);
		cropEndSlider.setPaintTicks(true);
		cropEndSlider.setValue(100);
		cropEndSlider.addChangeListener(new CropEndSliderListener(this));

		cropEndUpButton.setIcon(app.iconSet2.decreaseIcon);
		cropEndUpButton.setBorder(null);
		cropEndUpButton.setBorderPainted(false);
		cropEndUpButton.setDefaultCapable(false);
		cropEndUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
		cropEndUpButton.setIconTextGap(0);
		cropEndUpButton.setMargin(new Insets(0, 0, 0, 0));
		cropEndUpButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(18), UiScale.getInstance().scaleInt(18)));
		cropEndUpButton.addActionListener(new CropEndUpAction(this));

		cropEndDownButton.setIcon(app.iconSet2.increaseIcon);
		cropEndDownButton.setBorder(null);
		cropEndDownButton.setBorderPainted(false);
		cropEndDownButton.setDefaultCapable(false);
		cropEndDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
		cropEndDownButton.setIconTextGap(0);
		cropEndDownButton.setMargin(new Insets(0, 0, 0, 0));
		cropEndDownButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(18), UiScale.getInstance().scaleInt(18)));
		cropEndDownButton.addActionListener(new ForwardingActionListener10(this));

		cropStartUpButton.setIcon(app.iconSet2.increaseIcon);
		cropStartUpButton.setBorder(null);
		cropStartUpButton.setBorderPainted(false);
		cropStartUpButton.setDefaultCapable(false);
		cropStartUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
		cropStartUpButton.setIconTextGap(0);
		cropStartUpButton.setMargin(new Insets(0, 0, 0, 0));
		cropStartUpButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(18), UiScale.getInstance().scaleInt(18)));
		cropStartUpButton.addActionListener(new CropStartUpAction(this));

		cropStartDownButton.setIcon(app.iconSet2.decreaseIcon);
		cropStartDownButton.setBorder(null);
		cropStartDownButton.setBorderPainted(false);
		cropStartDownButton.setDefaultCapable(false);
		cropStartDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
		cropStartDownButton.setIconTextGap(0);
		cropStartDownButton.setMargin(new Insets(0, 0, 0, 0));
		cropStartDownButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(18), UiScale.getInstance().scaleInt(18)));
		cropStartDownButton.addActionListener(new CropStartDownAction(this));

		GroupLayout cropRowPanelLayout = new GroupLayout(cropRowPanel);
		cropRowPanel.setLayout(cropRowPanelLayout);
		cropRowPanelLayout.setHorizontalGroup(cropRowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(cropRowPanelLayout.createSequentialGroup()
						.addGap(0, 0, 0)
						.addComponent(cropStartDownButton, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(cropStartSlider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(cropStartUpButton, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
						.addGap(12, 12, 12)
						.addComponent(cropStartLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(cropEndUpButton, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(cropEndSlider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(cropEndDownButton, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(cropEndLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
						.addContainerGap()));

		// Both crop value labels get one width, so the two halves of the row stay even.
		cropRowPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] { cropEndLabel, cropStartLabel });

		cropRowPanelLayout.setVerticalGroup(cropRowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(cropRowPanelLayout.createSequentialGroup()
						.addGap(6, 6, 6)
						.addGroup(cropRowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(cropStartDownButton, GroupLayout.PREFERRED_SIZE, 17,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(cropStartSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(cropEndUpButton, GroupLayout.PREFERRED_SIZE, 17,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(cropEndSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(cropEndDownButton, GroupLayout.PREFERRED_SIZE, 17,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(cropStartUpButton, GroupLayout.PREFERRED_SIZE, 17,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(cropStartLabel)
								.addComponent(cropEndLabel))
						.addContainerGap(16, Short.MAX_VALUE)));

		startValueLabel.setFont(frameValueLabel.getFont());
		startValueLabel.setText(NullOutputStream.F(""));

		startSlider.setFont(new Font(StringCodec.decode(""), 0, 8));
		startSlider.setMajorTickSpacing(10);
		startSlider.setMinorTickSpacing(5);
		startSlider.setPaintTicks(true);
		// The band margins start at 0 and 100 percent.
		startSlider.setValue(0);
		startSlider.addChangeListener(new StartSliderListener(this));

		endValueLabel.setFont(frameValueLabel.getFont());
		endValueLabel.setText(NullOutputStream.F(""));

		endSlider.setFont(new Font(StringCodec.decode(""), 0, 8));
		endSlider.setMajorTickSpacing(10);
		endSlider.setMinorTickSpacing(5);
		endSlider.setPaintTicks(true);
		endSlider.setValue(100);
		endSlider.addChangeListener(new EndSliderListener(this));

		startDownButton.setIcon(app.iconSet2.decreaseIcon);
		startDownButton.setBorder(null);
		startDownButton.setBorderPainted(false);
		startDownButton.setDefaultCapable(false);
		startDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
		startDownButton.setIconTextGap(0);
		startDownButton.setMargin(new Insets(0, 0, 0, 0));
		startDownButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(18), UiScale.getInstance().scaleInt(18)));
		startDownButton.addActionListener(new StartDownAction(this));

		endUpButton.setIcon(app.iconSet2.decreaseIcon);
		endUpButton.setBorder(null);
		endUpButton.setBorderPainted(false);
		endUpButton.setDefaultCapable(false);
		endUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
		endUpButton.setIconTextGap(0);
		endUpButton.setMargin(new Insets(0, 0, 0, 0));
		endUpButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(18), UiScale.getInstance().scaleInt(18)));
		endUpButton.addActionListener(new ActionHandler(this));

		endDownButton.setIcon(app.iconSet2.increaseIcon);
		endDownButton.setBorder(null);
		endDownButton.setBorderPainted(false);
		endDownButton.setDefaultCapable(false);
		endDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
		endDownButton.setIconTextGap(0);
		endDownButton.setMargin(new Insets(0, 0, 0, 0));
		endDownButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(18), UiScale.getInstance().scaleInt(18)));
		endDownButton.addActionListener(new EndDownAction(this));

		startUpButton.setIcon(app.iconSet2.increaseIcon);
		startUpButton.setBorder(null);
		startUpButton.setBorderPainted(false);
		startUpButton.setDefaultCapable(false);
		startUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
		startUpButton.setIconTextGap(0);
		startUpButton.setMargin(new Insets(0, 0, 0, 0));
		startUpButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(18), UiScale.getInstance().scaleInt(18)));
		startUpButton.addActionListener(new DelegatingActionListener5(this));

		GroupLayout sliderRowPanelLayout = new GroupLayout(sliderRowPanel);
		sliderRowPanel.setLayout(sliderRowPanelLayout);
		sliderRowPanelLayout.setHorizontalGroup(sliderRowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(sliderRowPanelLayout.createSequentialGroup()
						.addGap(0, 0, 0)
						.addComponent(startDownButton, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(startSlider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(startUpButton, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(startValueLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(endUpButton, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(endSlider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(endDownButton, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
						.addGap(1, 1, 1)
						.addComponent(endValueLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
						.addContainerGap()));

		// Both margin value labels share one width.
		sliderRowPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] { endValueLabel, startValueLabel });

		sliderRowPanelLayout.setVerticalGroup(sliderRowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(sliderRowPanelLayout.createSequentialGroup()
						.addGroup(sliderRowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(sliderRowPanelLayout.createSequentialGroup()
										.addContainerGap()
										.addGroup(sliderRowPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(startDownButton, GroupLayout.PREFERRED_SIZE, 17,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(startSlider, GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(startUpButton, GroupLayout.PREFERRED_SIZE, 17,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(endUpButton, GroupLayout.PREFERRED_SIZE, 17,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(endSlider, GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(endDownButton, GroupLayout.PREFERRED_SIZE, 17,
														GroupLayout.PREFERRED_SIZE)))
								.addGroup(sliderRowPanelLayout.createSequentialGroup()
										.addGap(6, 6, 6)
										.addComponent(startValueLabel))
								.addGroup(sliderRowPanelLayout.createSequentialGroup()
										.addGap(6, 6, 6)
										.addComponent(endValueLabel)))
						.addContainerGap(16, Short.MAX_VALUE)));

		// The button group makes the two directions mutually exclusive. Horizontal stays selected
		// unless the constructor reads a saved vertical direction.
		radioGroup.add(horizontalRadio);
		horizontalRadio.setSelected(true);
		horizontalRadio.setText(Messages.getString2(NullOutputStream.F("")));
		horizontalRadio.setRolloverIcon(ThemeSetup.toolbarIconD);
		horizontalRadio.setRolloverSelectedIcon(ThemeSetup.toolbarIconA);

		radioGroup.add(verticalRadio);
		verticalRadio.setText(Messages.getString2(StringCodec.decode("")));
		verticalRadio.setRolloverIcon(ThemeSetup.toolbarIconD);
		verticalRadio.setRolloverSelectedIcon(ThemeSetup.toolbarIconA);

		reverseLabel.setText(Messages.getString2(NullOutputStream.F("")));

		reverseCheck.setText(Messages.getString2(StringCodec.decode("")));
		reverseCheck.setRolloverIcon(ThemeSetup.toolbarIconC);
		reverseCheck.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);

		GroupLayout optionsPanelLayout = new GroupLayout(optionsPanel);
		optionsPanel.setLayout(optionsPanelLayout);
		optionsPanelLayout.setHorizontalGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(optionsPanelLayout.createSequentialGroup().addContainerGap()
						.addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(optionsTitleLabel).addComponent(offsetLabel).addComponent(settingsLabel)
								.addComponent(previewCaptionLabel).addComponent(reverseLabel))
						.addGap(18, 18, 18)
						.addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(optionsPanelLayout.createSequentialGroup()
										.addComponent(horizontalRadio)
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(verticalRadio)
										.addGap(18, 18, 18)
										.addComponent(reverseCheck)
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addGroup(optionsPanelLayout.createSequentialGroup()
										.addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(speedRowPanel, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(cropRowPanel, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(frameRowPanel, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(sliderRowPanel, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
										.addGap(37, 37, 37)))));
		// The row captions share one width, so the slider rows start at the same x position.
		optionsPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] { previewCaptionLabel, settingsLabel,
			optionsTitleLabel, offsetLabel });
		optionsPanelLayout.linkSize(SwingConstants.HORIZONTAL,
				new Component[] { reverseCheck, horizontalRadio, verticalRadio });
		optionsPanelLayout.setVerticalGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(optionsPanelLayout.createSequentialGroup().addContainerGap()
						.addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(horizontalRadio)
								.addComponent(verticalRadio)
								.addComponent(reverseLabel)
								.addComponent(reverseCheck))
						.addGap(18, 18, 18)
						.addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(optionsTitleLabel)
								.addComponent(frameRowPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addGap(12, 12, 12)
						.addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(offsetLabel)
								.addComponent(speedRowPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addGap(12, 12, 12)
						.addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(cropRowPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(settingsLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(previewCaptionLabel)
								.addComponent(sliderRowPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addContainerGap()));
		// The four slider rows get one common height.
		optionsPanelLayout.linkSize(SwingConstants.VERTICAL,
				new Component[] { cropRowPanel, speedRowPanel, frameRowPanel, sliderRowPanel });

		openResultCheck.setText(Messages.getString2(NullOutputStream.F("")));
		openResultCheck.setRolloverIcon(ThemeSetup.toolbarIconC);
		openResultCheck.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);

		overwriteCheck.setText(Messages.getString2(StringCodec.decode("")));
		overwriteCheck.setRolloverIcon(ThemeSetup.toolbarIconC);
		overwriteCheck.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);

		GroupLayout previewPanelLayout = new GroupLayout(previewPanel);
		previewPanel.setLayout(previewPanelLayout);
		// These gaps only set the layout's own preference. The constructor pins the panel to the
		// fixed preview size afterwards.
		previewPanelLayout.setHorizontalGroup(
				previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGap(0, 321, Short.MAX_VALUE));
		previewPanelLayout.setVerticalGroup(
				previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGap(0, 207, Short.MAX_VALUE));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
										.addComponent(openResultCheck)
										.addGap(134, 134, 134)
										.addComponent(overwriteCheck)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED,
												GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(exportButton)
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(previewToggleButton))
								.addComponent(optionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)
								.addGroup(layout.createSequentialGroup()
										.addComponent(sourcePanel, GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(previewPanel, GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addGap(3, 3, 3)))
						.addContainerGap()));

		// The two bottom buttons share one width.
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] { previewToggleButton, exportButton });

		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
								.addGroup(layout.createSequentialGroup().addContainerGap()
										.addComponent(sourcePanel, GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addGroup(layout.createSequentialGroup().addGap(15, 15, 15)
										.addComponent(previewPanel, GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED,
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(previewToggleButton)
								.addComponent(exportButton)
								.addComponent(openResultCheck)
								.addComponent(overwriteCheck))
						.addContainerGap()));
		// The source panel and the preview get the same height.
		layout.linkSize(SwingConstants.VERTICAL, new Component[] { previewPanel, sourcePanel });

		// pack sizes the dialog to the layout's preferred sizes as they stand at this point.
		pack();
	}

	final void onCancel(ActionEvent evt) {
		// Unlike restartPreview, this cancels a live worker whether or not running is set. It also
		// clears running, so an in-dialog composeStrip stops at its next check.
		if (worker != null && !worker.isDone() && !worker.isCancelled()) {
			worker.cancel(true);
			running = false;
		}
		// The dialog is hidden, not disposed, so its fields and controls keep their state for the
		// next showing.
		setVisible(false);
	}

	void applyOptions(ActionEvent evt) {
		// Creates the export job, which receives this dialog, stores it as the main window's
		// background task, and queues it on MainFrame.backgroundQueue.
		app.backgroundTask = new ProgressDialog2(this, StringCodec.decode(""), true);
		MainFrame.backgroundQueue.submit(app.backgroundTask);

		// The current choices are saved to SolvaZoMain, so the next dialog's constructor starts
		// from them.
		SolvaZoMain.overwriteOutput = overwriteCheck.isSelected();
		SolvaZoMain.stripDirection = (horizontalRadio.isSelected() ? "" : "");
		SolvaZoMain.reverseOrder = reverseCheck.isSelected();
		SolvaZoMain.fadeAmount = speedSlider.getValue();
		SolvaZoMain.stripFrameCount = frameSlider.getValue();

		// Holding Shift or the menu shortcut key keeps the dialog open. chooseSource relies on
		// this by sending a synthetic SHIFT_MASK event for each folder.
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) == 0
				&& (evt.getModifiers() & ActionEvent.SHIFT_MASK) == 0) {
			setVisible(false);
		}
	}

	void startPreview(ActionEvent evt) {
		// Button handler that starts a fresh preview through restartPreview.
		restartPreview();
	}

	void clampBelowEnd(ChangeEvent evt) {
		JSlider s = (JSlider) evt.getSource();
		// Keeps the moved slider strictly below the crop end: with the end at 60, moving it to 60
		// or beyond sets it to 59. The correcting setValue fires the listener again, and that call
		// finds the value valid.
		if (s.getValue() >= cropEndSlider.getValue()) {
			s.setValue(cropEndSlider.getValue() - 1);
		}
		updateLabels();
	}

	void keepEndAboveStart(ChangeEvent evt) {
		JSlider s = (JSlider) evt.getSource();
		// If the end reaches or falls below the start, the end is pushed to start + 1, so a start
		// of 40 moves an end of 35 to 41.
		if (s.getValue() <= cropStartSlider.getValue()) {
			cropEndSlider.setValue(cropStartSlider.getValue() + 1);
		}
		updateLabels();
	}

	private static BufferedImage copyImage(BufferedImage source) {
		// Draws the source into a new ARGB image of the same size. The result has an alpha channel
		// whatever the source type, and its pixels are separate from the source's.
		BufferedImage b = new BufferedImage(source.getWidth(), source.getHeight(),
			BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = b.createGraphics();
		g.drawImage(source, 0, 0, null);
		g.dispose();
		return b;
	}

	/**
	 * Enable or disable all controls on the form.
	 */
	private void setControlsEnabled(boolean enabled) {
		// updateLabels runs afterwards in setSourceFolder and decides the export button again from
		// sourceFolder. previewToggleButton is not in this list.
		generateButton.setEnabled(enabled);
		optionsTitleLabel.setEnabled(enabled);
		frameValueLabel.setEnabled(enabled);
		reverseLabel.setEnabled(enabled);
		offsetLabel.setEnabled(enabled);
		speedLabel.setEnabled(enabled);
		previewCaptionLabel.setEnabled(enabled);
		endValueLabel.setEnabled(enabled);
		startValueLabel.setEnabled(enabled);
		cropStartLabel.setEnabled(enabled);
		cropEndLabel.setEnabled(enabled);
		settingsLabel.setEnabled(enabled);
		frameSlider.setEnabled(enabled);
		frameDownButton.setEnabled(enabled);
		frameUpButton.setEnabled(enabled);
		speedUpButton.setEnabled(enabled);
		speedDownButton.setEnabled(enabled);
		cropStartDownButton.setEnabled(enabled);
		cropStartUpButton.setEnabled(enabled);
		cropEndUpButton.setEnabled(enabled);
		cropEndDownButton.setEnabled(enabled);
		startDownButton.setEnabled(enabled);
		startUpButton.setEnabled(enabled);
		endUpButton.setEnabled(enabled);
		endDownButton.setEnabled(enabled);
		speedSlider.setEnabled(enabled);
		cropStartSlider.setEnabled(enabled);
		cropEndSlider.setEnabled(enabled);
		startSlider.setEnabled(enabled);
		endSlider.setEnabled(enabled);
		horizontalRadio.setEnabled(enabled);
		verticalRadio.setEnabled(enabled);
		reverseCheck.setEnabled(enabled);
		exportButton.setEnabled(enabled);
		openResultCheck.setEnabled(enabled);
		overwriteCheck.setEnabled(enabled);
		browseButton.setEnabled(enabled);
	}

	/**
	 * Export the timelapse strip composed from the given files.
	 */
	public File exportFrames(File[] files) {
		BufferedImage img = null;
		try {
			// The output path is read from the text field, which setSourceFolder filled and which
			// the user can edit.
			File outFile = new File(outputField.getText());
			// Composes without drawing into the dialog, at the first file's size. Progress
			// therefore goes through MainFrame, and an interrupted thread makes composeStrip
			// return null.
			img = composeStrip(files, false, sourceSize.width, sourceSize.height);
			if (img == null) {
				MainFrame.logger.debug(StringCodec.decode(""));
				return null;
			}
			// Without overwrite, a counter is added to the name until no file of that name exists.
			// Each try rebuilds the name from the field's original text, so the counter is
			// replaced rather than appended again, going 1, 2, 3 and so on.
			if (!overwriteCheck.isSelected()) {
				int i = 1;
				while (outFile.exists()) {
					File of = new File(outputField.getText());
					outFile = new File(of.getParent() + File.separator + FileUtils
							.getFileNameWithoutExtension(of) + ""
							+ String.format(NullOutputStream.F(""), Integer.valueOf(i)) + ""
							+ FileUtils.getFileExtension(of));
					i++;
				}
			}
			// Redraw into a fresh ARGB image for this output format
			boolean convert = FileUtils.getFileExtension(outFile).contains("");
			if (convert) {
				img = copyImage(img);
			}
			try {
				MainFrame.logger.debug(""
						+ img.getWidth() + "" + img.getHeight());
				// A blank format name falls back to the output file's extension.
				String format = convert ? StringCodec.decode("") : NullOutputStream.F("");
				// ImageIO.write returns false when no installed writer accepts the format. That
				// case is logged and yields null.
				boolean ok = ImageIO.write(img, format.isEmpty() ? FileUtils.getFileExtension(outFile) : format, outFile);
				if (ok) {
					MainFrame.logger.info(""
							+ outFile.getPath());
					return outFile;
				}
				MainFrame.logger.error(StringCodec.decode(""));
				return null;
			} catch (IOException e) {
				MainFrame.logger.error(NullOutputStream.F(""), e);
				return null;
			}
		} catch (Throwable e1) {
			MainFrame.logger.debug(StringCodec.decode(""), e1);
			return null;
		}
	}

	/** A blank layout region name stands for none: the component goes where BorderLayout puts it without one. */
	private static String region(String name) {
		return name.isEmpty() ? null : name;
	}
}
