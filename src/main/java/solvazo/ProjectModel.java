package solvazo;

import javax.swing.Action;

/**
 * The actions of the main window that panels enable and disable; each is
 * set by the part of the window that provides it.
 */
public class ProjectModel {

	public Action slider;

	public Action selectionAction;

	/** enabled while the photos can be edited */
	public Action infoAction;

	public Action exportButton;

	public Action deleteAction;

	public Action refreshAction;
}
