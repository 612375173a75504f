/*
 * Runs an external tool over the raw files of the selected photos in batches, inside a background
 * task. The tool's standard output is logged as info and its error output as errors, and progress
 * is reported once per photo. After all photos are handled, the list is reloaded into the host
 * frame and its changes are applied. If the thread is interrupted, the task returns early and
 * skips that reload. When the task finishes, done turns the preview off.
 */
package solvazo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import solvazo.photo.PhotoList;
import solvazo.photo.Preview;
import unnamed.BackgroundTask;
import unnamed.StringDecoder;
import unnamed.TextDecoder;

class ExternalRenderTask extends BackgroundTask<String, Void> {

    final MainFrame host;
    final String args;
    final boolean isBatchRender;
    /**
     * With this value of 10, a run of 25 photos starts the tool at i=10 with 11 files, at i=20
     * with 10 files and at i=24 with the last 4.
     */
    final int batchSize = 10;

    @Override
    protected String doInBackground() {
        String temp_args = args;
        String useSwitch = "";
        if (args.startsWith("")) {
            useSwitch = "";
            temp_args = temp_args.substring(1);
        }

        MainFrame.logger.debug(useSwitch + temp_args);

        Vector<File> rawFiles = new Vector<>();

        PhotoList list = host.mainApp.getSelectedPhotos();
        String toolPath = SolvaZoMain.getFilePath();
        Process p = null;
        for (int i = 0; i < list.size(); i++) {
            // Checked before each photo, so an interrupt stops the loop before that photo is
            // queued or any later batch runs.
            if (Thread.currentThread().isInterrupted()) return StringDecoder.decode("");

            Preview prev = list.get(i);
            rawFiles.add(prev.getRawFile());

            // run the tool once per batch of files and once more for the last files
            if ((i > 0 && i % batchSize == 0) || i == list.size() - 1) {
                Vector<String> cmd = new Vector<>();
                cmd.add(toolPath);
                cmd.add(useSwitch + "" + temp_args);

                if (isBatchRender) cmd.add(TextDecoder.decode(""));


                for (int k = 0; k < rawFiles.size(); k++) cmd.add(rawFiles.get(k).getPath());

                try {
                    ProcessBuilder pb = new ProcessBuilder(cmd);
                    // Standard output is read to its end before error output; each process is then
                    // waited for before the next batch begins.
                    p = pb.start();
                    BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
                    BufferedReader err = new BufferedReader(new InputStreamReader(p.getErrorStream()));
                    String msg = null;
                    while ((msg = in.readLine()) != null) {
                        MainFrame.logger.info(msg);
                    }
                    while ((msg = err.readLine()) != null) {
                        MainFrame.logger.error(msg);
                    }
                } catch (IOException e1) {
                    MainFrame.logger.error(StringDecoder.decode(""), e1);
                }
                try {
                    if (p != null) p.waitFor();
                } catch (InterruptedException e1) {
                    // Do nothing here
                }
                // Starts a fresh list so the next batch holds only the files queued after this
                // run.
                rawFiles = new Vector<>();
            }
            prev.setExtraText((String) null);
            MainFrame.showProgress(TextDecoder.decode(""), Messages.getString2(StringDecoder.decode("")), i, list.size());
        }
        // Sends empty text and zero counts once the loop is over.
        MainFrame.showProgress(TextDecoder.decode(""), "", 0, 0);

        host.loadPhotos(list);
        host.mainApp.applyChanges(list);
        host.onCheckboxChanged();

        return StringDecoder.decode("");
    }

    @Override
    protected void done() {
        host.setPreviewEnabled(false);
    }

    /**
     * The message and animation flag are passed straight to BackgroundTask.
     */
    ExternalRenderTask(MainFrame host, String message, boolean animation, String args, boolean isBatchRender) {
        super(message, animation);
        this.host = host;
        this.args = args;
        this.isBatchRender = isBatchRender;
    }
}
