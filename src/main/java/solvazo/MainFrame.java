package solvazo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

import org.apache.log4j.Logger;

import solvazo.photo.ListSettings;
import solvazo.photo.PhotoList;
import solvazo.photo.Preview;
import unnamed.BackgroundTask;
import unnamed.IconRegistry;
import unnamed.MessageDialogs;
import unnamed.TaskWorkerPool;
import unnamed.VectorSetter;

/**
 * The main window: the folder chooser beside the preview of the current photo
 * and the photo table, with the status labels below.
 */
public class MainFrame extends JFrame {

	public static Logger logger = SolvaZoMain.logger;

	public static TaskWorkerPool workerPool = new TaskWorkerPool();

	public static IconRegistry taskQueue = new IconRegistry();

	public static IconRegistry backgroundQueue = new IconRegistry();

	public static IconRegistry mainQueue = new IconRegistry();

	/** loads the preview images; runs in the {@link #worker} thread */
	public static ImageLoader imageLoader;

	public static Thread worker;

	/** follows the log file into the console */
	public static Thread refreshThread;

	public static BackgroundTask backgroundTask2;

	public static int borderWidth = 10;

	private static JProgressBar progressBar = new JProgressBar();

	private static JLabel progressLabel = new JLabel();

	public SolvaZoMain mainApp;

	public PhotoList photoList = new PhotoList();

	public PhotoList linkedPhotos = new PhotoList();

	public PhotoTableModel photoTableModel;

	public JTable photoTable;

	public JSlider slider;

	public String currentPath;

	public String lastPath;

	public BackgroundTask currentTask;

	public BackgroundTask backgroundTask;

	public BackgroundTask previewTask;

	public JLabel durationLabel;

	public JLabel hintLabel;

	public JLabel currentLabel;

	public JLabel statusLabel;

	public JLabel dateLabel;

	public boolean autoSelect = false;

	/** the parts below are set by the panels that provide them */
	public SettingsHost settingsPanel;

	public ControlHost controlPanel2;

	public PlaybackState frameHelper;

	public PlaybackState cellRenderer;

	public VectorSetter exportDialog;

	public JComponent exportTask;

	public IconLoader iconSet2;

	public ProjectModel actions = new ProjectModel();

	public ViewSettings viewSettings = new ViewSettings();

	public JLabel previewModel = new JLabel();

	public Font titleFont;

	public Font spinnerFont;

	/** playback speed in frames per millisecond */
	public float frameRate = 0.001f;

	public double scaleFactor = 0.125;

	public JFileChooser fileChooser;

	private JSplitPane splitPane;

	private JSplitPane viewSplit;

	private JTabbedPane tabs;

	public MainToolBar toolbar;

	private PreviewArea previewArea;

	private JTextArea logArea;

	private JScrollPane messagePanel;

	private JTextArea consoleArea;

	private JLabel countLabel;

	private JDialog previewDialog;

	private JLabel dialogLabel;

	private Timer playTimer;

	private boolean dirty = false;

	public MainFrame(final SolvaZoMain main) {
		super();
		this.mainApp = main;
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowCloseAdapter(this));

		photoTableModel = new PhotoTableModel(photoList, main.getPresetNames());
		photoTable = new JTable(photoTableModel);
		photoTable.getSelectionModel().addListSelectionListener(e -> {
			int row = photoTable.getSelectedRow();
			if (!e.getValueIsAdjusting() && row >= 0 && row != slider.getValue()) {
				slider.setValue(row);
			}
		});

		slider = new OwnedSlider(this, SwingConstants.HORIZONTAL, 0, 0, 0);
		slider.addChangeListener(e -> showPhotoAt(slider.getValue()));

		previewArea = new PreviewArea(this);

		fileChooser = new JFileChooser();
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fileChooser.setControlButtonsAreShown(false);

		logArea = new JTextArea();
		logArea.setEditable(false);
		messagePanel = new JScrollPane(logArea);

		consoleArea = new JTextArea();
		consoleArea.setEditable(false);

		tabs = new JTabbedPane();
		tabs.addTab(Messages.getString2(""), new JScrollPane(photoTable));
		tabs.addTab(Messages.getString2(""), new JScrollPane(consoleArea));

		viewSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT, previewArea, tabs);
		viewSplit.setResizeWeight(0.5);
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, fileChooser, viewSplit);

		toolbar = new MainToolBar(this);

		durationLabel = createStatusLabel();
		hintLabel = createStatusLabel();
		currentLabel = createStatusLabel();
		statusLabel = createStatusLabel();
		dateLabel = createStatusLabel();
		countLabel = new JLabel();
		progressBar.setVisible(false);
		JPanel statusBar = new JPanel(new FlowLayout(FlowLayout.LEFT));
		statusBar.add(durationLabel);
		statusBar.add(hintLabel);
		statusBar.add(currentLabel);
		statusBar.add(statusLabel);
		statusBar.add(dateLabel);
		statusBar.add(countLabel);
		statusBar.add(progressBar);
		statusBar.add(progressLabel);

		titleFont = durationLabel.getFont().deriveFont(Font.BOLD);
		spinnerFont = durationLabel.getFont();

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(toolbar, BorderLayout.NORTH);
		getContentPane().add(splitPane, BorderLayout.CENTER);
		getContentPane().add(statusBar, BorderLayout.SOUTH);
		pack();
	}

	private JLabel createStatusLabel() {
		JLabel label = new JLabel(" ", SwingConstants.CENTER);
		label.setOpaque(true);
		label.setBorder(BorderFactory.createEmptyBorder(2, 8, 2, 8));
		return label;
	}

	/**
	 * Shows the progress of a job below the window; an empty text with no
	 * maximum clears it.
	 */
	public static void showProgress(final String key, final String text, final int value, final int max) {
		SwingUtilities.invokeLater(() -> {
			if (max <= 0 && (text == null || text.isEmpty())) {
				progressBar.setVisible(false);
				progressLabel.setText("");
			} else {
				progressBar.setMaximum(Math.max(max, 0));
				progressBar.setValue(value);
				progressBar.setVisible(max > 0);
				progressLabel.setText(text);
			}
		});
	}

	public PhotoList getPhotos() {
		return photoList;
	}

	public PhotoTableModel getToolPanel() {
		return photoTableModel;
	}

	public JTable getPhotoTable() {
		return photoTable;
	}

	public JSlider getSlider() {
		return slider;
	}

	/**
	 * @return the view of the current photo
	 */
	public PreviewArea getPhotoList() {
		return previewArea;
	}

	public MainToolBar getToolbar() {
		return toolbar;
	}

	/**
	 * @return the text area that jobs write their results to
	 */
	public JTextArea getLogArea() {
		return logArea;
	}

	/**
	 * @return the panel that shows the results of a job
	 */
	public Component getMessagePanel() {
		return messagePanel;
	}

	public Window getDialog() {
		return previewDialog;
	}

	/**
	 * @return the settings of the folder whose photos are shown
	 */
	public ListSettings getCurrentFolder() {
		return photoList.getSettings();
	}

	/**
	 * @return this window, which tells whether a playback is ready and runs
	 */
	public MainFrame getSession() {
		return this;
	}

	public boolean isRunning() {
		return playTimer != null && playTimer.isRunning();
	}

	public boolean isReady() {
		return photoList.isLoaded();
	}

	/**
	 * @return the folder chosen in the folder chooser
	 */
	public String getCurrentPath() {
		File folder = fileChooser.getSelectedFile();
		if (folder == null) {
			folder = fileChooser.getCurrentDirectory();
		}
		return folder == null ? null : folder.getPath();
	}

	public int getDividerLocation() {
		return splitPane.getDividerLocation();
	}

	public void setDividerPosition(int position) {
		splitPane.setDividerLocation(position);
	}

	public int getSelectedTabIndex() {
		return tabs.getSelectedIndex();
	}

	/**
	 * @return the parameter whose column is selected in the photo table
	 */
	public int getSelectedColumn() {
		return photoTable.getSelectedColumn() - PhotoTableModel.metaColumnOffset;
	}

	public int getSelectionIndex() {
		return photoTable.getSelectedRow();
	}

	public boolean isVisualPreviewEnabled() {
		return SolvaZoMain.showPreview;
	}

	public void setPreviewEnabled(boolean enabled) {
		previewArea.setEnabled(enabled);
		slider.setEnabled(enabled && photoList.size() > 0);
	}

	public boolean isUnchecked() {
		return !photoList.hasSelection();
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public void onChanged(boolean changed) {
		setDirty(changed);
		refreshButtonStates();
	}

	public void setAutoSelected(boolean autoSelect) {
		this.autoSelect = autoSelect;
	}

	public void setCountLabel(int count) {
		countLabel.setText("" + count);
	}

	/**
	 * Starts the threads that work for the window: the worker pool and the
	 * preview loader.
	 */
	public void startWorker2() {
		workerPool.start();
		imageLoader = new ImageLoader(this);
		worker = new Thread(imageLoader);
		worker.setDaemon(true);
		worker.start();
	}

	/**
	 * Shows the log file in the console and follows what is written to it.
	 */
	public void startLogLoading() {
		final File logFile = new File(SolvaZoMain.logFilePath);
		refreshThread = new Thread(() -> followLog(logFile));
		refreshThread.setDaemon(true);
		refreshThread.start();
	}

	private void followLog(final File logFile) {
		try (BufferedReader reader = new BufferedReader(new FileReader(logFile))) {
			while (!Thread.currentThread().isInterrupted()) {
				final String line = reader.readLine();
				if (line == null) {
					Thread.sleep(1000L);
				} else {
					SwingUtilities.invokeLater(() -> consoleArea.append(line + "\n"));
				}
			}
		} catch (IOException e) {
			logger.error("" + logFile, e);
		} catch (InterruptedException e) {
			// the window closes
		}
	}

	public boolean isWorkerBusy() {
		return workerPool.hasPendingWork();
	}

	public void stopWorkers() {
		workerPool.cancelWorkers();
	}

	/**
	 * Asks whether running tasks may be cancelled and cancels them.
	 *
	 * @return false if the user keeps them
	 */
	public boolean confirmCancelTasks() {
		if (!isWorkerBusy()) {
			return true;
		}
		int n = MessageDialogs.showOptionPane(this, Messages.getString2(""), Messages.getString2(""),
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				new String[] { Messages.getString2("YES"), Messages.getString2("") }, Messages.getString2(""));
		if (n != JOptionPane.YES_OPTION) {
			return false;
		}
		workerPool.cancelAll();
		return true;
	}

	/**
	 * Asks what to do with unsaved changes before quitting.
	 *
	 * @return 1 to save first, 0 to quit, -1 to stay
	 */
	public int confirmQuit() {
		if (!photoList.needsConfirm()) {
			return 0;
		}
		int n = MessageDialogs.showOptionPane(this, Messages.getString2(""), Messages.getString2(""),
				JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				new String[] { Messages.getString2("YES"), Messages.getString2(""), Messages.getString2("") },
				Messages.getString2("YES"));
		if (n == JOptionPane.YES_OPTION) {
			return 1;
		}
		if (n == JOptionPane.NO_OPTION) {
			return 0;
		}
		return -1;
	}

	/**
	 * Writes the changes of the photos to their files.
	 *
	 * @param confirm ask first
	 */
	public void openDialog(boolean confirm) {
		if (!photoList.needsConfirm()) {
			return;
		}
		if (confirm) {
			int n = MessageDialogs.showOptionPane(this, Messages.getString2(""), Messages.getString2(""),
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
					new String[] { Messages.getString2("YES"), Messages.getString2("") }, Messages.getString2("YES"));
			if (n != JOptionPane.YES_OPTION) {
				return;
			}
		}
		mainApp.applyPhotoUpdates(photoList);
	}

	/**
	 * Shows the folder in the folder chooser once the window is up.
	 */
	public void openFileLater(final File folder) {
		SwingUtilities.invokeLater(() -> {
			if (folder.isDirectory()) {
				fileChooser.setCurrentDirectory(folder.getParentFile());
				fileChooser.setSelectedFile(folder);
			}
		});
	}

	public void showMessage(String title, String text) {
		MessageDialogs.showMessage(this, text, title, JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Shows a warning, such as a missing tool or a failed file operation.
	 */
	public void transferFiles(String title, String text) {
		MessageDialogs.showMessage(this, text, title, JOptionPane.WARNING_MESSAGE);
	}

	public void showEditDialog(String text) {
		MessageDialogs.showMessage(this, text, Messages.getString2(""), JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Tells that a function needs a licence; with offerLicence the user may
	 * open the licence dialog from here.
	 */
	public void showYesNoDialog(String text, String title, boolean offerLicence) {
		String message = text != null ? text : Messages.getString2("");
		if (!offerLicence) {
			MessageDialogs.showMessage(this, message, title, JOptionPane.WARNING_MESSAGE);
			return;
		}
		int n = MessageDialogs.showOptionPane(this, message, title, JOptionPane.YES_NO_OPTION,
				JOptionPane.WARNING_MESSAGE, null,
				new String[] { Messages.getString2("YES"), Messages.getString2("") }, Messages.getString2("YES"));
		if (n == JOptionPane.YES_OPTION) {
			showSettingsDialog2();
		}
	}

	/**
	 * The licence dialog. The licence panel (unnamed.TimelapseInfoPanel) is not
	 * built yet, so for now the dialog only says that a licence is needed.
	 */
	public void showSettingsDialog2() {
		MessageDialogs.showMessage(this, Messages.getString2(""), Messages.getString2(""),
				JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Shows the console with the log.
	 */
	public void showSummary2() {
		tabs.setSelectedIndex(tabs.getTabCount() - 1);
	}

	/**
	 * Shows the current photo in a window of its own.
	 */
	public void showPreviewDialog() {
		if (previewDialog == null) {
			previewDialog = new JDialog(this);
			dialogLabel = new JLabel("", SwingConstants.CENTER);
			dialogLabel.setBackground(Color.BLACK);
			dialogLabel.setOpaque(true);
			previewDialog.getContentPane().add(dialogLabel);
			previewDialog.setSize(800, 600);
			previewDialog.setLocationRelativeTo(this);
		}
		previewDialog.setVisible(true);
		showPhotoAt(slider.getValue());
	}

	public void setAutoPlay(boolean play) {
		if (playTimer != null) {
			playTimer.stop();
			playTimer = null;
		}
		if (play && photoList.size() > 1) {
			playTimer = new Timer(Math.max(1, (int) (1.0f / frameRate)), e -> {
				slider.setValue(slider.getValue() < slider.getMaximum() ? slider.getValue() + 1 : 0);
			});
			playTimer.start();
		}
		toolbar.runningItem.setEnabled(isRunning());
	}

	/**
	 * Empties the window for another folder.
	 */
	public void clearAll() {
		setAutoPlay(false);
		photoList.removeAllElements();
		photoList.clear();
		linkedPhotos.removeAllElements();
		photoTableModel.fireTableDataChanged();
		slider.setMaximum(0);
		previewArea.setImage(null);
	}

	public void refreshPanels() {
		getContentPane().validate();
		repaint();
	}

	/**
	 * Updates the window after photos were loaded.
	 */
	public void onLoaded() {
		photoTableModel.fireTableDataChanged();
		syncControls();
	}

	public void reloadView() {
		photoTableModel.fireTableDataChanged();
		refreshTreeNode();
		scheduleRefresh();
	}

	public void updatePhotos(final boolean refresh, final boolean selectFirst, final PhotoList photos) {
		SwingUtilities.invokeLater(() -> {
			if (refresh) {
				photos.refresh();
			}
			photoTableModel.fireTableDataChanged();
			syncControls();
			if (selectFirst && photos.size() > 0) {
				int row = rowOf(photos.get(0));
				if (row >= 0) {
					photoTable.getSelectionModel().setSelectionInterval(row, row);
				}
			}
		});
	}

	public void applyRowState(boolean select, PhotoList photos) {
		photoTableModel.fireTableDataChanged();
		if (select) {
			photoTable.clearSelection();
			for (Preview photo : photos) {
				int row = rowOf(photo);
				if (row >= 0) {
					photoTable.getSelectionModel().addSelectionInterval(row, row);
				}
			}
		}
	}

	private int rowOf(Preview photo) {
		for (int i = 0; i < photoList.size(); i++) {
			if (photoList.get(i) == photo) {
				return i;
			}
		}
		return -1;
	}

	public void refreshRowRange(int column) {
		photoTableModel.refreshColumn(column);
	}

	public void syncControls() {
		slider.setMaximum(Math.max(0, photoList.size() - 1));
		refreshButtonStates();
	}

	public void refreshButtonStates() {
		slider.setEnabled(photoList.size() > 0);
	}

	/**
	 * Shows the folder chooser's folders as they are now on disk.
	 */
	public void refreshTreeNode() {
		fileChooser.rescanCurrentDirectory();
	}

	public void scheduleRefresh() {
		SwingUtilities.invokeLater(() -> {
			photoTable.repaint();
			refreshView();
		});
	}

	public void refreshView() {
		showPhotoAt(slider.getValue());
	}

	/**
	 * Moves the slider to the photo selected in the table.
	 */
	public void syncSelectionToSlider() {
		int row = photoTable.getSelectedRow();
		if (row >= 0 && row < photoList.size() && slider.getValue() != row) {
			slider.setValue(row);
		} else {
			refreshView();
		}
	}

	public void showPhotoAt(int index) {
		if (index < 0 || index >= photoList.size()) {
			previewArea.setImage(null);
			return;
		}
		if (photoTable.getSelectedRow() != index) {
			photoTable.getSelectionModel().setSelectionInterval(index, index);
		}
		if (imageLoader != null) {
			imageLoader.load(photoList.get(index));
		}
	}

	/**
	 * Shows a loaded preview image if it belongs to the photo on display.
	 */
	void showPreviewImage(final Preview photo, final BufferedImage image) {
		SwingUtilities.invokeLater(() -> {
			int index = slider.getValue();
			if (index < 0 || index >= photoList.size() || photoList.get(index) != photo) {
				return;
			}
			previewArea.setImage(image);
			if (dialogLabel != null && previewDialog.isVisible()) {
				dialogLabel.setIcon(PreviewArea.scaledIcon(image, dialogLabel));
			}
		});
	}

	/**
	 * Recomputes the curves of the photos after the curve settings changed.
	 */
	public void recalculateCurve(float narrow, float medium, float wide) {
		if (photoList.size() > 0) {
			mainApp.refreshColumns(photoList, -1);
		}
	}

	/**
	 * Selects the next photo; with wrap the first follows the last.
	 */
	public void goToNextPhoto(boolean wrap) {
		int row = photoTable.getSelectedRow() + 1;
		if (row >= photoList.size()) {
			if (!wrap || photoList.size() == 0) {
				return;
			}
			row = 0;
		}
		photoTable.getSelectionModel().setSelectionInterval(row, row);
	}

	/**
	 * Takes photos out of the list, not off the disk, once the user agrees:
	 * the photos checked as keyframes, or else the rows selected in the table.
	 */
	public void deleteSelected(boolean checkedOnly) {
		int[] rows;
		if (checkedOnly) {
			rows = new int[photoList.size()];
			int count = 0;
			for (int i = 0; i < photoList.size(); i++) {
				if (photoList.get(i).hasKeyFrameValue()) {
					rows[count++] = i;
				}
			}
			rows = Arrays.copyOf(rows, count);
		} else {
			rows = photoTable.getSelectedRows();
		}
		if (rows.length == 0) {
			return;
		}
		int n = MessageDialogs.showOptionPane(this, Messages.getString2(""), Messages.getString2(""),
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				new String[] { Messages.getString2("YES"), Messages.getString2("") }, Messages.getString2(""));
		if (n != JOptionPane.YES_OPTION) {
			return;
		}
		for (int i = rows.length - 1; i >= 0; i--) {
			photoList.remove(rows[i]);
		}
		photoTableModel.fireTableDataChanged();
		syncControls();
		setDirty(true);
	}

	/**
	 * Unchecks the keyframes of all photos.
	 */
	public void resetProject() {
		for (Preview photo : photoList) {
			photo.setState(0);
		}
		photoTableModel.fireTableDataChanged();
	}
}
