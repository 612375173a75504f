package solvazo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.Properties;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.table.TableCellRenderer;
import unnamed.FlatToggleButton;
import unnamed.ImageSource;
import unnamed.MouseHandler;
import unnamed.NumericCellEditor;
import unnamed.ToggleIcon;
import unnamed.ToolbarHost;
import unnamed.ToolHandle;
import java.awt.Font;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

import java.awt.Desktop;
import java.awt.Taskbar;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import unnamed.SettingsPanel;
import unnamed.SwingStyles;
import unnamed.TimelapseInfoPanel;
import unnamed.UpdateDialog;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.Action;
import java.awt.event.KeyEvent;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Vector;
import java.awt.RenderingHints;
import java.io.InputStreamReader;
import javax.imageio.ImageIO;
import unnamed.ExportDialog;
import unnamed.ExportDialog2;
import unnamed.FileUtils;
import unnamed.TimeShiftDialog;
import unnamed.TimelapseExportDialog;
import unnamed.OptionsDialog;
import unnamed.TimelapseBuilder;
import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import unnamed.ToolbarPanel;
import unnamed.ControlPanel;
import unnamed.ExportTab;
import unnamed.SettingsTab;
import unnamed.FilesTab;
import org.apache.log4j.Logger;

import solvazo.photo.ListSettings;
import solvazo.photo.PhotoList;
import solvazo.photo.Preview;
import unnamed.BackgroundTask;
import unnamed.IconRegistry;
import unnamed.MessageDialogs;
import unnamed.TaskWorkerPool;
import unnamed.VectorSetter;
import unnamed.PresetActionListener;
import unnamed.PresetHolder;
import unnamed.PreviewDialog;
import unnamed.RangeSampler;
import unnamed.NormalizeAction;
import unnamed.SmoothingTableAction;
import unnamed.ProjectProperties;
import solvazo.photo.SidecarFileFilter;
import java.io.FileFilter;
import solvazo.photo.CropMouseAdapter;
import solvazo.photo.DragSelectionListener;

/**
 * The main window: the folder chooser beside the preview of the current photo
 * and the photo table, with the status labels below.
 */
public class MainFrame extends JFrame implements PresetHolder {

	public static Logger logger = SolvaZoMain.logger;

	/**
	 * Shared by every window; started in startWorker2, and refreshPhotos queues its write tasks
	 * here.
	 */
	public static TaskWorkerPool workerPool = new TaskWorkerPool();

	/**
	 * Tasks on the photos of the table run here; the cancel button and the tasks dialog look at
	 * it.
	 */
	public static IconRegistry taskQueue = new IconRegistry();

	/**
	 * Folder moves (copyOrMove) run here; the cancel button watches this queue too.
	 */
	public static IconRegistry backgroundQueue = new IconRegistry();

	/**
	 * The copies and frame extractions of the copy/export dialog run here.
	 */
	public static IconRegistry mainQueue = new IconRegistry();

	/** loads the preview images; runs in the {@link #worker} thread */
	public static ImageLoader imageLoader;

	/**
	 * A daemon thread, so a loader waiting for requests does not keep the program alive at exit.
	 */
	public static Thread worker;

	/** follows the log file into the console */
	public static Thread refreshThread;

	public static BackgroundTask backgroundTask2;

	/**
	 * Empty border in pixels around the licence panel.
	 */
	public static int borderWidth = 10;

	/**
	 * Hidden until a job reports a maximum above zero or a task starts.
	 */
	public static JProgressBar mainProgress = new JProgressBar();

	private static JLabel progressLabel = new JLabel();

	/** stops the tasks of the task queue (ResetActionListener2) */
	public static JButton cancelButton = new JButton();

	/** the low-memory warning was shown */
	public static boolean running = false;

	/** the number of memory values the memory graph shows, one a second */
	public static int DEFAULT_FPS = 100;

	/** room beside the memory graph */
	public static int defaultPageSize = 2;

	public static boolean debugMode = false;

	/** memory in use in megabytes, one value a second, oldest first */
	public final List<Long> history = new ArrayList<Long>();

	/** the free memory */
	public JLabel statusLabel3;

	/** the memory the program may use */
	public JLabel infoLabel2;

	/** the memory graph */
	public JComponent controlPanel3;

	/** lists the tasks waiting in the background queue */
	public JDialog progressDialog;

	private DefaultListModel<String> taskListModel;

	public Font baseFont;

	/** shows the preview in a window of its own while it is selected */
	public JToggleButton loopToggle;

	/** selected while the preview's zoom animation after a curve refresh runs (ImportWorker); selected by hand, it skips the animation */
	public JToggleButton loopToggle2;

	/** the font combo (FontListCellRenderer), enabled by its toggle (ButtonEnableListener) */
	public JComboBox comboBox;


	public SolvaZoMain mainApp;

	/**
	 * Row i of the table is photoList.get(i); the slider uses the same indices.
	 */
	public PhotoList photoList = new PhotoList();

	/**
	 * Emptied together with the table in clearAll.
	 */
	public PhotoList linkedPhotos = new PhotoList();

	public PhotoTableModel photoTableModel;

	public JTable photoTable;

	public JSlider slider;

	public String currentPath;

	public String lastPath;

	/**
	 * The task the progress bar follows; each new job replaces it, and isBusy reads it.
	 */
	public BackgroundTask currentTask;

	/** the running render or strip export (background queue); cancelled at shutdown */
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

	public VectorSetter exportDialog;

	public JComponent exportTask;

	public IconLoader iconSet2;

	/** the icons as the list renderers read them: the same as iconSet2 */
	public IconLoader images;

	/** the handle from which the files of the photos on display are dragged to other programs */
	public ToolHandle fileHandle;

	/**
	 * Filled from the side panel's commands by registerActions.
	 */
	public ProjectModel actions = new ProjectModel();

	public ViewSettings viewSettings = new ViewSettings();

	public JLabel previewModel = new JLabel();

	public Font titleFont;

	public Font spinnerFont;

	/** playback speed in frames per millisecond */
	public float frameRate = 0.001f;

	public double scaleFactor = 0.125;

	/** the folder chooser: a tree of the folders with unnamed.MouseHandler as its UI */
	public ToolbarHost fileChooser;

	/** holds the folder chooser (LayoutRefresher puts it in) */
	public JPanel previewPanel;

	/** the folder whose images the table lists */
	public String currentPath2;

	/** the popup menu of the table rows */
	public JPopupMenu contextMenu = new JPopupMenu();

	/** the popup menu of the edit column headers */
	public JPopupMenu rowMenu = new JPopupMenu();

	/** the column whose header was clicked last */
	public static int currentMode = -1;

	/** preferred widths of the table's columns */
	public static int[] columnWidths = { 20, 40, 60, 60, 0, 120, 0 };

	/** preferred width of the edit columns */
	public static int maxWidth = 60;

	/** preferred width of the edit columns of the blank type */
	public static int instanceCount = 40;

	/** The window, as the parent of the dialogs that are shown without one at hand. */
	public static MainFrame instance;

	/** the renderers of the edit columns: decimals, texts and the rest */
	public TableCellRenderer openButton;

	/**
	 * The table's stock renderer for Object cells, taken before any column gets another renderer.
	 */
	public TableCellRenderer closeButton;

	public TableCellRenderer colorModel;

	/** the preview follows the selection while photos are processed */
	public JToggleButton autoAdvance = new JToggleButton();

	/** the per-folder toggle of the chooser's popup, for the folder shown */
	public JToggleButton autoToggle = new JToggleButton();

	/** the folder tree nodes that are locked, by their path key */
	private final Properties lockedFolders = new Properties();

	/**
	 * The folder side on the left, the preview and tabs on the right; moving its divider lays the
	 * folder side out again.
	 */
	public JSplitPane splitPane;

	private JSplitPane viewSplit;

	/**
	 * Index 0 is the photo table and 1 the console; showSummary2 and toggleConsole depend on this
	 * order.
	 */
	private JTabbedPane tabs;

	public MainToolBar toolbar;

	/** the view of the current photo, with its view options */
	public PreviewArea photoCatalog;

	/** shows the previews of the photos (the visual preview) */
	public JToggleButton sortToggle;

	/**
	 * Read-only; jobs write their results to it.
	 */
	private JTextArea logArea;

	private JScrollPane messagePanel;

	/**
	 * Filled line by line by followLog; the log dialog copies its text.
	 */
	private JTextArea consoleArea;

	public JLabel countLabel;

	/**
	 * Made on first use by showPreviewDialog, afterwards only hidden and shown again.
	 */
	private JDialog previewDialog;

	/**
	 * Null until the preview dialog exists; showPreviewImage checks it before using the dialog.
	 */
	private JLabel dialogLabel;

	/**
	 * Null while nothing plays; setAutoPlay stops and replaces it.
	 */
	private Timer playTimer;

	private boolean dirty = false;

	/** false while the photos play; set again when a playback ends */
	public static boolean showPreviews = true;

	/** plays the photos from the slider's position (ExportActionListener) */
	public JToggleButton playToggle;

	/** the running playback (ExportWorker3) */
	public BackgroundTask currentTask3;

	/** stops the playback (ResetAction, on Escape); enabled while the photos play */
	public Action cropModel;

	/** the preview dialog; its panel shows the values the thumbnail task computes */
	public PreviewDialog loadHelper;

	/** true while the previews are made again (PhotoRefreshWorker, LoadWorker2) */
	public boolean busy2 = false;

	/** the lock/run mode toggle of the tool bar (ModeToggleListener2), and its mirrors */
	public JToggleButton lockToggle;

	public LockPanel lockPanel;

	public LockMenu lockMenu;

	/** true while the lock/run mode is on */
	public boolean lockedMode = false;

	/** true while the lock/run mode is being switched on */
	private boolean lockBusy = false;

	/** the status labels of the lock/run mode */
	public JLabel infoLabel;

	/**
	 * Hidden at start, like completedLabel.
	 */
	public JLabel countLabel2;

	public JLabel completedLabel;

	/** the visual deflicker of the rows, and the smoothing of their brightness */
	public NormalizeAction deflickerAction;

	public SmoothingTableAction smoothingAction;

	/** batch processing of folder trees: the process actions of the chooser's popup */
	public TimelapseProcessor exporter;

	/** the image files of a folder, as batch processing reads them */
	public static FileFilter imageFilter = file -> file.isFile() && SidecarFileFilter.getInstance().accept(file);


	// ---- the commands, menus and tool panels ----

	/** the commands of the menus, tool bar and tool panels; actions names them as their users do */
	public SidePanel sidePanel;

	public ToolbarPanel toolbarPanel;

	public ControlPanel controlPanel;

	public ExportTab exportTab;

	public SettingsTab settingsTab;

	public FilesTab filesTab;

	/** the command that the fit toggles of the tool panels switch between following the window's state or not */
	public CommandAction viewController;

	/** the status bar */
	public JPanel bottomPanel2;

	/** the state labels the tool panels show in their first row */
	public JComponent exportButton;

	public JComponent displayState;

	public JComponent cacheState;

	public JComponent outputFolderChooser;

	/** deletes the selected frames (tool bar) */
	public AbstractButton deleteButton;

	/** the hints above the tool panels, shown while the hints toggle is selected */
	public JPanel contentPanel3;

	public JToggleButton hintsToggle;

	public MainFrame(final SolvaZoMain main) {
		super();
		// Set before anything else is built; the window made last is the one dialogs use as
		// parent.
		instance = this;
		this.mainApp = main;
		exporter = new TimelapseProcessor(this);
		// The window never closes by itself; WindowCloseAdapter decides what happens on close.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowCloseAdapter(this));

		// The model reads the same photoList the window edits, so changes show once the model
		// fires.
		photoTableModel = new PhotoTableModel(photoList, main.getPresetNames());
		photoTable = new TableMouseAdapter(this, photoTableModel);
		photoTable.getSelectionModel().addListSelectionListener(new TableSelectionListener(this));
		photoTable.getTableHeader().addMouseListener(new HeaderMouseAdapter(this));
		photoTable.getTableHeader().addMouseMotionListener(new HeaderTooltipMotionListener(this));
		// the value columns carry a check box in their header; only the edit columns can be toggled
		for (int column = PhotoTableModel.metaColumnOffset; column < photoTable.getColumnCount(); column++) {
			// With an offset of 3 and 4 fixed columns, columns 3 to 6 get a fixed check box header
			// and column 7 on a toggling one.
			photoTable.getColumnModel().getColumn(column).setHeaderRenderer(
					new unnamed.CheckBoxLabelCell(column >= PhotoTableModel.metaColumnOffset + PhotoTableModel.fixedColumnCount));
		}
		// the column group toggle of the header menu (un)checks the headers of its columns
		javax.swing.JCheckBoxMenuItem columnGroupItem = new javax.swing.JCheckBoxMenuItem(Messages.getString2(""));
		columnGroupItem.addItemListener(new ColumnHeaderSelectionListener(this));
		rowMenu.add(columnGroupItem);
		// No bounds on the numbers typed into Double cells.
		NumericCellEditor numericEditor = new NumericCellEditor(-Double.MAX_VALUE, Double.MAX_VALUE, "");
		numericEditor.addCellEditorListener(new CellEditorStopListener2(this));
		photoTable.setDefaultEditor(Double.class, numericEditor);
		photoTable.getDefaultEditor(Boolean.class).addCellEditorListener(new CellEditorStopListener(this));
		colorModel = new ImageSource();
		// The table's stock renderers, kept so the edit columns can use them for decimals and
		// text.
		openButton = photoTable.getDefaultRenderer(Double.class);
		closeButton = photoTable.getDefaultRenderer(Object.class);

		// Range 0 to 0 until photos are listed; syncControls sets the maximum to the last row.
		slider = new OwnedSlider(this, SwingConstants.HORIZONTAL, 0, 0, 0);
		slider.addChangeListener(new SliderSelectionListener(this));
		slider.addMouseListener(new RowSelectionMouseAdapter(this));
		slider.addMouseMotionListener(new RowDragSelector(this));

		photoCatalog = new PreviewArea(this);

		fileChooser = new ToolbarHost();
		fileChooser.setDetailView(true);
		fileChooser.addActionListener(new ChooserApproveListener(this));
		fileChooser.addPropertyChangeListener(new FileChangeListener(this));
		fileChooser.addPropertyChangeListener(JFileChooser.FILE_HIDING_CHANGED_PROPERTY, new PropertyRepaintListener(this));
		// The chooser's UI must be a MouseHandler; any other UI makes this cast throw.
		JPopupMenu folderMenu = ((MouseHandler) fileChooser.getUI()).getPopupMenu();
		// The order of these calls is the order of the items in the folder popup.
		addFolderAction(folderMenu, new ViewSelectedListener(this));
		addFolderAction(folderMenu, new ShowPathAction(this));
		addFolderAction(folderMenu, new OpenFileListener2(this));
		addFolderAction(folderMenu, new OpenSelectedAction(this));
		addFolderAction(folderMenu, new OpenSelectedListener(this));
		addFolderAction(folderMenu, new FileChooserListener(this));
		addFolderAction(folderMenu, new ToggleSettingListener(this));
		addFolderAction(folderMenu, new OpenExistingFilesListener(this));
		addFolderAction(folderMenu, new OpenFileListener(this));
		addFolderAction(folderMenu, new OpenOrImportListener(this));
		addFolderAction(folderMenu, new ProcessAction(this));
		addFolderAction(folderMenu, new ProcessSelectedAction(this));
		addFolderAction(folderMenu, new ProcessAllAction(this));
		addFolderAction(folderMenu, new ExportActionListener2(this));
		// One cell, so the folder chooser fills the whole left side.
		previewPanel = new JPanel(new GridLayout(1, 1));
		// Run at once, not posted, so the chooser is inside previewPanel before the split pane
		// takes it.
		new LayoutRefresher(this).run();

		logArea = new JTextArea();
		logArea.setEditable(false);
		messagePanel = new JScrollPane(logArea);

		consoleArea = new JTextArea();
		consoleArea.setEditable(false);

		tabs = new JTabbedPane();
		tabs.addTab(Messages.getString2(""), new JScrollPane(photoTable));
		tabs.addTab(Messages.getString2(""), new JScrollPane(consoleArea));

		viewSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT, photoCatalog, tabs);
		// Extra height is shared equally between the preview and the tabs.
		viewSplit.setResizeWeight(0.5);
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, previewPanel, viewSplit);

		toolbar = new MainToolBar(this);
		playToggle = new JToggleButton(Messages.getString2(""));
		playToggle.setIcon(new ToggleIcon(2));
		playToggle.addActionListener(new ExportActionListener(this));
		toolbar.add(playToggle);
		JToggleButton autoSelectToggle = new JToggleButton(Messages.getString2(""));
		autoSelectToggle.addItemListener(new ModeToggleListener(this));
		toolbar.add(autoSelectToggle);
		JToggleButton folderModeToggle = new FlatToggleButton();
		folderModeToggle.addItemListener(new DirectoryToggleListener(this));
		toolbar.add(folderModeToggle);
		autoToggle.addItemListener(new RefreshListener(this));
		toolbar.add(autoToggle);
		autoAdvance.addItemListener(new ToggleStateListener(this));
		toolbar.add(autoAdvance);
		// Starts from the global preview setting; toggling writes it back and shows the current
		// photo again.
		sortToggle = new JToggleButton(Messages.getString2(""), SolvaZoMain.showPreview);
		sortToggle.addItemListener(e -> {
			SolvaZoMain.showPreview = sortToggle.isSelected();
			refreshView();
		});
		toolbar.add(sortToggle);
		JToggleButton filterToggle = new JToggleButton(Messages.getString2(""));
		filterToggle.addItemListener(new CheckStateListener(this));
		toolbar.add(filterToggle);
		JToggleButton primaryToggle = new JToggleButton(Messages.getString2(""), photoCatalog.previewPanel.showOutline);
		primaryToggle.addItemListener(new OptionItemListener(this));
		toolbar.add(primaryToggle);
		JToggleButton secondaryToggle = new JToggleButton(Messages.getString2(""));
		secondaryToggle.addItemListener(new OptionStateListener(this));
		toolbar.add(secondaryToggle);
		JButton refreshButton = new JButton(Messages.getString2(""));
		refreshButton.addActionListener(new RefreshTableListener(this));
		toolbar.add(refreshButton);
		loopToggle = new JToggleButton(Messages.getString2(""));
		// Clearing the toggle only hides the dialog, so the next showing keeps its size and place.
		loopToggle.addActionListener(e -> {
			if (loopToggle.isSelected()) {
				showPreviewDialog();
			} else if (previewDialog != null) {
				previewDialog.setVisible(false);
			}
		});
		toolbar.add(loopToggle);
		loopToggle2 = new JToggleButton(Messages.getString2(""));
		toolbar.add(loopToggle2);
		// Lists every font family of the system; stays disabled until its toggle enables it.
		comboBox = new JComboBox(java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
		comboBox.setRenderer(new FontListCellRenderer(this));
		comboBox.setEnabled(false);
		JToggleButton fontToggle = new JToggleButton(Messages.getString2(""));
		fontToggle.addItemListener(new ButtonEnableListener(this));
		toolbar.add(fontToggle);
		toolbar.add(comboBox);
		cropModel = new ResetAction(this);
		cropModel.setEnabled(false);
		// Escape anywhere in the window stops the playback, but only while the action is enabled.
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "stop");
		getRootPane().getActionMap().put("stop", cropModel);

		durationLabel = createStatusLabel();
		hintLabel = createStatusLabel();
		currentLabel = createStatusLabel();
		statusLabel = createStatusLabel();
		dateLabel = createStatusLabel();
		countLabel = new JLabel();
		// Hidden until a job reports progress.
		mainProgress.setVisible(false);
		JPanel statusBar = new JPanel(new FlowLayout(FlowLayout.LEFT));
		statusBar.add(durationLabel);
		statusBar.add(hintLabel);
		statusBar.add(currentLabel);
		statusBar.add(statusLabel);
		statusBar.add(dateLabel);
		statusBar.add(countLabel);
		statusBar.add(mainProgress);
		statusBar.add(progressLabel);
		statusLabel3 = new JLabel();
		infoLabel2 = new JLabel();
		controlPanel3 = new MemoryGraphPanel(this);
		cancelButton.setText(Messages.getString2(""));
		// Enabled by updateProgress only while one of the queues has work.
		cancelButton.setEnabled(false);
		cancelButton.addActionListener(new ResetActionListener2(this));
		JButton tasksButton = new JButton(Messages.getString2(""));
		tasksButton.addActionListener(new ToggleVisibilityListener(this));
		statusBar.add(cancelButton);
		statusBar.add(tasksButton);
		statusBar.add(controlPanel3);
		statusBar.add(statusLabel3);
		statusBar.add(infoLabel2);
		tabs.addChangeListener(new TabChangeListener(this));

		// Derived from a status label, so the titles match the size of the status text.
		titleFont = durationLabel.getFont().deriveFont(Font.BOLD);
		spinnerFont = durationLabel.getFont();
		// Only filled when nothing has set it during construction.
		if (exportDialog == null) {
			exportDialog = new RangeSampler();
		}
		if (exportTask == null) {
			exportTask = new JLabel();
		}
		loadHelper = new PreviewDialog(this);
		baseFont = durationLabel.getFont();

		// the crop/pan rectangle is dragged on the preview
		photoCatalog.previewPanel.addMouseListener(new CropMouseAdapter(photoCatalog.previewPanel));
		photoCatalog.previewPanel.addMouseMotionListener(new DragSelectionListener(photoCatalog.previewPanel));
		// the ratings of the selected rows, on the keys 0 and 2 to 5
		for (final int rating : new int[] { 0, 2, 3, 4, 5 }) {
			// The key codes VK_0 to VK_9 run in order, so VK_0 + rating is the key of that digit;
			// key 1 is left out.
			photoTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
					.put(KeyStroke.getKeyStroke(KeyEvent.VK_0 + rating, 0), "rating" + rating);
			// Each rating has its own action key, and each action captures its own rating.
			photoTable.getActionMap().put("rating" + rating, new javax.swing.AbstractAction() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					toggleRating(rating);
				}
			});
		}
		// visual deflicker, smoothing of the selected rows, and reset of their corrections
		deflickerAction = new NormalizeAction(this);
		smoothingAction = new SmoothingTableAction(this);
		JButton deflickerButton = new JButton(Messages.getString2(""));
		deflickerButton.addActionListener(e -> deflicker());
		toolbar.add(deflickerButton);
		JButton smoothButton = new JButton(Messages.getString2(""));
		smoothButton.addActionListener(e -> smooth());
		toolbar.add(smoothButton);
		JButton resetDeflickerButton = new JButton(Messages.getString2(""));
		resetDeflickerButton.addActionListener(e -> deflickerAction.resetSelection());
		toolbar.add(resetDeflickerButton);
		// the lock/run mode
		lockToggle = new JToggleButton(Messages.getString2(""));
		// The toggle exists before its mirrors, whose listeners select it.
		lockPanel = new LockPanel(this);
		lockMenu = new LockMenu(this);
		lockToggle.addItemListener(new ModeToggleListener2(this));
		toolbar.add(lockToggle);
		infoLabel = createStatusLabel();
		countLabel2 = createStatusLabel();
		completedLabel = createStatusLabel();
		countLabel2.setVisible(false);
		completedLabel.setVisible(false);
		statusBar.add(infoLabel);
		statusBar.add(countLabel2);
		statusBar.add(completedLabel);
		statusBar.add(lockPanel);
		contextMenu.add(lockMenu);
		javax.swing.JMenuItem captionItem = new javax.swing.JMenuItem(Messages.getString2(""));
		captionItem.addActionListener(e -> showCaptionDialog());
		contextMenu.add(captionItem);
		// the deflicker values and the window's state of the photos, set up again
		javax.swing.JMenuItem clearDeflickerItem = new javax.swing.JMenuItem(Messages.getString2(""));
		clearDeflickerItem.addActionListener(e -> clearDeflicker());
		contextMenu.add(clearDeflickerItem);
		javax.swing.JMenuItem reloadWindowItem = new javax.swing.JMenuItem(Messages.getString2(""));
		reloadWindowItem.addActionListener(e -> reloadWindow());
		contextMenu.add(reloadWindowItem);

		// the commands, the menus and the tool panels
		iconSet2 = new IconLoader();
		// Both names refer to the same loader.
		images = iconSet2;
		sidePanel = new SidePanel(iconSet2);
		// Fills actions from sidePanel, so it must follow the side panel's creation.
		registerActions();
		setJMenuBar(createMenuBar());
		ToolbarButton openButton = new ToolbarButton(this, iconSet2.icon20Px05);
		openButton.addActionListener(sidePanel.startButton);
		// Index 0 puts the open button first in the tool bar, the delete button second.
		toolbar.add(openButton, 0);
		deleteButton = new unnamed.ToolbarButton(sidePanel.boldButton, Messages.getString2(""));
		toolbar.add(deleteButton, 1);
		exportButton = createStatusLabel();
		displayState = createStatusLabel();
		cacheState = createStatusLabel();
		outputFolderChooser = createStatusLabel();
		filesTab = new FilesTab(this);
		toolbarPanel = new ToolbarPanel(this);
		controlPanel = new ControlPanel(this);
		exportTab = new ExportTab(this);
		settingsTab = new SettingsTab(this);
		// The same tab objects, also reached through the SettingsHost and ControlHost interfaces.
		settingsPanel = exportTab;
		controlPanel2 = controlPanel;
		// Added after the table and console, so those stay at indices 0 and 1.
		tabs.addTab(Messages.getString2(""), filesTab);
		tabs.addTab(Messages.getString2(""), toolbarPanel);
		tabs.addTab(Messages.getString2(""), controlPanel);
		tabs.addTab(Messages.getString2(""), exportTab);
		tabs.addTab(Messages.getString2(""), settingsTab);
		// the like controls of the tool panels (and of the preview dialog) are kept in step
		loadHelper.getPanel().getPercentSlider().addChangeListener(new SliderSync(this));
		controlPanel.getOptions().getSlider().addChangeListener(new SliderSyncListener(this));
		controlPanel.getTableModel().getDelaySlider().addChangeListener(new SliderSyncListener2(this));
		settingsTab.getTimeSlider().getDelaySlider().addChangeListener(new OtherSliderSyncListener(this));
		settingsTab.getTimeSlider().getDelaySlider().addChangeListener(new SliderMirrorListener(this));
		exportTab.getSettings().getSlider().addChangeListener(new SliderSyncListener3(this));
		exportTab.getSettings().getSlider().addChangeListener(new SliderSyncListener4(this));
		exportTab.getSettings().getSlider().addChangeListener(new SliderSyncListener5(this));
		toolbarPanel.getTextToggle().addActionListener(new ToggleSyncListener2(this));
		toolbarPanel.getTextToggle().addActionListener(new ToggleSyncListener3(this));
		controlPanel.getManualBox().addActionListener(new ToggleSyncListener5(this));
		controlPanel.getManualBox().addActionListener(new ToggleMirrorListener(this));
		exportTab.getFirstCheckBox().addActionListener(new ButtonSyncListener(this));
		exportTab.getFirstCheckBox().addActionListener(new ButtonSyncListener2(this));
		exportTab.getFirstCheckBox().addActionListener(new ToggleButtonSync(this));
		controlPanel.getLockBox().addActionListener(new ToggleSyncListener4(this));
		controlPanel.getLockBox().addActionListener(new ToggleButtonSync2(this));
		exportTab.getFourthCheckBox().addActionListener(new ToggleSyncListener(this));
		settingsTab.getModeToggle().addActionListener(new AltToggleSyncListener(this));
		settingsTab.getModeToggle().addActionListener(new AltButtonSyncListener(this));
		viewController = sidePanel.fitButton;
		// Both check boxes share one kind of listener, so either refreshes the view the same way.
		controlPanel.getRolloverBox().addItemListener(new ToggleRefreshListener(this));
		exportTab.getThirdCheckBox().addItemListener(new ToggleRefreshListener(this));
		contentPanel3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		contentPanel3.add(new JLabel(Messages.getString2("")));
		contentPanel3.setVisible(false);
		hintsToggle = new JToggleButton(Messages.getString2(""));
		hintsToggle.addItemListener(e -> contentPanel3.setVisible(hintsToggle.isSelected()));
		toolbar.add(hintsToggle);
		statusBar.add(contentPanel3);
		fileHandle = new ToolHandle();
		statusBar.add(fileHandle);
		bottomPanel2 = statusBar;
		// The divider fires while it moves; the relayout is posted to run after the current event.
		splitPane.addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY, e -> SwingUtilities.invokeLater(new LayoutRefreshRunnable(this)));

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(toolbar, BorderLayout.NORTH);
		getContentPane().add(splitPane, BorderLayout.CENTER);
		getContentPane().add(statusBar, BorderLayout.SOUTH);
		pack();

		// renders videos; the copy/export dialog is built in the background
		navigator = new TimelapseBuilder(this);
		new InitWorker(this).execute();
	}

	private JLabel createStatusLabel() {
		// A single space keeps the label's height when it has no text; opaque so a background
		// colour shows.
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
		// Posted to the event thread, so jobs may call it from any thread.
		SwingUtilities.invokeLater(() -> {
			if (max <= 0 && (text == null || text.isEmpty())) {
				mainProgress.setVisible(false);
				progressLabel.setText("");
			} else {
				// Text with no maximum shows the text but hides the bar; Math.max keeps a negative
				// maximum out of the bar.
				mainProgress.setMaximum(Math.max(max, 0));
				mainProgress.setValue(value);
				mainProgress.setVisible(max > 0);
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
		return photoCatalog;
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
		// The folder whose images are listed comes before the chooser's selection.
		if (currentPath2 != null) {
			return currentPath2;
		}
		File folder = fileChooser.getSelectedFile();
		if (folder == null) {
			// With nothing selected, the folder the chooser is in; null only if that is missing
			// too.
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
		// Negative when no column, or a column before the parameters, is selected: with an offset
		// of 3, column 5 gives parameter 2.
		return photoTable.getSelectedColumn() - PhotoTableModel.metaColumnOffset;
	}

	public int getSelectionIndex() {
		return photoTable.getSelectedRow();
	}

	public boolean isVisualPreviewEnabled() {
		return SolvaZoMain.showPreview;
	}

	public void setPreviewEnabled(boolean enabled) {
		photoCatalog.setEnabled(enabled);
		// The slider stays off with no photos, whatever enabled says.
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
		// A daemon thread, so it does not hold the program open at exit.
		worker.setDaemon(true);
		worker.start();
		new MemoryMonitorThread(this).start();
		new ReloadWorker(this).execute();
		// the DNG converter is installed: is a newer version out? (VersionCheckWorker)
		if (SolvaZoMain.hasConfig()) {
			new VersionCheckWorker(this).execute();
		}
		// renders the folders the export link writes into the interface file
		new InterfaceFileWatcher(this).start();
	}

	/**
	 * Shows the log file in the console and follows what is written to it.
	 */
	public void startLogLoading() {
		final File logFile = new File(SolvaZoMain.logFilePath);
		refreshThread = new Thread(() -> followLog(logFile));
		// A daemon thread; it polls forever and must not keep the program alive.
		refreshThread.setDaemon(true);
		refreshThread.start();
	}

	private void followLog(final File logFile) {
		try (BufferedReader reader = new BufferedReader(new FileReader(logFile))) {
			// Reads to the end, then polls each second for new lines, so the console follows the
			// growing file.
			while (!Thread.currentThread().isInterrupted()) {
				final String line = reader.readLine();
				// Null means the end for now; the file may still grow.
				if (line == null) {
					Thread.sleep(1000L);
				} else {
					// line is a new final variable on each pass, so each posted task appends its
					// own line.
					SwingUtilities.invokeLater(() -> consoleArea.append(line + "\n"));
				}
			}
		} catch (IOException e) {
			// A missing or unreadable log file ends the following; it is only logged.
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
		// Nothing to cancel: no question, and quitting may go on.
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
		// Any answer but yes or no, such as closing the dialog, means stay.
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
		// Nothing unsaved: neither asked nor written.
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
		// Posted so it runs once the window is built; a path that is not a folder is ignored.
		SwingUtilities.invokeLater(() -> {
			if (folder.isDirectory()) {
				// The parent is opened so the folder can be selected within it.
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
		// A null text falls back to the default message.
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
	 * Shows the console with the log.
	 */
	public void showSummary2() {
		// Index 1 is the console tab.
		tabs.setSelectedIndex(1);
	}

	/**
	 * Shows the current photo in a window of its own.
	 */
	public void showPreviewDialog() {
		if (previewDialog == null) {
			previewDialog = new JDialog(this);
			previewDialog.addWindowListener(new MainWindowCloseListener(this));
			dialogLabel = new JLabel("", SwingConstants.CENTER);
			dialogLabel.setBackground(Color.BLACK);
			dialogLabel.setOpaque(true);
			previewDialog.getContentPane().add(dialogLabel);
			previewDialog.setSize(800, 600);
			previewDialog.setLocationRelativeTo(this);
		}
		previewDialog.setVisible(true);
		// Called after setVisible, because showPreviewImage only fills a dialog that is visible.
		showPhotoAt(slider.getValue());
	}

	public void setAutoPlay(boolean play) {
		// Any running timer is stopped first, so two timers never advance the slider together.
		if (playTimer != null) {
			playTimer.stop();
			playTimer = null;
		}
		// With fewer than two photos there is nothing to play.
		if (play && photoList.size() > 1) {
			// The delay is 1 / frameRate milliseconds: at 0.001 frames per ms, 1000 ms a photo;
			// never below 1 ms.
			playTimer = new Timer(Math.max(1, (int) (1.0f / frameRate)), e -> {
				// After the last photo the slider goes back to the first.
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
		// Stopped first, so the timer cannot move the slider over an emptied list.
		setAutoPlay(false);
		photoList.removeAllElements();
		photoList.clear();
		linkedPhotos.removeAllElements();
		photoTableModel.fireTableDataChanged();
		// Posted, so the selection is cleared after the current event.
		SwingUtilities.invokeLater(new ClearSelectionTask(this));
		// A maximum of 0 also moves the slider back to 0.
		slider.setMaximum(0);
		photoCatalog.setImage(null);
		refreshFileHandle();
	}

	/** The file handle hands over the files of the photos on display; its one row shows the first. */
	public void refreshFileHandle() {
		List<File> files = new ArrayList<File>();
		for (Preview photo : photoList) {
			// The photo's source folder and file name give the file.
			files.add(new File(photo.getSourcePath(), photo.getFileName()));
		}
		fileHandle.items = files;
		fileHandle.setListData(files.isEmpty() ? new Object[0] : new Object[] { files.get(0) });
		fileHandle.setEnabled(!files.isEmpty());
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
		SwingUtilities.invokeLater(this::refreshFileHandle);
		SwingUtilities.invokeLater(new ViewRefresher(this));
	}

	public void reloadView() {
		photoTableModel.fireTableDataChanged();
		refreshTreeNode();
		scheduleRefresh();
	}

	public void updatePhotos(final boolean refresh, final boolean selectFirst, final PhotoList photos) {
		// Runs on the event thread, so background tasks may call this.
		SwingUtilities.invokeLater(() -> {
			if (refresh) {
				photos.refresh();
			}
			photoTableModel.fireTableDataChanged();
			syncControls();
			if (selectFirst && photos.size() > 0) {
				// Found by identity, as rowOf compares references.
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
			// == rather than equals: finds this very object, and -1 once it is no longer listed.
			if (photoList.get(i) == photo) {
				return i;
			}
		}
		return -1;
	}

	public void refreshRowRange(int column) {
		// Converts the table column to the parameter index first.
		SwingUtilities.invokeLater(new RepaintRowRunnable(this, column - PhotoTableModel.metaColumnOffset));
	}

	public void syncControls() {
		// Math.max keeps the maximum at 0 for an empty list, where size - 1 would be -1.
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
		fileChooser.applySelection();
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
		// When the slider does not move it fires no change, so the view is refreshed directly
		// instead.
		if (row >= 0 && row < photoList.size() && slider.getValue() != row) {
			slider.setValue(row);
		} else {
			refreshView();
		}
	}

	/**
	 * @return true when several rows are selected: the slider then shows only these
	 */
	public boolean isMultiSelect() {
		return photoTable.getSelectedRowCount() > 1;
	}

	public boolean isDirty() {
		return dirty;
	}

	/**
	 * @return true while the photos play
	 */
	public boolean isWorkerRunning() {
		return currentTask3 != null && !currentTask3.isDone();
	}

	/**
	 * Stops the playback.
	 */
	public void stopPlayback() {
		if (currentTask3 != null && !currentTask3.isDone()) {
			currentTask3.cancel(true);
		}
		// Previews show again even when no playback was running.
		showPreviews = true;
		if (playToggle != null) {
			playToggle.setSelected(false);
		}
		if (cropModel != null) {
			cropModel.setEnabled(false);
		}
	}

	/**
	 * Makes the previews of the selected photos again, of all photos when one
	 * or none is selected.
	 */
	public void previewSelectedPhoto() {
		// From here isBusy reports true.
		busy2 = true;
		taskQueue.submit(new PhotoRefreshWorker(this, Messages.getString2(""), true));
	}

	/**
	 * Computes the contrast and colour values of the photos from their previews.
	 */
	public void runBatch(int modifiers) {
		taskQueue.submit(new ThumbnailCropTask(this, Messages.getString2(""), true));
	}

	/**
	 * @return the standard deviation of the brightness (0..1) of the image
	 */
	public double computeContrast(BufferedImage image) {
		double sum = 0.0;
		double squares = 0.0;
		// A zero-sized image gives a count of 0 and returns 0 below.
		int count = image.getWidth() * image.getHeight();
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				int rgb = image.getRGB(x, y);
				// BT.601 weights, scaled to 0..1, with the alpha bits masked off: white gives 1.0,
				// pure red 0.299.
				double luminance = (0.299 * ((rgb >> 16) & 0xff) + 0.587 * ((rgb >> 8) & 0xff) + 0.114 * (rgb & 0xff)) / 255.0;
				sum += luminance;
				squares += luminance * luminance;
			}
		}
		if (count == 0) {
			return 0.0;
		}
		double mean = sum / count;
		// Variance as mean of squares minus squared mean; Math.max keeps rounding from making it
		// negative. Half black, half white gives 0.5.
		return Math.sqrt(Math.max(0.0, squares / count - mean * mean));
	}

	/**
	 * @return the mean hue (0..1) of the image
	 */
	public double computeAverageHue(BufferedImage image) {
		double sum = 0.0;
		int count = image.getWidth() * image.getHeight();
		float[] hsb = new float[3];
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				int rgb = image.getRGB(x, y);
				// RGBtoHSB gives the hue in 0..1; a grey pixel has hue 0 and pulls the mean down.
				Color.RGBtoHSB((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, hsb);
				sum += hsb[0];
			}
		}
		return count == 0 ? 0.0 : sum / count;
	}

	public void showPhotoAt(int index) {
		// Out of range, which includes an empty list, clears the view.
		if (index < 0 || index >= photoList.size()) {
			photoCatalog.setImage(null);
			return;
		}
		// Null until startWorker2 has run; the view is then left as it is.
		if (imageLoader != null) {
			// A newer call replaces a request still waiting, so a fast slider move loads only the
			// last photo.
			imageLoader.load(photoList.get(index));
		}
		// Only while the copy/export dialog exists and is shown.
		if (iconSet != null && iconSet.isVisible()) {
			SwingUtilities.invokeLater(new ViewRefreshTask(this, photoList.get(index)));
		}
	}

	/**
	 * Shows a loaded preview image if it belongs to the photo on display.
	 */
	void showPreviewImage(final Preview photo, final BufferedImage image) {
		SwingUtilities.invokeLater(() -> {
			// The loader may finish after the slider has moved on; a preview of any other photo is
			// dropped.
			int index = slider.getValue();
			if (index < 0 || index >= photoList.size() || photoList.get(index) != photo) {
				return;
			}
			photoCatalog.setImage(image);
			if (dialogLabel != null && previewDialog.isVisible()) {
				dialogLabel.setIcon(PreviewArea.scaledIcon(image, dialogLabel));
			}
		});
	}

	/**
	 * Recomputes the curves of the photos after the curve settings changed.
	 */
	public void recalculateCurve(float narrow, float medium, float wide) {
		// With no photos no task is queued.
		if (photoList.size() > 0) {
			currentTask = new ImportWorker(this, Messages.getString2(""), true, false, photoList, -1);
			taskQueue.submit(currentTask);
		}
	}

	/**
	 * Checks every photo as a keyframe (ImportWorker, before the curves are
	 * computed again).
	 */
	public void alignPhotos() {
		for (Preview photo : photoList) {
			photo.setState(4);
		}
		// Posted to the event thread.
		SwingUtilities.invokeLater(() -> photoTableModel.fireTableDataChanged());
	}

	/**
	 * Selects the next photo; with wrap the first follows the last.
	 */
	public void goToNextPhoto(boolean wrap) {
		// With nothing selected, -1 + 1 starts at the first row.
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
			// Sized for every row, then cut to the number found.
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
		// From the last row back, so each removal leaves the lower rows still to remove in place;
		// getSelectedRows gives them in ascending order.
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

	public static void showMessageDialog(String key, String text, int value, int max) {
		showProgress(key, text, value, max);
	}

	public static void logEvent(String key, String text, int value, int max) {
		showProgress(key, text, value, max);
	}

	public static void updateProgress(String key, String text, int value, int max) {
		showProgress(key, text, value, max);
	}

	/** Shows how far a job is on the task bar, where the system has one. */
	public static void setTaskbarProgress(int value, int max) {
		if (Taskbar.isTaskbarSupported() && Taskbar.getTaskbar().isSupported(Taskbar.Feature.PROGRESS_VALUE)) {
			// In percent: 3 of 12 gives 25; with no maximum, -1 turns the task bar progress off.
			Taskbar.getTaskbar().setProgressValue(max > 0 ? value * 100 / max : -1);
		}
	}

	/** Called each second by the memory monitor and when a task starts: cancel is enabled while a queue has work. */
	public void updateProgress() {
		SwingUtilities.invokeLater(() -> cancelButton
				.setEnabled(taskQueue.hasPending() || backgroundQueue.hasPending() || mainQueue.hasPending()));
	}

	/**
	 * The progress bar follows the task just started (currentTask) and cancel
	 * stops it; with restart the task queue drops what waits first.
	 */
	public void startTask(boolean restart) {
		if (restart) {
			// Drops what waits in the task queue before the new task runs.
			taskQueue.restart();
		}
		// The caller sets currentTask first; a null task throws here.
		currentTask.addPropertyChangeListener(new ProgressListener(this));
		mainProgress.setMaximum(100);
		mainProgress.setValue(0);
		mainProgress.setVisible(true);
		updateProgress();
	}

	public void createProgressDialog() {
		progressDialog = new JDialog(this, Messages.getString2(""));
		taskListModel = new DefaultListModel<String>();
		JButton cancelAll = new JButton(Messages.getString2(""));
		cancelAll.addActionListener(new TaskStartListener(this));
		progressDialog.getContentPane().add(new JScrollPane(new JList<String>(taskListModel)), BorderLayout.CENTER);
		progressDialog.getContentPane().add(cancelAll, BorderLayout.SOUTH);
		// Sized for the screen's UI scale.
		progressDialog.setSize(UiScale.getInstance().scaleInt(400), UiScale.getInstance().scaleInt(300));
		progressDialog.setLocationRelativeTo(this);
	}

	public void showProgressDialog() {
		// Rebuilt each time the dialog opens; the list does not follow the queues afterwards.
		taskListModel.clear();
		for (IconRegistry queue : new IconRegistry[] { taskQueue, backgroundQueue, mainQueue }) {
			BackgroundTask running = queue.current;
			// The running task of each queue first, then what waits in it.
			if (running != null && !running.isDone()) {
				taskListModel.addElement(running.getLabel());
			}
			for (Object task : queue.getItems()) {
				taskListModel.addElement(((BackgroundTask) task).getLabel());
			}
		}
		progressDialog.setVisible(true);
	}

	public void hideProgressDialog() {
		progressDialog.setVisible(false);
	}


	public void showErrorMessage(String title, String text) {
		SwingUtilities.invokeLater(new HtmlPanelTask(this, text, title, JOptionPane.ERROR_MESSAGE));
	}

	public void showError(String title, String text) {
		showErrorMessage(title, text);
	}

	public void showWarning(String title, String text) {
		SwingUtilities.invokeLater(new HtmlPanelTask(this, text, title, JOptionPane.WARNING_MESSAGE));
	}

	public void showInfo(String title, String text) {
		SwingUtilities.invokeLater(new HtmlPanelTask(this, text, title, JOptionPane.INFORMATION_MESSAGE));
	}

	/** The settings dialog; its values are saved with the global settings when it closes. */
	public void showSettingsDialog() {
		JDialog dialog = new JDialog(this, Messages.getString2(""), true);
		dialog.getContentPane().add(new SettingsPanel());
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		// Modal, so saveSettings runs only after the dialog has closed.
		dialog.setVisible(true);
		mainApp.saveSettings();
	}

	/** The licence dialog. */
	public void showSettingsDialog2() {
		JDialog dialog = new JDialog(this, Messages.getString2(""), true);
		TimelapseInfoPanel panel = new TimelapseInfoPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(borderWidth, borderWidth, borderWidth, borderWidth));
		dialog.getContentPane().add(panel);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}

	/**
	 * Shows the log in a dialog from which it can be copied or sent by mail: the read-only text in the
	 * program's text style, the buttons in a row at the right (SwingStyles).
	 */
	public void showLogDialog() {
		// A copy of the console's text at this moment; the dialog does not follow the log.
		JTextArea text = new JTextArea(consoleArea.getText(), 25, 80);
		SwingStyles.styleText(text);
		text.addHierarchyListener(new ResizableDialogListener(this, text));
		// Not modal: the window stays usable while the log is open.
		JDialog dialog = new JDialog(this, Messages.getString2(""), false);
		JButton copy = new JButton(Messages.getString2(""));
		copy.addActionListener(new CopyTextAction(this, text));
		JButton send = new JButton(Messages.getString2(""));
		send.addActionListener(new NoteSaver(this, Messages.getString2(""), text));
		JButton close = new JButton(Messages.getString2(""));
		close.addActionListener(new DialogCloseListener(this, dialog));
		JPanel buttons = new JPanel(SwingStyles.createRowLayout());
		SwingStyles.applyPanelBorder(buttons);
		buttons.add(copy);
		buttons.add(send);
		buttons.add(close);
		dialog.getContentPane().add(new JScrollPane(text), BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}

	public void updateTitle() {
		setTitle(mainApp.buildTitle());
	}

	public void onTabChanged(JTabbedPane tabbedPane) {
		SolvaZoMain.selectedTab = tabbedPane.getSelectedIndex();
	}


	/** @return the latest version as the address of the update check tells it */
	public FileEntry checkForUpdate() {
		return mainApp.loadRemoteConfig();
	}

	public void fetchLatestVersions() {
		mainApp.setConfig(checkForUpdate());
	}

	/** Tells of a newer version once the update check has read the latest one. */
	public void startWorker() {
		FileEntry latest = mainApp.getConfig();
		// No version read yet, or one that is not newer: nothing is shown.
		if (latest == null || parseVersion(latest.getVersion()) <= parseVersion(SolvaZoMain.currentPreset)) {
			return;
		}
		UpdateDialog dialog = new UpdateDialog(this, latest.getName() + " " + latest.getVersion(), latest.getNote(),
				Messages.getString2(""));
		dialog.setVisible(true);
		if (dialog.getResult() == 1) {
			new UpdateWorker(this, "", false).execute();
		}
	}

	/** Opens the download of the latest version. */
	public void runUpdate() {
		// The wait cursor is set and reset by posted tasks, in order around the browser call.
		SwingUtilities.invokeLater(new CursorWaitRunnable(this));
		openUrl(mainApp.getConfig().getPath());
		SwingUtilities.invokeLater(new CursorResetRunnable(this));
	}

	/** @return the version as one number, three digits a part, or -1 if it is none */
	public long parseVersion(String version) {
		if (version == null) {
			return -1;
		}
		// Up to four parts of three digits each: 1.2.3 gives 1002003000, 1.10 gives 1010000000.
		String[] parts = version.trim().split("\\.");
		long value = 0;
		try {
			for (int i = 0; i < 4; i++) {
				// A part of 1000 or more runs into the part before; parts after the fourth are
				// ignored.
				value = value * 1000 + (i < parts.length ? Long.parseLong(parts[i].trim()) : 0);
			}
		} catch (NumberFormatException e) {
			// Any part that is not a number, such as in 1.2b, makes the whole version -1, never
			// newer than a readable one.
			return -1;
		}
		return value;
	}

	public void openExternal(String url) {
		openUrl(url);
	}

	/** Opens a link in the browser. */
	public static void openUrl(String url) {
		try {
			// Failures, such as a malformed link or a desktop with no browse support, are only
			// logged.
			Desktop.getDesktop().browse(new URI(url));
		} catch (Exception e) {
			logger.error(url, e);
		}
	}

	/** Opens a new mail to the address with the subject and the text. */
	public static void openUrl(String address, String subject, String text) throws Exception {
		// The three-part URI constructor quotes illegal characters, so spaces in subject and text
		// are escaped.
		Desktop.getDesktop().mail(new URI("mailto", address + "?subject=" + subject + "&body=" + text, null));
	}


	// ---- folder chooser, folder loading, photo table ----

	private static void addFolderAction(JPopupMenu menu, ActionListener action) {
		JMenuItem item = new JMenuItem(Messages.getString2(""));
		item.addActionListener(action);
		menu.add(item);
	}

	/**
	 * @return the folder chooser
	 */
	public ToolbarHost getStatusBar() {
		return fileChooser;
	}

	/**
	 * @return the locked nodes of the folder tree, by their path key
	 */
	public Properties getProperties() {
		return lockedFolders;
	}

	/**
	 * @return the width the rows of the folder tree can take
	 */
	public int getAvailableWidth() {
		return previewPanel.getWidth();
	}

	/**
	 * Saves the project of the folder shown when it has changed.
	 */
	public void saveIfDirty() {
		// Nothing is saved without a loaded project file, and dirty stays set then.
		if (isDirty() && mainApp.getLastFile() != null) {
			mainApp.saveSettings(new File(mainApp.getLastFile() + File.separator + ""));
			setDirty(false);
		}
	}

	/**
	 * The approve action of the folder chooser: lists the images of the folder.
	 */
	public void applyChosenFolder(File folder) {
		onFileChosen(currentPath2 == null ? null : new File(currentPath2), folder);
	}

	/**
	 * Opens the folder of the chooser's popup once the changes of the photos
	 * shown are written, if the user wants them written.
	 */
	public void confirmDirectoryOpen(File folder) {
		// Asks to write unsaved changes; the folder opens whatever the answer.
		openDialog(true);
		loadFolder(folder, true);
	}

	/**
	 * Lists the images of the new folder in the photo table (FolderLoadTask).
	 */
	public void onFileChosen(File oldFile, File newFile) {
		if (newFile == null || !newFile.isDirectory()) {
			return;
		}
		// Keeps the chooser's selection on the folder being listed.
		if (!newFile.equals(fileChooser.getSelectedFile())) {
			fileChooser.setSelectedFile(newFile);
		}
		currentPath2 = newFile.getPath();
		currentTask = new FolderLoadTask(this, Messages.getString2(""), true);
		taskQueue.submit(currentTask);
		// startTask follows currentTask, so it must come after the assignment.
		startTask(false);
	}

	/**
	 * Lists the images of the folder; with select the folder tree shows it too.
	 */
	public void loadFolder(File folder, boolean select) {
		if (select) {
			SwingUtilities.invokeLater(new FileSelectRunnable(this, folder));
		}
		onFileChosen(currentPath2 == null ? null : new File(currentPath2), folder);
	}

	/**
	 * Reads the data of the listed photos again (LoadPhotosTask, then
	 * StartupWorker).
	 */
	public void startLoad() {
		currentTask = new LoadPhotosTask(this, Messages.getString2(""), true, null);
		taskQueue.submit(currentTask);
	}

	/**
	 * Reads the previews of the photos, one after the other; runs in a
	 * background task.
	 */
	public void loadPhotos(PhotoList photos) {
		// Stops between photos when the thread is interrupted.
		for (int i = 0; i < photos.size() && !Thread.currentThread().isInterrupted(); i++) {
			showProgress("", Messages.getString2(""), i, photos.size());
			photos.get(i).refreshPreview();
		}
		// Clears the progress display, also after a stop.
		showProgress("", "", 0, 0);
	}

	/**
	 * Has the folder chooser show what changed on disk.
	 */
	public void chooseFolder() {
		SwingUtilities.invokeLater(new FileChooserRefresher(this, fileChooser.getSelectedFile()));
	}

	/**
	 * Interpolates the edit values between the keyframes again.
	 */
	public void computeIntervals() {
		// Interpolation needs at least two photos.
		if (photoList.size() > 1) {
			mainApp.refreshColumns(photoList, -1);
		}
	}

	/**
	 * Deletes the images of the rows from the folder and takes them out of the
	 * table; runs in a background task (ReloadSelectionWorker).
	 */
	public void deleteFiles(int[] rows) {
		// A sorted copy, so the caller's array is left as it is.
		int[] sorted = rows.clone();
		Arrays.sort(sorted);
		// From the highest row down, so a removal does not shift the rows still to come.
		for (int i = sorted.length - 1; i >= 0; i--) {
			// Rows outside the list, such as ones already removed, are skipped.
			if (sorted[i] < 0 || sorted[i] >= photoList.size()) {
				continue;
			}
			File file = photoList.get(sorted[i]).getRawFile();
			// A file that cannot be deleted stays in the table; a file already missing is only
			// taken out of it.
			if (file != null && file.exists() && !file.delete()) {
				logger.error("" + file);
				continue;
			}
			photoList.remove(sorted[i]);
		}
		setDirty(true);
		SwingUtilities.invokeLater(() -> {
			photoTableModel.fireTableDataChanged();
			syncControls();
		});
	}

	/**
	 * Deletes the frames selected in the table from the folder; with ask only
	 * once the user agrees.
	 */
	public void confirmDelete(boolean ask) {
		int[] rows = photoTable.getSelectedRows();
		if (rows.length == 0) {
			return;
		}
		if (ask) {
			int n = MessageDialogs.showOptionPane(this, Messages.getString2("") + " " + rows.length, Messages.getString2(""),
					JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null,
					new String[] { Messages.getString2("YES"), Messages.getString2("") }, Messages.getString2(""));
			if (n != JOptionPane.YES_OPTION) {
				return;
			}
		}
		stopPlayback();
		currentTask = new ReloadSelectionWorker(this, Messages.getString2(""), false, rows);
		taskQueue.submit(currentTask);
	}

	public void deleteSelectedPhotos() {
		confirmDelete(true);
	}

	/**
	 * Shows the values of the frame column again for the selection.
	 */
	public void refreshColorRange() {
		SwingUtilities.invokeLater(new RefreshRunnable(this));
	}

	/**
	 * A cell editor of the table closed.
	 */
	public void editingFinished() {
		SwingUtilities.invokeLater(new TableRefreshRunnable(this));
	}

	public void refreshCombo() {
		photoTable.getTableHeader().repaint();
	}

	/**
	 * Lays out the columns of the table again: widths and renderers.
	 */
	public void refreshHeaders() {
		if (photoTable.getColumnCount() > PhotoTableModel.metaColumnOffset) {
			SwingUtilities.invokeLater(new ColumnLayoutUpdater(this));
		}
	}

	public void updateScaleValues() {
		refreshHeaders();
	}

	/** Runs processRow(index) in the background (BackgroundWorker). */
	public void queueIndexTask(int index) {
		taskQueue.submit(new BackgroundWorker(this, Messages.getString2(""), true, index));
	}

	/**
	 * Makes the preview of one photo again; runs in a background task
	 * (BackgroundWorker).
	 */
	public void processRow(int index) {
		if (index >= 0 && index < photoList.size()) {
			photoList.get(index).refreshPreview();
			SwingUtilities.invokeLater(new RowUpdateRunnable(this, index));
		}
	}

	/**
	 * Selects the row and scrolls the table to it.
	 */
	public void setCurrentPhoto(int row) {
		if (row >= 0 && row < photoList.size()) {
			photoTable.getSelectionModel().setSelectionInterval(row, row);
			SwingUtilities.invokeLater(new ScrollToRowRunnable(this, row));
		}
	}

	/**
	 * Deletes a folder of the folder chooser with what it holds, once the user
	 * agrees (FileChooserListener).
	 */
	public void deleteFolder(File folder) {
		if (folder == null || !folder.isDirectory()) {
			return;
		}
		File[] files = folder.listFiles(new VisibleFileFilter(this));
		File[] folders = folder.listFiles(new DirectoryFileFilter(this));
		// The question shows files and folders apart: 12 visible entries of which 2 are folders
		// give (10, 2); a list that cannot be read counts 0.
		int n = MessageDialogs.showOptionPane(this,
				Messages.getString2("") + " " + folder.getPath() + " (" + (files == null ? 0 : files.length - (folders == null ? 0 : folders.length))
						+ ", " + (folders == null ? 0 : folders.length) + ")",
				Messages.getString2(""), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null,
				new String[] { Messages.getString2("YES"), Messages.getString2("") }, Messages.getString2(""));
		if (n != JOptionPane.YES_OPTION) {
			return;
		}
		// The folder on display is emptied from the table before it goes from disk.
		if (folder.getPath().equals(currentPath2)) {
			clearAll();
			currentPath2 = null;
		}
		if (!unnamed.FileUtils.deleteDirectory(folder)) {
			transferFiles(Messages.getString2(""), folder.getPath());
		}
		// The chooser moves to the parent, as the folder may be gone.
		fileChooser.setSelectedFileSafe(folder.getParentFile());
	}

	/**
	 * Renames a folder of the folder chooser; the files beside it that are
	 * named after it (PrefixFileFilter) follow (OpenSelectedAction).
	 */
	public void renameFile(File folder) {
		if (folder == null || !folder.isDirectory()) {
			return;
		}
		// the new name, which may begin with the date of the photos (CheckboxTextSync) or of the folder (PrefixToggleListener)
		JTextField field = new JTextField(folder.getName(), 30);
		JCheckBox dateBox = new JCheckBox(Messages.getString2(""));
		if (folder.getPath().equals(currentPath2) && photoList.size() > 0) {
			dateBox.addItemListener(new CheckboxTextSync(this, field, new int[] { 0 }));
		} else {
			// The folder's last-modified time, in the EXIF date form.
			String date = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").format(new Date(folder.lastModified()));
			dateBox.addItemListener(new PrefixToggleListener(this, field, FileUtils.buildTimestampedName(date, "")));
		}
		JPanel namePanel = new JPanel(new GridLayout(0, 1));
		namePanel.add(new JLabel(Messages.getString2("")));
		namePanel.add(field);
		namePanel.add(dateBox);
		if (JOptionPane.showConfirmDialog(this, namePanel, Messages.getString2(""), JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.QUESTION_MESSAGE) != JOptionPane.OK_OPTION) {
			return;
		}
		String name = field.getText();
		// A blank or unchanged name does nothing.
		if (name.trim().isEmpty() || name.trim().equals(folder.getName())) {
			return;
		}
		File parent = folder.getParentFile();
		File target = new File(parent, name.trim());
		// An existing target is never overwritten; the warning names the old folder.
		if (target.exists() || !folder.renameTo(target)) {
			transferFiles(Messages.getString2(""), folder.getPath());
			return;
		}
		// Each file keeps what follows the old name: with trip renamed to alps, trip.xmp becomes
		// alps.xmp.
		File[] named = parent.listFiles(new PrefixFileFilter(this, folder.getName()));
		if (named != null) {
			for (File file : named) {
				file.renameTo(new File(parent, target.getName() + file.getName().substring(folder.getName().length())));
			}
		}
		if (folder.getPath().equals(currentPath2)) {
			currentPath2 = target.getPath();
		}
		fileChooser.setSelectedFileSafe(target);
	}

	/**
	 * @return true while a task works on the photos: the crop and the lock
	 *         mode wait for it
	 */
	public boolean isBusy() {
		return busy2 || lockBusy || (currentTask != null && !currentTask.isDone());
	}

	public void updatePhotos(final boolean refresh, final PhotoList photos) {
		updatePhotos(refresh, false, photos);
	}

	/**
	 * Gives the selected rows the rating, or takes it from the rows that have
	 * it already.
	 */
	public void toggleRating(int rating) {
		int[] rows = photoTable.getSelectedRows();
		for (int row : rows) {
			Preview photo = photoList.get(row);
			// The same rating again clears it: 3 on a photo rated 3 gives 0.
			photo.setState(photo.getState() == rating ? 0 : rating);
			photoTableModel.fireTableRowsUpdated(row, row);
		}
		if (rows.length > 0) {
			setDirty(true);
		}
	}

	/**
	 * Takes the ratings from the selected rows.
	 */
	public void clearRatings() {
		for (int row : photoTable.getSelectedRows()) {
			photoList.get(row).setState(0);
			photoTableModel.fireTableRowsUpdated(row, row);
		}
		// Marked dirty even when no row is selected.
		setDirty(true);
	}

	/**
	 * Takes the ratings from all rows.
	 */
	public void resetRatings() {
		for (Preview photo : photoList) {
			photo.setState(0);
		}
		photoTableModel.fireTableDataChanged();
		setDirty(true);
	}

	/**
	 * Puts the chosen text (ChoiceDialog) into the note of the selected rows.
	 */
	public void applyCaption(String caption) {
		for (int row : photoTable.getSelectedRows()) {
			photoList.get(row).setExtraText(caption);
			photoTableModel.fireTableRowsUpdated(row, row);
		}
		setDirty(true);
	}

	/**
	 * Visual deflicker: measures the brightness of the photos' previews in the
	 * background (ExportWorker), then fits the curve and sets the corrections
	 * of the selected rows (of all with one or none selected).
	 */
	public void deflicker() {
		deflickerAction.schedule();
		// The rows are taken now, so a later change of selection does not change which rows are
		// corrected.
		final int[] rows = photoTable.getSelectedRows();
		taskQueue.submit(new BackgroundTask<String, Void>(Messages.getString2(""), true) {
			@Override
			protected String doInBackground() {
				// Does no work itself; done() applies the corrections.
				return "";
			}

			@Override
			protected void done() {
				deflickerAction.normalizeRows(rows, false, true);
			}
		});
	}

	/**
	 * Smoothing: measures the brightness of the photos' previews in the
	 * background (RenderWorker), then smooths it and sets the corrections, as
	 * the deflicker does.
	 */
	public void smooth() {
		smoothingAction.schedule();
		taskQueue.submit(new BackgroundTask<String, Void>(Messages.getString2(""), true) {
			@Override
			protected String doInBackground() {
				return "";
			}

			@Override
			protected void done() {
				smoothingAction.normalizeAll(false, true);
			}
		});
	}

	/**
	 * Clears the deflicker values and means of the selected photos (of all with
	 * one or none selected) and makes their previews again (RowProcessWorker).
	 */
	public void clearDeflicker() {
		busy2 = true;
		currentTask = new RowProcessWorker(this, Messages.getString2(""), true);
		taskQueue.submit(currentTask);
	}

	/**
	 * Sets the window up again for the photos listed, in the background
	 * (TimelapseReloadWorker).
	 */
	public void reloadWindow() {
		currentTask = new TimelapseReloadWorker(this, Messages.getString2(""), true, isRunning());
		taskQueue.submit(currentTask);
	}

	/**
	 * Lets the user choose the note of the selected rows (ChoiceDialog).
	 */
	public void showCaptionDialog() {
		int row = photoTable.getSelectedRow();
		if (row < 0) {
			return;
		}
		// The note of the first selected row starts the dialog; no note gives empty text.
		Object note = photoList.get(row).getValue(Preview.extraTextKey);
		unnamed.ChoiceDialog dialog = new unnamed.ChoiceDialog(this, note == null ? "" : note.toString(), Messages.getString2(""));
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}

	public boolean isLocked() {
		return lockedMode;
	}

	/**
	 * The lock toggle waits while the lock/run mode is switched on.
	 */
	public void setLockBusy(boolean busy) {
		lockBusy = busy;
		lockToggle.setEnabled(!busy);
		// The wait cursor shows the window is busy while the mode switches on.
		setCursor(java.awt.Cursor.getPredefinedCursor(busy ? java.awt.Cursor.WAIT_CURSOR : java.awt.Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Sets the lock toggle and its menu item on or off.
	 */
	public void setLockEnabled(boolean locked) {
		// setSelected fires the toggle's item listener when the state changes.
		lockToggle.setSelected(locked);
		lockMenu.getLockItem().setSelected(locked);
	}

	/**
	 * Stops the playback before the lock/run mode is switched on.
	 */
	public void prepareLock() {
		stopPlayback();
		// The playback task and the timer both play photos; both are stopped.
		setAutoPlay(false);
	}

	/**
	 * Shows the label of the lock/run mode while it runs.
	 */
	public void updateRunState(boolean running) {
		infoLabel.setVisible(running || lockedMode);
	}

	public void clearStatus() {
		// A space rather than empty text, so the labels keep their height.
		statusLabel.setText(" ");
		hintLabel.setText(" ");
	}

	/** Loads the previews of all photos again in the background (LoadWorker2). */
	public void processPhotos(boolean reload) {
		currentTask = new LoadWorker2(this, Messages.getString2(""), true, reload);
		taskQueue.submit(currentTask);
	}

	/**
	 * Marks a folder as busy in the folder tree while a batch works on it.
	 */
	public void showFile(File folder, boolean busy) {
		// Only with the tree UI; with any other UI nothing is marked.
		if (fileChooser != null && fileChooser.getUI() instanceof MouseHandler) {
			((MouseHandler) fileChooser.getUI()).setFileSelected(folder, busy);
		}
	}

	/**
	 * @return the batch markers of the folder (stage reached, options, passes)
	 */
	public ProjectProperties loadProperties(File folder) {
		return new ProjectProperties(folder);
	}

	/**
	 * Reads the edit values of the photos from their XMP data, after their
	 * project was loaded (batch processing).
	 */
	public void applySettings(boolean updateRawValues, boolean applyEdits, PhotoList photos) {
		for (Preview photo : photos) {
			photo.readMetadata(updateRawValues, applyEdits);
		}
	}

	/**
	 * The background queue has finished its folders: the folder tree shows
	 * their new state.
	 */
	public void onQueueIdle() {
		showProgress("", "", 0, 0);
		refreshTreeNode();
	}

	/**
	 * Writes the edit values of the selected photos (of all with one or none
	 * selected) into their XMP, in the background (LoadWorker).
	 */
	public void saveSelection() {
		if (actions.exportButton != null) {
			// Disabled while the XMP is written.
			actions.exportButton.setEnabled(false);
		}
		currentTask = new LoadWorker(this, Messages.getString2(""), true);
		taskQueue.submit(currentTask);
	}

	/**
	 * @return what LoadWorker reports once the XMP of the selected photos is
	 *         written
	 */
	public String exportSelected() {
		mainApp.applyPhotoUpdates(mainApp.getSelectedPhotos());
		return "";
	}

	/**
	 * Loads the previews of all photos again; runs in LoadWorker2.
	 */
	public void processPhotos(boolean reload, LoadWorker2 worker) {
		// Checks the worker's cancel flag between photos.
		for (int i = 0; i < photoList.size() && !worker.isCancelled(); i++) {
			// The maximum is the last index: with 10 photos the bar runs 0 to 9; with one photo
			// the maximum is 0 and the bar stays hidden.
			showProgress("", Messages.getString2(""), i, photoList.size() - 1);
			photoList.get(i).loadPreviewSync(SolvaZoMain.previewWidth, SolvaZoMain.previewHeight, reload);
			SwingUtilities.invokeLater(new RowUpdateRunnable(this, i));
		}
		showProgress("", "", 0, 0);
	}

	/**
	 * Interpolates the edit values of all columns again, in the background
	 * (ReloadTask).
	 */
	public void queueSettingsTask() {
		currentTask = new ReloadTask(this, Messages.getString2(""), true);
		taskQueue.submit(currentTask);
	}

	public void processAllPhotos() {
		mainApp.refreshColumns(photoList, -1);
		updatePhotos(false, false, photoList);
	}

	/**
	 * Writes the XMP of the photos and makes their previews again, in the
	 * worker pool (PhotoWriteTask).
	 */
	public void refreshPhotos(PhotoList photos) {
		for (Preview photo : photos) {
			// -1 for a photo no longer listed; its priority is then taken as 0.
			int row = photoList.indexOf(photo);
			workerPool.enqueue(new PhotoWriteTask(this, Messages.getString2(""), true, photo, row), Math.max(row, 0));
		}
	}

	/**
	 * Makes the visual previews of the photos again, in the background
	 * (PhotoProcessTask).
	 */
	public void refreshPreview() {
		currentTask = new PhotoProcessTask(this, Messages.getString2(""), true);
		taskQueue.submit(currentTask);
	}

	/**
	 * Counts the snapshot folders again, in the background (RefreshWorker).
	 */
	public void refreshFolders() {
		taskQueue.submit(new RefreshWorker(this, Messages.getString2(""), true));
	}

	public void updateStatus() {
		setCountLabel(mainApp.folderCount);
	}

	/**
	 * Lists the folder on display again once batch processing has finished,
	 * so the table shows what it wrote (ImageLoadTask).
	 */
	public void openProject() {
		if (currentPath2 != null) {
			loadFolder(new File(currentPath2), false);
		}
	}

	// ---- the copy/export dialog, the render, file operations, the time shift ----

	/** the copy/export dialog (built by InitWorker) */
	public static ExportDialog iconSet;

	/** renders the videos (TimelapseBuilder) */
	public TimelapseBuilder navigator;

	/**
	 * Copies the files of the copy/export dialog into the folder in the background (ApplySettingsTask, which
	 * calls transferPhotos).
	 *
	 * @return the task
	 */
	public BackgroundTask startBatch(Vector files, String outputDir, boolean convert, boolean sort,
			boolean resize, boolean limitWidth, int width, boolean skip) {
		iconSet.setRunning(true);
		iconSet.getProgressBar().setMaximum(files.size());
		iconSet.getProgressPanel().setVisible(true);
		currentTask = new ApplySettingsTask(this, Messages.getString2(""), true, files, new File(outputDir), convert,
				sort, resize, limitWidth, width, skip);
		mainQueue.submit(currentTask);
		return currentTask;
	}

	/**
	 * Copies the files into the folder (with sort in name order). With limitWidth, images wider than width are
	 * written scaled down to it instead. An empty list is reported and nothing is copied.
	 *
	 * @return false if nothing was copied or a file could not be
	 */
	public boolean transferPhotos(Vector files, File folder, boolean convert, boolean sort, boolean resize,
			boolean limitWidth, int width, boolean skip) {
		if (files.isEmpty()) {
			showWarning(Messages.getString2(""), Messages.getString2("") + folder.getPath());
			return false;
		}
		// The folder is made if missing; if that fails nothing is copied.
		if (!folder.isDirectory() && !folder.mkdirs()) {
			showWarning(Messages.getString2(""), Messages.getString2("") + folder.getPath());
			return false;
		}
		// A new Vector, so sorting leaves the caller's list alone.
		Vector<File> list = new Vector<File>(files);
		if (sort) {
			// Files sort by their whole path, so across folders the folder names lead.
			Collections.sort(list);
		}
		long start = System.currentTimeMillis();
		long bytes = 0;
		try {
			for (int i = 0; i < list.size(); i++) {
				// Checked before each file; files already copied stay.
				if (Thread.currentThread().isInterrupted()) {
					return false;
				}
				File source = list.get(i);
				File target = new File(folder, source.getName());
				// Decoded only when a width limit applies; a file ImageIO cannot read gives null
				// and is copied as it is.
				BufferedImage image = limitWidth && width > 0 ? ImageIO.read(source) : null;
				if (image != null && image.getWidth() > width) {
					// The height keeps the aspect: 4000x3000 limited to 1920 gives 1920x1440.
					int height = image.getHeight() * width / image.getWidth();
					ImageIO.write(Preview.scaleImage(image, width, height, RenderingHints.VALUE_INTERPOLATION_BILINEAR,
							false), FileUtils.getFileExtension(source), target);
				} else {
					FileUtils.copyFile(source, target);
				}
				// Counts the size of the source, also when a smaller scaled copy was written.
				bytes += source.length();
				iconSet.getProgressBar().setValue(i + 1);
				// At least 1 ms, so the rate below never divides by zero.
				long millis = Math.max(1, System.currentTimeMillis() - start);
				// Time left from the mean per file: 20 s for 4 of 10 files leaves 30 s.
				float left = (float) millis * (list.size() - i - 1) / (i + 1) / 1000f;
				// The rate is bytes per second: bytes * 1000 / milliseconds.
				SwingUtilities.invokeLater(new ProgressUpdater(this, millis / 1000, left, bytes * 1000 / millis, i + 1));
			}
		} catch (IOException e) {
			logger.error(folder.getPath(), e);
			showWarning(Messages.getString2(""), e.getMessage());
			return false;
		} finally {
			// Hides the progress panel on every way out, failure and cancel included.
			SwingUtilities.invokeLater(() -> iconSet.getProgressPanel().setVisible(false));
		}
		return true;
	}

	/**
	 * @return the date the first of the files was taken (or else last changed), as the start of the name of a
	 *         dated folder
	 */
	public String runExternalTool(Vector files) {
		if (files.isEmpty()) {
			return "";
		}
		File first = (File) files.get(0);
		Date taken = FileUtils.readDateTaken(first);
		// The date taken, else the file's modification time; the trailing space separates the date
		// from the rest of the name.
		return new SimpleDateFormat("yyyy-MM-dd").format(taken != null ? taken : new Date(first.lastModified())) + " ";
	}

	/**
	 * Extracts the frames of a video file into the folder in the background (DirectoryScanWorker).
	 *
	 * @return the task
	 */
	public BackgroundTask scanDirectory(File source, String outputDir, boolean convert, boolean sort, boolean resize) {
		iconSet.setRunning(true);
		currentTask = new DirectoryScanWorker(this, Messages.getString2(""), true, source, new File(outputDir), convert,
				sort, resize);
		mainQueue.submit(currentTask);
		return currentTask;
	}

	/**
	 * The target of the copy/move dialog was chosen: a folder is moved into it in the background (ImportWorker2),
	 * a file is copied into it.
	 */
	/**
	 * Lets the user copy or move the file or folder to another folder.
	 */
	public void showSaveDialog(String title, File file, boolean directory) {
		ExportDialog2 dialog = new ExportDialog2(title, this, file, file.getParentFile(), directory);
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}

	public void copyOrMove(File source, File target, boolean directory, ExportDialog2 dialog) {
		dialog.setVisible(false);
		if (directory) {
			// A folder goes under the target with its own name.
			File destination = new File(target, source.getName());
			destination.mkdirs();
			currentTask = new ImportWorker2(this, Messages.getString2(""), true, source, destination);
			backgroundQueue.submit(currentTask);
		} else {
			try {
				target.mkdirs();
				FileUtils.copyFile(source, new File(target, source.getName()));
				refreshTreeNode();
			} catch (IOException e) {
				logger.error(source.getPath(), e);
				showWarning(Messages.getString2(""), e.getMessage());
			}
		}
	}

	/** Shows the tab of the given index (after frames were extracted: the folder chooser's). */
	public void selectIndex(int index) {
		if (index < tabs.getTabCount()) {
			tabs.setSelectedIndex(index);
		}
	}

	/** The outside tool has converted the photos and they were read again (ExternalRenderTask). */
	public void onCheckboxChanged() {
		reloadView();
	}

	/**
	 * Opens the time shift dialog with the capture time of the selected photo.
	 */
	public void showFileTimes() {
		int row = photoTable.getSelectedRow();
		if (row < 0 || row >= photoList.size()) {
			return;
		}
		TimeShiftDialog dialog = new TimeShiftDialog(this, photoList.get(row).getShutterValue());
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}

	/**
	 * Shifts the capture times (the EXIF dates) of the photos in their files by the amount shift, written
	 * h:m:s (a leading minus shifts back), with ExifTool (the path of the settings, else the one on the PATH).
	 *
	 * @param all every photo; else the selected ones
	 */
	public void runPhotoAction(String shift, boolean all) {
		PhotoList photos = all ? photoList : mainApp.getSelectedPhotos();
		if (photos.isEmpty()) {
			return;
		}
		List<String> cmd = new ArrayList<String>();
		cmd.add(SolvaZoMain.templateName == null || SolvaZoMain.templateName.isEmpty() ? "exiftool" : SolvaZoMain.templateName);
		// ExifTool writes in place without keeping _original backup copies.
		cmd.add("-overwrite_original");
		// A leading minus subtracts: -1:30:00 gives -AllDates-=1:30:00 and 2:00:00 gives
		// -AllDates+=2:00:00; every minus is stripped from the amount.
		cmd.add("-AllDates" + (shift.startsWith("-") ? "-=" : "+=") + shift.replace("-", ""));
		for (Preview photo : photos) {
			cmd.add(photo.getRawFile().getPath());
		}
		try {
			// No shell is involved, so paths with spaces need no quoting; errors join the output
			// so one reader drains both.
			Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
			// The output is read to its end before waitFor, so a full pipe cannot stall the tool.
			try (BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
				for (String line = out.readLine(); line != null; line = out.readLine()) {
					logger.debug(line);
				}
			}
			if (p.waitFor() != 0) {
				showWarning(Messages.getString2(""), Messages.getString2(""));
			}
		} catch (IOException | InterruptedException e) {
			logger.error(shift, e);
			showWarning(Messages.getString2(""), e.getMessage());
		}
		// Reloaded in every case, as some files may have changed before a failure.
		reloadView();
	}

	// ---- the commands, menus and tool panels ----

	/**
	 * Gives each name of the actions registry its command of the side panel;
	 * the tool panels share the commands of their like buttons.
	 */
	private void registerActions() {
		SidePanel c = sidePanel;
		actions.exportItem = c.mainButton;
		actions.exportAction = c.topButton;
		actions.exportButton = c.exportButton;
		actions.resetItem = c.resetButton;
		actions.applyAction = c.okButton;
		actions.deleteAction = c.boldButton;
		actions.slider = c.nextButton;
		actions.sliderAction = c.zoomOutButton;
		actions.selectionAction = c.selectAllButton;
		actions.runningAction = c.pauseButton;
		actions.refreshAction = c.refreshButton;
		actions.saveAction = c.homeButton;
		actions.leftPanel = c.shareButton;
		actions.modeLabel = c.copyButton;
		actions.undoAction = c.undoButton;
		actions.redoAction = c.redoButton;
		actions.playAction = c.playButton;
		actions.stopAction = c.stopButton;
		actions.controller = c.folderButton;
		actions.topRowAction = c.optionsButton;
		actions.iconToggleAction = c.iconButton;
		actions.secondAction = c.sortButton;
		actions.autoAction = c.toggleButton;
		// Several names share one command, so the tool panels act on the same Action.
		actions.sixthAction = actions.rolloverAction = c.fitButton;
		actions.thirdAction = actions.iconButtonAction = actions.deselectAction = actions.cacheAction = c.clearButton;
		actions.fourthAction = actions.secondaryAction = actions.secondRowFirstAction = actions.firstToolAction = c.upButton;
		actions.fifthAction = actions.secondRowSecondAction = actions.secondToolAction = c.downButton;
		actions.firstAction = actions.textToggleAction = actions.manualAction = actions.infoAction = c.editButton;
		actions.seventhAction = actions.modeAction = actions.lockAction = c.selectButton;
	}

	/** The menus of the window: every command of the side panel, with its key. */
	private JMenuBar createMenuBar() {
		SidePanel c = sidePanel;
		c.startButton.putValue(Action.ACCELERATOR_KEY, Shortcuts.openKey);
		c.homeButton.putValue(Action.ACCELERATOR_KEY, Shortcuts.saveKey);
		c.saveButton.putValue(Action.ACCELERATOR_KEY, Shortcuts.shiftSKey);
		c.printButton.putValue(Action.ACCELERATOR_KEY, Shortcuts.printKey);
		c.undoButton.putValue(Action.ACCELERATOR_KEY, Shortcuts.clearKey);
		c.copyButton.putValue(Action.ACCELERATOR_KEY, Shortcuts.copyKey);
		c.pasteButton.putValue(Action.ACCELERATOR_KEY, Shortcuts.pasteKey);
		c.selectAllButton.putValue(Action.ACCELERATOR_KEY, Shortcuts.selectAllKey);
		c.boldButton.putValue(Action.ACCELERATOR_KEY, Shortcuts.deleteKey);
		c.renameButton.putValue(Action.ACCELERATOR_KEY, Shortcuts.renameKey);
		c.refreshButton.putValue(Action.ACCELERATOR_KEY, Shortcuts.refreshKey);
		c.loadButton.putValue(Action.ACCELERATOR_KEY, Shortcuts.refreshAllKey);
		c.infoButton.putValue(Action.ACCELERATOR_KEY, Shortcuts.infoKey);
		c.helpButton.putValue(Action.ACCELERATOR_KEY, Shortcuts.helpKey);
		// The code below reaches menus by index: 0 gets the close item, 3 the options and strip
		// items, 4 the help links.
		Action[][] menus = {
			{ c.startButton, c.filterButton, c.loadButton, c.openButton, c.homeButton, c.saveButton, c.importButton, c.exportButton,
				c.mainButton, c.topButton, c.shareButton, c.printButton, c.scanButton, c.closeButton, c.closeAllButton },
			{ c.undoButton, c.redoButton, c.cutButton, c.copyButton, c.pasteButton, c.selectAllButton, c.selectNoneButton, c.selectButton,
				c.clearButton, c.removeButton, c.renameButton, c.moveButton, c.boldButton, c.findButton, c.replaceButton, c.editButton, c.addButton },
			{ c.playButton, c.pauseButton, c.stopButton, c.firstButton, c.previousButton, c.nextButton, c.lastButton, c.backButton,
				c.zoomInButton, c.zoomOutButton, c.fitButton, c.resetButton, c.refreshButton, c.sortButton, c.colorButton,
				c.labelButton, c.upButton, c.downButton, c.leftButton, c.rightButton, c.centerButton, c.bottomButton },
			{ c.optionsButton, c.toggleButton, c.iconButton, c.betaButton, c.gammaButton, c.deltaButton, c.epsilonButton, c.italicButton,
				c.underlineButton, c.strikeButton, c.okButton, c.cancelButton, c.folderButton, c.fileButton },
			{ c.helpButton, c.infoButton, c.infoPanelButton, c.linkButton } };
		JMenuBar bar = new JMenuBar();
		for (Action[] entries : menus) {
			JMenu menu = new JMenu(Messages.getString2(""));
			for (Action entry : entries) {
				menu.add(entry);
			}
			bar.add(menu);
		}
		// The close-window item comes after a separator at the end of the first menu.
		bar.getMenu(0).addSeparator();
		bar.getMenu(0).add(new NamedAction(this, Messages.getString2(""))).setAccelerator(Shortcuts.closeWindowKey);
		// the links of the help menu
		bar.getMenu(4).add(new JMenuItem(Messages.getString2(""))).addActionListener(new ButtonActionListener(this));
		bar.getMenu(4).add(new JMenuItem(Messages.getString2(""))).addActionListener(new NativeCommandListener(this));
		// the program's name and version
		bar.getMenu(4).add(new JMenuItem(Messages.getString2(""))).addActionListener(new PresetActionListener(this, SolvaZoMain.currentPreset));
		// the options dialog, next to the options command
		bar.getMenu(3).insert(new JMenuItem(Messages.getString2("")), 1).addActionListener(e -> {
			OptionsDialog options = new OptionsDialog(this, true);
			options.setLocationRelativeTo(this);
			options.setVisible(true);
		});
		// the time-slice strip of a folder's images
		bar.getMenu(3).add(new JMenuItem(Messages.getString2(""))).addActionListener(e -> {
			TimelapseExportDialog strip = new TimelapseExportDialog(this, false);
			strip.setLocationRelativeTo(this);
			strip.setVisible(true);
		});
		bar.add(lockMenu);
		return bar;
	}

	/** Selects the rows from start to end, every step-th one. */
	public void applyRange(int start, int end, int step) {
		photoTable.clearSelection();
		// A negative start begins at 0 and a step below 1 counts as 1: start 2, end 9, step 3
		// selects 2, 5 and 8.
		for (int row = Math.max(start, 0); row <= end && row < photoList.size(); row += Math.max(step, 1)) {
			photoTable.getSelectionModel().addSelectionInterval(row, row);
		}
	}

	/** Reads the metadata of the photos of the rows again; with applyEdits their edits too. */
	public void applyMetadataToRows(int[] rows, boolean applyEdits) {
		for (int row : rows) {
			photoList.get(row).readMetadata(true, applyEdits);
			photoTableModel.fireTableRowsUpdated(row, row);
		}
		if (rows.length > 0) {
			setDirty(true);
		}
	}

	/** Loads the values of the column (or its group) from the XMP of every photo again; skipMarked keeps the keyframes. */
	public void applyToRows(int column, boolean skipMarked) {
		currentTask = new ApplyRangeTask(this, Messages.getString2(""), true, column, skipMarked);
		taskQueue.submit(currentTask);
	}

	/** Fills the columns of the photos from the values the sampler gives (PhotoLoadWorker). */
	public void launchTask(PhotoList photos, VectorSetter sampler) {
		currentTask = new PhotoLoadWorker(this, Messages.getString2(""), true, photos, sampler);
		taskQueue.submit(currentTask);
	}

	/** Makes a new folder for a sequence in the folder shown. */
	public void createSequenceFolder() {
		if (getCurrentPath() == null) {
			return;
		}
		String name = JOptionPane.showInputDialog(this, Messages.getString2(""), Messages.getString2(""), JOptionPane.QUESTION_MESSAGE);
		// Only a newly made folder refreshes the counts; mkdirs gives false if it exists already.
		if (name != null && !name.trim().isEmpty() && new File(getCurrentPath(), name.trim()).mkdirs()) {
			refreshFolders();
		}
	}

	/** Selects the column the header menu was opened on. */
	public void highlightSortColumn() {
		// -1 means no header was clicked yet.
		if (currentMode >= 0 && currentMode < photoTable.getColumnCount()) {
			photoTable.setColumnSelectionInterval(currentMode, currentMode);
		}
	}

	public void refreshHeaderRenderers() {
		refreshHeaders();
		photoTable.getTableHeader().repaint();
	}

	/** Reads the project of the folder shown again. */
	public void restartSession() {
		mainApp.reloadProject();
	}

	/** Selects every step-th row, the step as the range of the export tab gives it. */
	public void selectEveryNth() {
		applyRange(0, photoList.size() - 1, exportTab.getOptions().getStep());
	}

	public void selectFirstView() {
		setCurrentPhoto(0);
	}

	/** Selects the rows of the photos checked as keyframes. */
	public void syncSelectionFromPhotos() {
		photoTable.clearSelection();
		for (int row = 0; row < photoList.size(); row++) {
			if (photoList.get(row).hasKeyFrameValue()) {
				photoTable.getSelectionModel().addSelectionInterval(row, row);
			}
		}
	}

	/** Tells what was changed on the photo of the selected row. */
	public void showPhotoInfo() {
		int row = photoTable.getSelectedRow();
		if (row >= 0 && row < photoList.size()) {
			showEditDialog(photoList.get(row).describeChanges());
		}
	}

	/** Asks for a caption and gives it to the selected photos. */
	public void showPrompt() {
		String text = JOptionPane.showInputDialog(this, Messages.getString2(""));
		// Cancel gives null and changes nothing; an empty text is still applied.
		if (text != null) {
			applyCaption(text);
		}
	}

	/** Shows the copy/export window (built in the background by InitWorker). */
	public void showWindow() {
		// Null until InitWorker has built it; nothing is shown then.
		if (iconSet != null) {
			iconSet.setLocationRelativeTo(this);
			iconSet.setVisible(true);
		}
	}

	/** Switches between the photo table and the console. */
	public void toggleConsole() {
		// Any tab but the console switches to the console.
		tabs.setSelectedIndex(tabs.getSelectedIndex() == 1 ? 0 : 1);
	}

	/** @return the tool panel of the header and slider rows */
	public ToolbarPanel getToolbar2() {
		return toolbarPanel;
	}

	/** The count and the title show the folder as it is now. */
	public void updateLabels() {
		updateStatus();
		updateTitle();
	}

	public void updateButtons() {
		refreshButtonStates();
	}

	/** The commands that follow the window's state work while photos are listed. */
	public void updateToolbar() {
		CommandAction.setAllEnabled(photoList.size() > 0);
	}

	public void updateState() {
		syncControls();
	}

	/** Lays out the status bar and the folder side again, later. */
	public void updateLayout() {
		SwingUtilities.invokeLater(new RelayoutRunnable(this));
	}
}
