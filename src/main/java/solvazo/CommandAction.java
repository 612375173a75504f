/*
 * Routes menu and toolbar commands to the main window, the application and the folder manager.
 * Each action holds a command string, and actionPerformed compares it with decoded key constants
 * in a fixed order, running only the first branch that matches. Both constructors add the new
 * action to a shared static list, which setAllEnabled walks to enable or disable in bulk every
 * action whose followsGlobalState flag is still set. The static window, app and helper references
 * are reloaded from SolvaZoMain at the start of each event, so they stay null until some action
 * has fired.
 */
package solvazo;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import solvazo.photo.PhotoList;
import solvazo.photo.Preview;
import unnamed.CommandKeys;
import unnamed.Labels;
import unnamed.RangeSampler;
import unnamed.BezierPathSampler;
import unnamed.SettingsPanel;

public class CommandAction extends AbstractAction {
    /**
     * Shared by all instances and reassigned on every actionPerformed call.
     */
    private static MainFrame window;
    /**
     * Holds every CommandAction constructed; both constructors add to it and nothing shown removes
     * from it.
     */
    private static Vector allActions = new Vector();
    private static SolvaZoMain app;
    /**
     * Key compared with the decoded constants in actionPerformed to pick the branch to run.
     */
    private String command = "";
    /**
     * When false, setAllEnabled skips this action, so its enabled state is left to be set
     * individually.
     */
    public boolean followsGlobalState = true;
    /**
     * Folder manager used by the save and import branches, reloaded together with window and app.
     */
    private static FolderManager helper;

    // only actions that follow the global state are switched here
    public static void setAllEnabled(boolean b) {
        // Walks the registry in insertion order; an action switched off with setActive(false)
        // keeps whatever enabled state it had.
        for (int i = 0; i < allActions.size(); i++) {
            CommandAction a = (CommandAction)allActions.get(i);
            if (a.followsGlobalState) {
                a.setEnabled(b);
            }
        }
    }

    /**
     * Sets only the flag that setAllEnabled reads; it does not enable or disable the action
     * itself.
     */
    public void setActive(boolean b) {
        followsGlobalState = b;
    }

    /**
     * Wraps the image in an ImageIcon for the action's icon and registers the action so bulk
     * enabling reaches it.
     */
    public CommandAction(String name, Image icon, String command) {
        super(name, new ImageIcon(icon));
        this.command = command;
        allActions.add(this);
    }

    public void actionPerformed(ActionEvent e) {
        // The shared references are read again on each event so the branches below use the current
        // window, application and folder manager.
        app = SolvaZoMain.getInstance();
        window = SolvaZoMain.mainWindow;
        helper = SolvaZoMain.controller;

        // The comparisons run top to bottom, only the first match executes, and a command that
        // matches none does nothing.
        if (command.equals(Labels.decode(""))) {
            // Holding the menu-shortcut key (Ctrl, or Command on macOS) or Shift clears the loaded
            // photos before loading again; a plain trigger loads without clearing.
            int mask = e.getModifiers();
            if ((mask & (Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())) != 0 || (mask & ActionEvent.SHIFT_MASK) != 0) {
                window.getPhotos().reset();
            }
            window.startLoad();
        } else if (command.equals(CommandKeys.decode(""))) {
            // Unlike the branch above, this one clears before loading whatever modifiers are held.
            window.getPhotos().reset();
            window.startLoad();
        } else if (command.equals(Labels.decode(""))) {
            window.showLogDialog();
        } else if (command.equals(CommandKeys.decode(""))) {
            window.showWindow();
        } else if (command.equals(Labels.decode(""))) {
            // Passes the event's own modifier mask on unchanged, whereas the next branch always
            // supplies the toolkit's extended shortcut mask.
            window.runBatch(e.getModifiers());
        } else if (command.equals(CommandKeys.decode(""))) {
            window.runBatch(Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
        } else if (command.equals(Labels.decode(""))) {
        } else if (command.equals(CommandKeys.decode(""))) {
            window.showCaptionDialog();
        } else if (command.equals(Labels.decode(""))) {
            window.clearRatings();
        } else if (command.equals(CommandKeys.decode(""))) {
            window.resetRatings();
        } else if (command.equals(Labels.decode(""))) {
            // Needs the tool panel; with the shortcut key or Shift held the selected photos go to
            // updatePhotos, otherwise to applyRowState.
            if (window.getToolPanel() != null) {
                int mask = e.getModifiers();
                if ((mask & (Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())) != 0 || (mask & ActionEvent.SHIFT_MASK) != 0) {
                    window.updatePhotos(false, app.getSelectedPhotos());
                } else {
                    window.applyRowState(true, app.getSelectedPhotos());
                }
            }
        } else if (command.equals(CommandKeys.decode(""))) {
            window.restartSession();
        } else if (command.equals(Labels.decode(""))) {
        } else if (command.equals(CommandKeys.decode(""))) {
            window.toggleRating(1);
        } else if (command.equals(Labels.decode(""))) {
            window.toggleRating(2);
        } else if (command.equals(CommandKeys.decode(""))) {
            window.toggleRating(3);
        } else if (command.equals(Labels.decode(""))) {
            window.toggleRating(4);
        } else if (command.equals(CommandKeys.decode(""))) {
            window.toggleRating(5);
        } else if (command.equals(Labels.decode(""))) {
            window.toggleRating(0);
        } else if (command.equals(CommandKeys.decode(""))) {

            // Preferred and initial sizes use the same base of 1050 by 600 and the minimum uses
            // 850 by 550, each passed through UiScale with the factors .6 and .4, and the content
            // gets a scaled 10-unit empty border.
            final JDialog d = new JDialog(window, Messages.getString2(Labels.decode("")));
            d.setPreferredSize(new Dimension(UiScale.getInstance().scaleIntBy(1050, .60f), UiScale.getInstance().scaleIntBy(600, .4f)));
            d.setSize(new Dimension(UiScale.getInstance().scaleIntBy(1050, .6f), UiScale.getInstance().scaleIntBy(600, .4f)));
            d.setMinimumSize(new Dimension(UiScale.getInstance().scaleIntBy(850, .60f), UiScale.getInstance().scaleIntBy(550, .4f)));
            ((JPanel) d.getContentPane()).setBorder(BorderFactory.createEmptyBorder(UiScale.getInstance().scaleInt(10), UiScale.getInstance().scaleInt(10), UiScale.getInstance().scaleInt(10), UiScale.getInstance().scaleInt(10)));
            d.getContentPane().add(new SettingsPanel());
            d.setResizable(true);

            // JDialog's owner-and-title constructor makes a modeless dialog, so setVisible returns
            // at once instead of blocking this handler.
            d.setLocationRelativeTo(window);
            d.setVisible(true);

        } else if (command.equals(CommandKeys.decode(""))) {
            // Export runs only when the tool panel exists, handing the selected photos and the
            // window's export dialog to launchTask.
            if (window.getToolPanel() != null) {
                window.launchTask(app.getSelectedPhotos(), window.exportDialog);
            }
        } else if (command.equals(Labels.decode(""))) {
            // getSelectedRow gives -1 when no row is selected, and that value is passed to
            // setCurrentPhoto unchanged.
            int r = window.getPhotoTable().getSelectedRow();
            window.setCurrentPhoto(r);
        } else if (command.equals(CommandKeys.decode(""))) {
            // This branch and the next apply metadata to every selected row and differ only in the
            // boolean flag.
            window.applyMetadataToRows(window.getPhotoTable().getSelectedRows(), false);
        } else if (command.equals(Labels.decode(""))) {
            window.applyMetadataToRows(window.getPhotoTable().getSelectedRows(), true);
        } else if (command.equals(CommandKeys.decode(""))) {
            window.queueSettingsTask();
        } else if (command.equals(Labels.decode(""))) {
            app.applyChanges(SolvaZoMain.getInstance().getSelectedPhotos());
        } else if (command.equals(CommandKeys.decode(""))) {
            window.deleteSelectedPhotos();
        } else if (command.equals(Labels.decode(""))) {
            window.createSequenceFolder();
        } else if (command.equals(CommandKeys.decode(""))) {
            window.showEditDialog(Messages.getString2(Labels.decode("")));
        } else if (command.equals(CommandKeys.decode(""))) {
            window.confirmDelete(false);
        } else if (command.equals(Labels.decode(""))) {
            window.confirmDelete(true);
        } else if (command.equals(CommandKeys.decode(""))) {
            window.showPhotoInfo();
        } else if (command.equals(Labels.decode(""))) {
            window.refreshHeaderRenderers();
        } else if (command.equals(CommandKeys.decode(""))) {
            window.highlightSortColumn();
        } else if (command.equals(Labels.decode(""))) {
            window.applyToRows(window.currentMode, false);
        } else if (command.equals(CommandKeys.decode(""))) {
            window.applyToRows(window.currentMode, true);
        } else if (command.equals(Labels.decode(""))) {
            window.queueIndexTask(window.currentMode);
        } else if (command.equals(CommandKeys.decode(""))) {
            window.loadHelper.setVisible(true);
        } else if (command.equals(Labels.decode(""))) {
            window.showSummary2();
        } else if (command.equals(CommandKeys.decode(""))) {
            window.launchTask(app.getSelectedPhotos(), new RangeSampler());
        } else if (command.equals(Labels.decode(""))) {
            window.launchTask(app.getSelectedPhotos(), new BezierPathSampler());
        } else if (command.equals(CommandKeys.decode(""))) {
            helper.saveProject();
        } else if (command.equals(Labels.decode(""))) {
            helper.importFromChooser();
        } else if (command.equals(CommandKeys.decode(""))) {
            window.getPhotoTable().selectAll();
        } else if (command.equals(Labels.decode(""))) {
            // From a toggle button the first view is chosen only when the button is now selected,
            // so deselecting it does nothing; from any other source it always runs.
            if (e.getSource() instanceof JToggleButton) {
                if (((JToggleButton) e.getSource()).isSelected()) {
                    window.selectFirstView();
                }
            } else {
                window.selectFirstView();
            }
        } else if (command.equals(CommandKeys.decode(""))) {
            window.syncSelectionFromPhotos();
        } else if (command.equals(Labels.decode(""))) {
            window.saveSelection();
        } else if (command.equals(CommandKeys.decode(""))) {
            window.showSettingsDialog();
        } else if (command.equals(Labels.decode(""))) {
            window.showLogDialog();
        } else if (command.equals(CommandKeys.decode(""))) {
            window.selectEveryNth();
        } else if (command.equals(Labels.decode(""))) {
        } else if (command.equals(CommandKeys.decode(""))) {
            window.chooseFolder();
        } else if (command.equals(Labels.decode(""))) {
            window.navigator.renderDefault(null, false, true, window.getCurrentPath());
        } else if (command.equals(CommandKeys.decode(""))) {
            window.showSettingsDialog();
        } else if (command.equals(Labels.decode("")) || command.equals(CommandKeys.decode(""))) {
        } else if (command.equals(Labels.decode("")) || command.equals(CommandKeys.decode(""))) {
        } else if (command.equals(Labels.decode(""))) {
            window.toggleConsole();
        } else if (command.equals(CommandKeys.decode(""))) {
            // Resets the deflicker and smoothing selections, disables and stops playback, enables
            // export only when photos are loaded, then refreshes the view.
            window.deflickerAction.resetSelection();
            window.smoothingAction.resetSelection();
            window.playToggle.setEnabled(false);
            window.setAutoPlay(false);
            window.actions.exportItem.setEnabled(window.getPhotos().isLoaded());
            window.refreshView();
        } else if (command.equals(Labels.decode(""))) {
            // Stops looping, refreshes the photos and redraws the column at the metadata offset
            // plus Preview.frameKey, then disables reset and zeroes the row state.
            window.loopToggle.setSelected(false);
            window.getPhotos().refresh();
            window.getToolPanel().refreshColumn(PhotoTableModel.metaColumnOffset + Preview.frameKey);
            window.syncSelectionToSlider();
            window.actions.resetItem.setEnabled(false);
            window.getPhotos().getRowState().setValue(0);
            window.refreshTreeNode();
        } else if (command.equals(CommandKeys.decode(""))) {
            window.showPreviewDialog();
        } else if (command.equals(Labels.decode(""))) {
            window.showFileTimes();
        } else if (command.equals(CommandKeys.decode("")) || command.equals(Labels.decode(""))) {
        } else if (command.equals(CommandKeys.decode(""))) {
            window.previewSelectedPhoto();
        } else if (command.equals(Labels.decode(""))) {
            // Each selected photo's row is refreshed in order before the whole list goes to the
            // window in a single call.
            PhotoList input = SolvaZoMain.getInstance().getSelectedPhotos();
            // step through every photo of the list once
            for(int i=0; i<input.size(); i++) {
                input.refreshRow(i);
            }
            window.refreshPhotos(input);
        } else if (command.equals(CommandKeys.decode(""))) {
        } else if (command.equals(Labels.decode(""))) {
            PhotoList input = SolvaZoMain.getInstance().getSelectedPhotos();
            MainFrame mainFrame = SolvaZoMain.mainWindow;
            // The current mode is a table column index; subtracting the metadata offset gives the
            // column number refreshColumns receives, so mode 12 with offset 10 becomes 2.
            SolvaZoMain.getInstance().refreshColumns(input, MainFrame.currentMode - PhotoTableModel.metaColumnOffset);
        } else if (command.equals(CommandKeys.decode(""))) {
            window.showPrompt();
        } else if (command.equals(Labels.decode("")) || command.equals(CommandKeys.decode(""))) {
        } else if (command.equals(Labels.decode(""))) {
            window.navigator.startEncoding(window.getPhotos().isLoaded());
        } else if (command.equals(CommandKeys.decode(""))) {
            // The null check comes before isEmpty so a missing path cannot throw; a non-empty path
            // is shown with its parent folder, otherwise the navigator renders its default with no
            // path.
            if (window.getCurrentPath() != null && !window.getCurrentPath().isEmpty()) {
                File currentPathFile = new File(window.getCurrentPath());
                File parent = currentPathFile.getParentFile();
                window.navigator.showOrRender(currentPathFile, false, true, window.getCurrentPath(), parent, false);
            } else {
                window.navigator.renderDefault(null, false, true, null);
            }
        }
    }

    /**
     * Text-only form of the icon constructor; it also registers the action so setAllEnabled covers
     * it.
     */
    public CommandAction(String name, String command) {
        super(name);
        this.command = command;
        allActions.add(this);
    }

}
