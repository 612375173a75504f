/*
 * Creates the application's command actions up front and exposes them as public fields; the
 * constructor is all the class does. Each action takes its text from Messages.getString2 applied
 * to a ConfigBlock.unscramble result, plus a value from CodedError.unscramble. Some actions also
 * get an image from the IconLoader passed in. After creation, some actions have followsGlobalState
 * cleared, and a subset of those is also disabled.
 */
package solvazo;

import unnamed.CodedError;
import unnamed.ConfigBlock;

public class SidePanel {

	/**
	 * The fields are public and not final, so any code holding the SidePanel can read or replace
	 * an action. The constructor fills them in its own order, not in the order declared here.
	 */
	public CommandAction fileButton;
	public CommandAction folderButton;
	public CommandAction importButton;
	public CommandAction exportButton;
	public CommandAction printButton;
	public CommandAction closeButton;
	public CommandAction cancelButton;
	public CommandAction okButton;
	public CommandAction nextButton;
	public CommandAction previousButton;
	/**
	 * Created in its declaration, so it runs as a field initializer right after super() and before
	 * any assignment in the constructor body. It takes no image.
	 */
	public CommandAction helpButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")), 
			            CodedError.unscramble((Object) ""));
	public CommandAction optionsButton;
	public CommandAction playButton;
	public CommandAction pauseButton;
	public CommandAction stopButton;
	public CommandAction firstButton;
	public CommandAction lastButton;
	public CommandAction zoomInButton;
	public CommandAction zoomOutButton;
	public CommandAction fitButton;
	public CommandAction resetButton;
	public CommandAction refreshButton;
	public CommandAction selectAllButton;
	public CommandAction selectNoneButton;
	public CommandAction removeButton;
	public CommandAction renameButton;
	public CommandAction copyButton;
	public CommandAction moveButton;
	public CommandAction sortButton;
	public CommandAction filterButton;
	public CommandAction colorButton;
	public CommandAction labelButton;
	public CommandAction infoButton;
	public CommandAction undoButton;
	public CommandAction redoButton;
	public CommandAction homeButton;
	public CommandAction editButton;
	public CommandAction addButton;
	public CommandAction upButton;
	public CommandAction downButton;
	public CommandAction mainButton;
	public CommandAction toggleButton;
	public CommandAction sideButton;
	public CommandAction topButton;
	public CommandAction bottomButton;
	public CommandAction leftButton;
	public CommandAction rightButton;
	public CommandAction centerButton;
	public CommandAction alphaButton;
	public CommandAction betaButton;
	public CommandAction gammaButton;
	public CommandAction deltaButton;
	public CommandAction epsilonButton;
	public CommandAction iconButton;
	public CommandAction boldButton;
	public CommandAction italicButton;
	public CommandAction underlineButton;
	public CommandAction strikeButton;
	public CommandAction linkButton;
	public CommandAction shareButton;
	public CommandAction saveButton;
	public CommandAction loadButton;
	public CommandAction openButton;
	public CommandAction closeAllButton;
	public CommandAction cutButton;
	public CommandAction pasteButton;
	public CommandAction findButton;
	public CommandAction replaceButton;
	public CommandAction infoPanelButton;
	public CommandAction selectButton;
	public CommandAction clearButton;
	public CommandAction scanButton;
	public CommandAction startButton;
	public CommandAction backButton;
	
	/**
	 * project must not be null. Its image fields are read from the first assignment on, so a null
	 * project throws NullPointerException at mainButton, after helpButton exists but before any
	 * other action is built.
	 */
	public SidePanel(final IconLoader project) {
		
		super();
		// mainButton and topButton are given the same image24Px01 object, so they show one shared
		// image; startButton and filterButton share image24Px05 the same way.
		mainButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble(""))
				,project.image24Px01,CodedError.unscramble((Object) "")); 
		topButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble(""))
				,project.image24Px01,CodedError.unscramble((Object) "")); 
		// loadButton starts the pattern: create the action, clear followsGlobalState, then
		// setEnabled(false). homeButton, boldButton, cutButton, firstButton and previousButton
		// repeat it, so these six actions all start disabled with the flag cleared.
		loadButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),CodedError.unscramble((Object) ""));
		loadButton.followsGlobalState = false;
		loadButton.setEnabled(false);
		homeButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				project.image24Px03,CodedError.unscramble((Object) ""));
		homeButton.followsGlobalState = false;
		homeButton.setEnabled(false);
		startButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				project.image24Px05,CodedError.unscramble((Object) ""));
		boldButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				project.image24Px07,CodedError.unscramble((Object) ""));
		boldButton.followsGlobalState = false;
		boldButton.setEnabled(false);
		findButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		importButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		pauseButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		// bottomButton and linkButton share the same image24Px09 object.
		bottomButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				project.image24Px09,CodedError.unscramble((Object) ""));
	    // cutButton and firstButton share image24Px11 and both go through the disable pattern.
	    cutButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
	    		project.image24Px11,CodedError.unscramble((Object) ""));
	    cutButton.followsGlobalState = false;
	    cutButton.setEnabled(false);
	    firstButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
	    		project.image24Px11,CodedError.unscramble((Object) ""));
	    firstButton.followsGlobalState = false;
	    firstButton.setEnabled(false);
	    filterButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
	    		project.image24Px05,CodedError.unscramble((Object) ""));
	    strikeButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
	    		CodedError.unscramble((Object) ""));
	    closeButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
	    		CodedError.unscramble((Object) ""));
		addButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		downButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		gammaButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		// The appended empty string leaves a non-null label unchanged but turns a null from
		// getString2 into the text "null". italicButton, sortButton, undoButton, exportButton,
		// lastButton, openButton, removeButton, copyButton, playButton, zoomInButton and fitButton
		// use the same suffix; the other Messages labels are passed on as returned.
		fileButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble(""))+""
				,CodedError.unscramble((Object) ""));
		// fileButton clears followsGlobalState but is not disabled here. openButton, stopButton,
		// centerButton, cancelButton, removeButton, copyButton, backButton and iconButton get the
		// same single step.
		fileButton.followsGlobalState = false;
		selectAllButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		infoPanelButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
    	pasteButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
    			CodedError.unscramble((Object) ""));
    	closeAllButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
    			CodedError.unscramble((Object) ""));
    	selectButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
    			CodedError.unscramble((Object) ""));
    	italicButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble(""))+"",
    			CodedError.unscramble((Object) ""));
    	sortButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble(""))+"",
    			CodedError.unscramble((Object) ""));
    	undoButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble(""))+"",
    			CodedError.unscramble((Object) ""));
    	refreshButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
    			CodedError.unscramble((Object) ""));
		upButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		rightButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		exportButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble(""))+"",
				CodedError.unscramble((Object) ""));
		lastButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble(""))+"",
				CodedError.unscramble((Object) ""));
		deltaButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		folderButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		okButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		resetButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		shareButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		optionsButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		underlineButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		openButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble(""))+"",
				CodedError.unscramble((Object) ""));
		openButton.followsGlobalState = false;
		moveButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		selectNoneButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		leftButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		printButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		epsilonButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		// previousButton uses image24Px13 and is the last action to get the full disable pattern.
		previousButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				project.image24Px13,CodedError.unscramble((Object) ""));
		previousButton.followsGlobalState = false;
		previousButton.setEnabled(false);
		infoButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		stopButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		stopButton.followsGlobalState = false;
		centerButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		centerButton.followsGlobalState = false;
		labelButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		clearButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		cancelButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		cancelButton.followsGlobalState = false;
		removeButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble(""))+"",
				CodedError.unscramble((Object) ""));
		removeButton.followsGlobalState = false;
		copyButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble(""))+"",
				CodedError.unscramble((Object) ""));
		copyButton.followsGlobalState = false;
		backButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				project.image24Px15,CodedError.unscramble((Object) ""));
		backButton.followsGlobalState = false;
		renameButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		betaButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		linkButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				project.image24Px09,CodedError.unscramble((Object) ""));
		replaceButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		zoomOutButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		scanButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		playButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble(""))+"",
				CodedError.unscramble((Object) ""));
		colorButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		nextButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		editButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				project.image24Px20,CodedError.unscramble((Object) ""));
		saveButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				CodedError.unscramble((Object) ""));
		zoomInButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble(""))+"",
				CodedError.unscramble((Object) ""));
	    // toggleButton has an empty literal label with no Messages lookup and an image from
	    // image20Px02. It is the only action whose last value comes from ConfigBlock.unscramble
	    // instead of CodedError.unscramble.
	    toggleButton = new CommandAction("", project.image20Px02, ConfigBlock.unscramble(""));
	    // redoButton also has an empty literal label and carries image24Px06Alt, with its last
	    // value from CodedError.unscramble as usual.
	    redoButton = new CommandAction("", project.image24Px06Alt, CodedError.unscramble((Object) ""));
		fitButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble(""))+"",
				CodedError.unscramble((Object) ""));
		// icon20Px01 is passed through getImage(), so it is an icon object holding an Image, while
		// every other image field is handed over as it is.
		iconButton = new CommandAction(Messages.getString2(ConfigBlock.unscramble("")),
				project.icon20Px01.getImage(),CodedError.unscramble((Object) ""));
				iconButton.followsGlobalState = false;
	}
}
