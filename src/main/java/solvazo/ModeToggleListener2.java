/*
 * Switches the owner between locked and unlocked mode when the lock toggle changes. A lock request
 * is refused with an error if the external tool is not ready, or if photos are loaded while the
 * owner is busy. An accepted lock either hands processing to a ProcessingWorker on the task queue,
 * when the photos need confirmation, or selects every lock control at once. In both cases,
 * applyMode then sets the labels and the lockedMode flag.
 */
package solvazo;

import com.twelvemonkeys.util.service.ServiceConfigurationError;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import unnamed.BackgroundTask;
import unnamed.ModeText;

class ModeToggleListener2 implements ItemListener {
    final MainFrame owner;

    /**
     * Sets the info text for the new mode, empties three count labels and shows them only while
     * locked. It then stores the mode and clears the busy flag set when locking began.
     */
    final void applyMode(boolean enabled) {
        owner.infoLabel.setText(enabled ? Messages.getString2(ServiceConfigurationError.F("")) : Messages.getString2(ModeText.decode("")));
        owner.countLabel2.setText("");
        owner.countLabel2.setVisible(enabled);
        owner.completedLabel.setText("");
        owner.completedLabel.setVisible(enabled);
        owner.countLabel.setText("");
        owner.countLabel.setVisible(enabled);
        owner.clearStatus();
        owner.lockedMode = enabled;
        // The busy flag raised before locking is cleared here, whether applyMode is called
        // directly or from ProcessingWorker.done.
        owner.setLockBusy(false);
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // nothing to do when the toggle already matches the current lock state
        final boolean locked = owner.lockToggle.isSelected();
        // Events that do not change the lock state are ignored, including those caused by the
        // listener setting the controls itself.
        if (locked == owner.isLocked()) return;

        if (locked) {
            if (!SolvaZoMain.isExternalToolReady()) {
                // One of two strings is chosen by operating system, and it is inserted twice into
                // the error text.
                final String quote = SolvaZoMain.isWindowsOs() ? ServiceConfigurationError.F("") : ModeText.decode("");
                owner.showError(Messages.getString2(ServiceConfigurationError.F("")), Messages.getString2(ModeText.decode("")) + "" + quote + "" + quote + "" + Messages.getString2(ServiceConfigurationError.F("")));
                // A refused lock disables locking and deselects the panel button before returning,
                // so no mode change is applied.
                owner.setLockEnabled(false);
                owner.lockPanel.getLockButton().setSelected(false);
                return;
            } else {
                // Being busy blocks locking only while at least one photo is loaded.
                if (owner.getPhotos().size() > 0 && owner.isBusy()) {
                    owner.showError(Messages.getString2(ModeText.decode("")), Messages.getString2(ServiceConfigurationError.F("")));
                    MainFrame.logger.warn(ModeText.decode(""));
                    owner.setLockEnabled(false);
                    owner.lockPanel.getLockButton().setSelected(false);
                    return;
                }
            }
        } else {
            // When unlocking while not running, the run state is reset first.
            if (!owner.isRunning()) {
                owner.updateRunState(false);
            }
        }

        if (locked) {


            owner.setLockBusy(true);
            owner.prepareLock();

            // Photos that need confirmation give 1; all others give 0.
            final int ret = owner.getPhotos().needsConfirm() ? 1 : 0;

            if (ret == 1) {
                // Processing runs on the shared task queue; the mode is applied later in the
                // worker's done.
                final BackgroundTask task = new ProcessingWorker(this, ServiceConfigurationError.F(""), false, locked);
                MainFrame.taskQueue.submit(task);
            } else if (ret == -1) {
                owner.lockToggle.setSelected(false);
                owner.lockPanel.getLockButton().setSelected(false);
                owner.lockMenu.getLockItem().setSelected(false);
                applyMode(false);
            } else {
                // The toggle, panel button and menu item are all selected, so every lock control
                // shows the new state.
                owner.lockToggle.setSelected(true);
                owner.lockPanel.getLockButton().setSelected(true);
                owner.lockMenu.getLockItem().setSelected(true);
                applyMode(locked);
            }

        } else {
            applyMode(locked);
            owner.lockPanel.getLockButton().setSelected(false);
            owner.lockMenu.getLockItem().setSelected(false);
        }
    }

    ModeToggleListener2(MainFrame owner) {
        this.owner = owner;
    }
}
