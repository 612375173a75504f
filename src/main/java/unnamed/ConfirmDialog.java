/*
 * Background task that disables the owner's start button, loads the folder whose path is typed in
 * the owner's source field, and returns a string from Rational.F; done is empty, so nothing runs
 * on completion.
 */
package unnamed;

import com.twelvemonkeys.imageio.metadata.exif.Rational;

import java.io.File;

public class ConfirmDialog extends BackgroundTask<String, Void> {
    public final ExportDialog owner;

    public ConfirmDialog(ExportDialog owner, String flag, boolean labeled) {
        super(flag, labeled);
        this.owner = owner;
    }

    @Override
    public void done() {
    }

    @Override
    public String doInBackground() {
        this.owner.startButton.setEnabled(false);
        this.owner.loadFolder(new File(this.owner.sourceField.getText()));
        return Rational.F("");
    }
}
