/*
 * Rebuilds the owner's timelapse state in a background task. First it marks the owner busy,
 * disables commands and controls, and runs a reset on the Swing thread. It then normalizes
 * rotations and writes derived settings. If photos are present, it updates the view mode, sort
 * order and auto-advance, and re-enables commands. When the task finishes, the controls are
 * re-enabled according to the photo list and the busy flag is cleared.
 */
package solvazo;

import javax.swing.SwingUtilities;

import unnamed.FlagSet;
import unnamed.BackgroundTask;
import unnamed.FormatReader;

class TimelapseReloadWorker extends BackgroundTask<String, Void> {
    final MainFrame owner;
    final boolean flag;

    @Override
    public String doInBackground() {
        try {
            // busy2 stays true until done clears it, covering the whole background run, including
            // early returns.
            owner.busy2 = true;
            CommandAction.setAllEnabled(false);
            owner.playToggle.setEnabled(false);
            owner.autoAdvance.setEnabled(false);
            owner.actions.applyAction.setEnabled(false);
            owner.actions.exportAction.setEnabled(false);
            owner.actions.deleteAction.setEnabled(false);
            owner.actions.infoAction.setEnabled(false);
            owner.actions.sliderAction.setEnabled(false);
            owner.actions.runningAction.setEnabled(false);
            owner.deleteButton.setIcon(owner.iconSet2.busyIcon);
            try {
                final Runnable r = new ResetRunnable(this);
                // invokeAndWait blocks until ResetRunnable has finished on the Swing thread, so
                // the steps below see the reset state. Failures other than interruption reach the
                // outer catch.
                SwingUtilities.invokeAndWait(r);
            } catch (java.lang.InterruptedException e) {
                // An interruption skips all remaining steps; done still handles re-enabling.
                return FormatReader.unscrambleText("");
            }
            owner.mainApp.normalizeRotations();

            // When hasMeans is false, the setting gets -1. When it is true, the setting gets 1 or
            // 0 from isEditable, giving three possible values.
            final boolean photosEmpty = owner.getPhotos().hasMeans();
            if (!photosEmpty) {
                owner.getPhotos().getSettings().setValue(-1);
            } else {
                final boolean photosVisible = owner.getPhotos().isEditable();
                owner.getPhotos().getSettings().setValue(photosVisible ? 1 : 0);
            }

            final boolean redOrange = owner.getPhotos().hasWarning();
            // The option is 1 when the photos report a warning and 0 otherwise.
            owner.getPhotos().getSettings().setOption(redOrange ? 1 : 0);
            if (SolvaZoMain.showPreview) {
                // When previews are on, the catalog is visible only while the list has photos.
                owner.photoCatalog.setVisible(owner.photoList.size() > 0);
                owner.photoCatalog.repaint();
            }

            if (owner.photoList.size() > 0) {
                owner.syncControls();
                owner.updatePhotos(false, true, owner.photoList);
                // With tab index 4 selected, the view mode is left as it is.
                if (owner.getSelectedTabIndex() != 4) {
                    // Rendering or needing confirmation selects view mode 1; all other cases
                    // select mode 2.
                    if (owner.photoList.isRendering() || owner.photoList.needsConfirm()) {
                        owner.photoCatalog.setViewMode(1);
                    } else {
                        owner.photoCatalog.setViewMode(2);
                    }
                }
                // Mirrored lists are re-sorted by name and the state is refreshed.
                if (owner.photoList.isMirrored()) {
                    MainFrame.logger.info(FlagSet.decode(""));
                    owner.photoList.sortByName();
                    owner.updateState();
                }
                // Auto-advance is forced off for a manually ordered list and on otherwise. The
                // second log line is written only when the checkbox actually changes.
                if (owner.photoList.isManualOrder()) {
                    MainFrame.logger.debug(FormatReader.unscrambleText(""));
                    if (owner.autoAdvance.isSelected()) {
                        MainFrame.logger.debug(FlagSet.decode(""));
                        owner.autoAdvance.setSelected(false);
                    }
                } else {
                    MainFrame.logger.debug(FormatReader.unscrambleText(""));
                    if (!owner.autoAdvance.isSelected()) {
                        owner.autoAdvance.setSelected(true);
                        MainFrame.logger.debug(FlagSet.decode(""));
                    }
                }
                // Preview follows the final auto-advance value chosen above.
                owner.setPreviewEnabled(owner.autoAdvance.isSelected());
                owner.updateLabels();
                owner.updateButtons();
                CommandAction.setAllEnabled(true);
            } else {
                // With no photos, commands stay disabled.
                CommandAction.setAllEnabled(false);
            }
            owner.updateLayout();
            owner.repaint();
        } catch (Throwable t) {
            MainFrame.logger.error(FormatReader.unscrambleText(""),t);
        }
        return null;
    }

    TimelapseReloadWorker(MainFrame owner, final String description, final boolean useThreadPool, final boolean flag) {
        super(description, useThreadPool);
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    protected void done() {
        owner.playToggle.setEnabled(true);
        owner.updateRunState(flag);
        // Each action is enabled only when the photo list exists and is non-empty.
        owner.autoAdvance.setEnabled(owner.photoList != null && owner.photoList.size() > 0);
        owner.actions.applyAction.setEnabled(owner.photoList != null && owner.photoList.size() > 0);
        // Export also needs at least one preset name.
        owner.actions.exportAction.setEnabled(owner.photoList != null && owner.photoList.size() > 0 && owner.mainApp.getPresetNames().size() > 0);
        owner.actions.deleteAction.setEnabled(owner.photoList != null && owner.photoList.size() > 0);
        owner.updateState();
        owner.updateToolbar();
        owner.mainApp.applyChanges(owner.photoList);
        owner.getPhotos().getRowState().setValue(owner.getPhotos().isAllSelected() ? 1 : 0);
        // Clearing busy2 here pairs with setting it at the start of doInBackground.
        owner.busy2 = false;
        owner.getToolPanel().fireTableRowsUpdated(0, 0);
    }
}
