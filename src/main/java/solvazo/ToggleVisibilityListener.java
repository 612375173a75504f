/*
 * Toggles the owner's progress dialog between shown and hidden, creating the dialog on first use
 * so the visibility check always has a dialog to test.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleVisibilityListener implements ActionListener {
    final MainFrame owner;

    @Override
    public void actionPerformed(final ActionEvent e) {
        if (owner.progressDialog == null) {
            owner.createProgressDialog();
        }
        if (owner.progressDialog.isVisible()) {
            owner.hideProgressDialog();
        } else {
            owner.showProgressDialog();
        }
    }

    ToggleVisibilityListener(MainFrame owner) {
        this.owner = owner;
    }
}
