package solvazo;

import unnamed.CodedError;
import unnamed.ConfigBlock;

public class SidePanel {

	public FileAction fileButton;
	public FileAction folderButton;
	public FileAction importButton;
	public FileAction exportButton;
	public FileAction printButton;
	public FileAction closeButton;
	public FileAction cancelButton;
	public FileAction okButton;
	public FileAction nextButton;
	public FileAction previousButton;
	public FileAction helpButton = new FileAction(L10n.get(ConfigBlock.unscramble("")), 
			            CodedError.unscramble((Object) ""));
	public FileAction optionsButton;
	public FileAction playButton;
	public FileAction pauseButton;
	public FileAction stopButton;
	public FileAction firstButton;
	public FileAction lastButton;
	public FileAction zoomInButton;
	public FileAction zoomOutButton;
	public FileAction fitButton;
	public FileAction resetButton;
	public FileAction refreshButton;
	public FileAction selectAllButton;
	public FileAction selectNoneButton;
	public FileAction removeButton;
	public FileAction renameButton;
	public FileAction copyButton;
	public FileAction moveButton;
	public FileAction sortButton;
	public FileAction filterButton;
	public FileAction colorButton;
	public FileAction labelButton;
	public FileAction infoButton;
	public FileAction undoButton;
	public FileAction redoButton;
	public FileAction homeButton;
	public FileAction editButton;
	public FileAction addButton;
	public FileAction upButton;
	public FileAction downButton;
	public FileAction mainButton;
	public FileAction toggleButton;
	public FileAction sideButton;
	public FileAction topButton;
	public FileAction bottomButton;
	public FileAction leftButton;
	public FileAction rightButton;
	public FileAction centerButton;
	public FileAction alphaButton;
	public FileAction betaButton;
	public FileAction gammaButton;
	public FileAction deltaButton;
	public FileAction epsilonButton;
	public FileAction iconButton;
	public FileAction boldButton;
	public FileAction italicButton;
	public FileAction underlineButton;
	public FileAction strikeButton;
	public FileAction linkButton;
	public FileAction shareButton;
	public FileAction saveButton;
	public FileAction loadButton;
	public FileAction openButton;
	public FileAction closeAllButton;
	public FileAction cutButton;
	public FileAction pasteButton;
	public FileAction findButton;
	public FileAction replaceButton;
	public FileAction infoPanelButton;
	public FileAction selectButton;
	public FileAction clearButton;
	public FileAction scanButton;
	public FileAction startButton;
	public FileAction backButton;
	
	public SidePanel(final ProjectModel project) {
		
		super();
		mainButton = new FileAction(L10n.get(ConfigBlock.unscramble(""))
				,project.exportAction,CodedError.unscramble((Object) "")); 
		topButton = new FileAction(L10n.get(ConfigBlock.unscramble(""))
				,project.exportAction,CodedError.unscramble((Object) "")); 
		loadButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),CodedError.unscramble((Object) ""));
		loadButton.active = false;
		loadButton.setEnabled(false);
		homeButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				project.saveAction,CodedError.unscramble((Object) ""));
		homeButton.active = false;
		homeButton.setEnabled(false);
		startButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				project.openAction,CodedError.unscramble((Object) ""));
		boldButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				project.deleteAction,CodedError.unscramble((Object) ""));
		boldButton.active = false;
		boldButton.setEnabled(false);
		findButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		importButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		pauseButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		bottomButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				project.helpAction,CodedError.unscramble((Object) ""));
	    cutButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
	    		project.cutAction,CodedError.unscramble((Object) ""));
	    cutButton.active = false;
	    cutButton.setEnabled(false);
	    firstButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
	    		project.cutAction,CodedError.unscramble((Object) ""));
	    firstButton.active = false;
	    firstButton.setEnabled(false);
	    filterButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
	    		project.openAction,CodedError.unscramble((Object) ""));
	    strikeButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
	    		CodedError.unscramble((Object) ""));
	    closeButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
	    		CodedError.unscramble((Object) ""));
		addButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		downButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		gammaButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		fileButton = new FileAction(L10n.get(ConfigBlock.unscramble(""))+""
				,CodedError.unscramble((Object) ""));
		fileButton.active = false;
		selectAllButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		infoPanelButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
    	pasteButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
    			CodedError.unscramble((Object) ""));
    	closeAllButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
    			CodedError.unscramble((Object) ""));
    	selectButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
    			CodedError.unscramble((Object) ""));
    	italicButton = new FileAction(L10n.get(ConfigBlock.unscramble(""))+"",
    			CodedError.unscramble((Object) ""));
    	sortButton = new FileAction(L10n.get(ConfigBlock.unscramble(""))+"",
    			CodedError.unscramble((Object) ""));
    	undoButton = new FileAction(L10n.get(ConfigBlock.unscramble(""))+"",
    			CodedError.unscramble((Object) ""));
    	refreshButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
    			CodedError.unscramble((Object) ""));
		upButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		rightButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		exportButton = new FileAction(L10n.get(ConfigBlock.unscramble(""))+"",
				CodedError.unscramble((Object) ""));
		lastButton = new FileAction(L10n.get(ConfigBlock.unscramble(""))+"",
				CodedError.unscramble((Object) ""));
		deltaButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		folderButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		okButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		resetButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		shareButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		optionsButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		underlineButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		openButton = new FileAction(L10n.get(ConfigBlock.unscramble(""))+"",
				CodedError.unscramble((Object) ""));
		openButton.active = false;
		moveButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		selectNoneButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		leftButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		printButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		epsilonButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		previousButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				project.previousAction,CodedError.unscramble((Object) ""));
		previousButton.active = false;
		previousButton.setEnabled(false);
		infoButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		stopButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		stopButton.active = false;
		centerButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		centerButton.active = false;
		labelButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		clearButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		cancelButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		cancelButton.active = false;
		removeButton = new FileAction(L10n.get(ConfigBlock.unscramble(""))+"",
				CodedError.unscramble((Object) ""));
		removeButton.active = false;
		copyButton = new FileAction(L10n.get(ConfigBlock.unscramble(""))+"",
				CodedError.unscramble((Object) ""));
		copyButton.active = false;
		backButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				project.backAction,CodedError.unscramble((Object) ""));
		backButton.active = false;
		renameButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		betaButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		linkButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				project.helpAction,CodedError.unscramble((Object) ""));
		replaceButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		zoomOutButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		scanButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		playButton = new FileAction(L10n.get(ConfigBlock.unscramble(""))+"",
				CodedError.unscramble((Object) ""));
		colorButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		nextButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		editButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				project.editAction,CodedError.unscramble((Object) ""));
		saveButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		zoomInButton = new FileAction(L10n.get(ConfigBlock.unscramble(""))+"",
				CodedError.unscramble((Object) ""));
	    toggleButton = new FileAction("", project.fileAction, ConfigBlock.unscramble(""));
	    redoButton = new FileAction("", project.redoAction, CodedError.unscramble((Object) ""));
		fitButton = new FileAction(L10n.get(ConfigBlock.unscramble(""))+"",
				CodedError.unscramble((Object) ""));
		iconButton = new FileAction(L10n.get(ConfigBlock.unscramble("")),
				project.icon.getImage(),CodedError.unscramble((Object) ""));
				iconButton.active = false;
	}
}
