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
            owner.isPlaying = true;
            owner.setControlsEnabled(false);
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
                SwingUtilities.invokeAndWait(r);
            } catch (java.lang.InterruptedException e) {
                return FormatReader.decode("");
            }
            owner.mainApp.updateAngleGraph();

            final boolean photosEmpty = owner.getPhotos().hasHistogram();
            if (!photosEmpty) {
                owner.getPhotos().getHistogramMean2().setValue(-1);
            } else {
                final boolean photosVisible = owner.getPhotos().isEnabled();
                owner.getPhotos().getHistogramMean2().setValue(photosVisible ? 1 : 0);
            }

            final boolean redOrange = owner.getPhotos().isHighlighted();
            owner.getPhotos().getHistogramMean2().setOption(redOrange ? 1 : 0);
            if (SolvaZoMain.showPreviewPanel) {
                owner.photoPanel.setVisible(owner.photoList.size() > 0);
                owner.photoPanel.repaint();
            }

            if (owner.photoList.size() > 0) {
                owner.prepareDisplay();
                owner.displayPhotos(owner.photoList);
                if (owner.getSelectedTabIndex() != 4) {
                    if (owner.photoList.isRendering() || owner.photoList.isExporting()) {
                        owner.setPanelMode(1);
                    } else {
                        owner.setPanelMode(2);
                    }
                }
                if (owner.photoList.needsRepair()) {
                    MainFrame.logger.info(FlagSet.decode(""));
                    owner.photoList.repair();
                    owner.updateState();
                }
                if (owner.photoList.isManualOrder()) {
                    MainFrame.logger.debug(FormatReader.decode(""));
                    if (owner.autoAdvance.isSelected()) {
                        MainFrame.logger.debug(FlagSet.decode(""));
                        owner.autoAdvance.setSelected(false);
                    }
                } else {
                    MainFrame.logger.debug(FormatReader.decode(""));
                    if (!owner.autoAdvance.isSelected()) {
                        owner.autoAdvance.setSelected(true);
                        MainFrame.logger.debug(FlagSet.decode(""));
                    }
                }
                owner.applyAutoAdvance(owner.autoAdvance.isSelected());
                owner.updateLabels();
                owner.updateButtons();
                owner.setControlsEnabled(true);
            } else {
                owner.setControlsEnabled(false);
            }
            owner.updateLayout();
            owner.repaint();
        } catch (Throwable t) {
            MainFrame.logger.error(FormatReader.decode(""),t);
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
        owner.autoAdvance.setEnabled(owner.photoList != null && owner.photoList.size() > 0);
        owner.actions.applyAction.setEnabled(owner.photoList != null && owner.photoList.size() > 0);
        owner.actions.exportAction.setEnabled(owner.photoList != null && owner.photoList.size() > 0 && SolvaZoMain.exportSettings.getPresetCount() > 0);
        owner.actions.deleteAction.setEnabled(owner.photoList != null && owner.photoList.size() > 0);
        owner.updateState();
        owner.updateToolbar();
        owner.mainApp.applyPhotoList(owner.photoList);
        owner.getPhotos().notifyChanged();
        owner.isPlaying = false;
        owner.getTableModel().fireTableRowsUpdated(0, 0);
    }
}
