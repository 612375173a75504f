/*
 * Fetches the latest versions in the background and then, on the Swing event thread, compares the
 * installed converter version with the latest one from the config. If either version fails to
 * parse, an error is logged. If the latest is newer, an UpdateDialog is shown, and a result of 1
 * leads to openExternal. initialize2 runs after the check in every case.
 */
package solvazo;

import javax.swing.SwingWorker;

import unnamed.TextCodec;
import unnamed.UpdateDialog;
import unnamed.LabelText;

class VersionCheckWorker extends SwingWorker<String, Void> {
    final MainFrame owner;

    @Override
    protected void done() {
        // If no installed version is known, the comparison and dialog are skipped entirely.
        if (SolvaZoMain.installedDngVersion != null) {
            final long currentVersion = owner.parseVersion(SolvaZoMain.installedDngVersion);
            final long latestVersion = owner.parseVersion(owner.mainApp.getConfig().getVersion());
            // parseVersion returns a negative value on failure, so a single unparsable version
            // stops the comparison. For example, a current value of -1 logs an error and shows no
            // dialog.
            if (currentVersion < 0 || latestVersion < 0) {
                MainFrame.logger.error(LabelText.decode(""));
            } else {
                MainFrame.logger.debug("Latest Version of Adobe DNG Converter: " + owner.mainApp.getConfig().getVersion() + "" + latestVersion + ") Installed Version: " + SolvaZoMain.installedDngVersion + "" + currentVersion + "");
                // Only a strictly newer latest version prompts; equal values do nothing.
                if (latestVersion > currentVersion) {
                    MainFrame.logger.debug(TextCodec.decode(""));
                    final UpdateDialog s = new UpdateDialog(owner, "<html>Version <b style=\"color:#14A9FF;\">" + owner.mainApp.getConfig().getVersion() + "" + Messages.getString2(LabelText.decode("")), "<html><p><strong>" + Messages.getString2(TextCodec.decode("")) + "</strong></p><p>" + Messages.getString2(LabelText.decode("")) + "<br /><a style=\"color:#C0FF6A;\" href=\"https://downloads.example/install\">https://downloads.example/install</a></p></html>", Messages.getString2(TextCodec.decode("")));
                    s.setVisible(true);
                    if (s.getResult() == 1) {
                        owner.openExternal(LabelText.decode(""));
                    }
                }
            }
        }
        // Runs whether or not a version was known or parsed. done never calls get(), so a failure
        // in the background fetch does not stop this step.
        SolvaZoMain.getInstance().initialize2();
    }

    @Override
    protected String doInBackground() {
        owner.fetchLatestVersions();
        return TextCodec.decode("");
    }

    VersionCheckWorker(MainFrame owner) {
        super();
        this.owner = owner;
    }
}
