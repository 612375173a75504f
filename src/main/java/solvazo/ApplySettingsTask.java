/*
 * Background task that copies a set of photo items into a folder through MainFrame.transferPhotos,
 * using the flags and step it was built with. On success it calls chooseFolder and pauses for one
 * second. On failure it returns a different string. done does not look at the result: it rescans
 * both file choosers, updates the status through showMessageDialog and clears the running flag.
 */
package solvazo;

import java.io.File;
import java.util.Vector;

import unnamed.BackgroundTask;
import unnamed.TextFactory;
import unnamed.Titles;

class ApplySettingsTask extends BackgroundTask<String, Void> {

    final MainFrame frame;
    final boolean flagC;
    final boolean flagD;
    final boolean flagI;
    final boolean flagA;
    final Vector items;
    final File folder;
    final int index;
    final boolean flagB;

    @Override
    protected void done() {
        MainFrame.iconSet.getSourceChooser().rescanCurrentDirectory();
        MainFrame.iconSet.getDestinationChooser().rescanCurrentDirectory();
        MainFrame.showMessageDialog(Titles.decode(""), "", 0, 0);
        MainFrame.iconSet.setRunning(false);
    }

    @Override
    protected String doInBackground() {
        // The flags go in the order A, I, B, D, step, C, as the call lists them; this differs from
        // the order the fields are declared in.
        boolean success = frame.transferPhotos(items, folder, flagA, flagI, flagB, flagD, index, flagC);
        // A failed transfer returns at once, so chooseFolder and the pause are skipped.
        if (!success) {
            return TextFactory.decode("");
        }
        frame.chooseFolder();
        try {
            // The 1000 ms pause swallows interruption, so the success string is returned either
            // way.
            Thread.sleep(1000);
        } catch (InterruptedException ignor) {
        }
        return Titles.decode("");
    }

    ApplySettingsTask(MainFrame a, String title, boolean parentFullscreen, Vector items, File folder, boolean flagA, boolean flagI, boolean flagB, boolean flagD, int step, boolean flagC) {
        super(title, parentFullscreen);
        this.frame = a;
        this.items = items;
        this.folder = folder;
        this.flagA = flagA;
        this.flagI = flagI;
        this.flagB = flagB;
        this.flagD = flagD;
        this.index = step;
        this.flagC = flagC;
    }
}
