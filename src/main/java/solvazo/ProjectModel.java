package solvazo;

import javax.swing.Action;

/**
 * The actions of the main window that panels enable and disable; each is
 * set by the part of the window that provides it.
 */
public class ProjectModel {

	/**
	 * Every field starts null and is assigned from outside. Enabling or disabling one before its
	 * provider sets it throws a NullPointerException.
	 */
	public Action slider;

	/**
	 * The fields are public and not final, so a new assignment reaches only code that reads the
	 * field afterwards.
	 */
	public Action selectionAction;

	/** enabled while the photos can be edited */
	public Action infoAction;

	public Action exportButton;

	public Action deleteAction;

	public Action refreshAction;

	// the commands the tool panels, menus and jobs of the window use

	public Action exportItem;

	public Action resetItem;

	public Action applyAction;

	public Action exportAction;

	public Action sliderAction;

	public Action runningAction;

	public Action saveAction;

	public Action leftPanel;

	public Action modeLabel;

	public Action undoAction;

	public Action redoAction;

	public Action stopAction;

	public Action playAction;

	public Action firstAction;

	public Action secondAction;

	public Action thirdAction;

	public Action fourthAction;

	public Action fifthAction;

	public Action sixthAction;

	public Action seventhAction;

	public Action iconToggleAction;

	public Action iconButtonAction;

	public Action textToggleAction;

	public Action secondaryAction;

	public Action controller;

	public Action topRowAction;

	public Action secondRowFirstAction;

	public Action secondRowSecondAction;

	public Action modeAction;

	public Action deselectAction;

	public Action autoAction;

	public Action manualAction;

	public Action cacheAction;

	public Action firstToolAction;

	public Action secondToolAction;

	public Action rolloverAction;

	public Action lockAction;
}
