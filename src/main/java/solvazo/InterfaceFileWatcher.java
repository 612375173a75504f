/*
 * Polls every two seconds for a request file named LRTInterface.txt in the user's default
 * directory, or in its Documents subfolder unless documents are disabled. Lines without the marker
 * prefix are split into a directory, an options string and a start flag, and each existing
 * directory is passed to the navigator's renderDefault. A marker line must contain the host's
 * interface tag; if it does not, reading stops and an error dialog is shown. The file is deleted
 * after reading, so each request is handled once. The loop never exits.
 */
package solvazo;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JFileChooser;

import unnamed.MessageDecoder;
import unnamed.StringSplitter;
import unnamed.Vector4;

class InterfaceFileWatcher extends Thread{

    final MainFrame host;

    @Override
    public void run() {
        while(true){
            // The path is rebuilt on every pass, so a change to the documents setting applies at
            // the next poll.
            File file = new File(defaultDirectory+(SolvaZoMain.isDocumentsDisabled()?"":File.separator+"Documents")+File.separator+"SolvaZo"+File.separator+"LRTInterface.txt");
            if(file.exists()){
                MainFrame.logger.debug(MessageDecoder.decode(""));
                    try {
                        FileInputStream fstream = new FileInputStream(file);
                        DataInputStream in = new DataInputStream(fstream);
                        BufferedReader br = new BufferedReader(new InputStreamReader(in));
                        String strLine;
                        boolean hadError = false;
                        while ((strLine = br.readLine()) != null) {
                            boolean nostart = false;
                            // Marker lines are header checks rather than render requests.
                            if (!strLine.startsWith(Vector4.decodeString(""))) {
                                String[] parts = StringSplitter.tokenize(strLine,MessageDecoder.decode(""));
                                // Lines with fewer than three fields are skipped without any log
                                // entry.
                                if (parts.length < 3) continue;
                                String options = parts[1];
                                // The third field only sets nostart when it equals the decoded
                                // value; any other value leaves the render started.
                                if (parts[2].equals(Vector4.decodeString(""))) nostart = true;

                                File directory = new File(parts[0]);
                                if (!directory.exists() || !directory.isDirectory()) {
                                    MainFrame.logger.debug("Got wrong or non existing directory from Lightroom: " + directory.getPath());
                                    continue;
                                }
                                MainFrame.logger.debug("Launching render Task: " + directory.getPath());
                                // replaceAll treats its first argument as a regular expression.
                                options = options.replaceAll(MessageDecoder.decode(""), Vector4.decodeString(""));
                                host.navigator.renderDefault(directory, nostart, false, options);
                            } else {
                                // A tag mismatch ends reading at once, so request lines after that
                                // header are dropped when the file is deleted.
                                if (!strLine.contains("" + host.mainApp.interfaceTag)) {
                                    hadError = true;
                                    break;
                                }

                            }
                        }
                        br.close();
                        in.close();
                        fstream.close();
                        // An IOException before this point skips the delete, so the file is read
                        // again on the next poll.
                        file.delete();
                        if(hadError) host.showErrorMessage(Messages.getString2(MessageDecoder.decode("")),Messages.getString2(Vector4.decodeString("")));
                    } catch (IOException e) {
                        MainFrame.logger.error("Error reading interface file: " + e.getMessage());
                    }
            }
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                // An interrupt is only logged; the loop keeps running.
                MainFrame.logger.info(MessageDecoder.decode(""));
            }
        }
    }

    /**
     * Resolved once when the watcher is constructed, through the platform file-system view's
     * default directory.
     */
    final String defaultDirectory = new JFileChooser().getFileSystemView().getDefaultDirectory().toString();

    public InterfaceFileWatcher(MainFrame host) {
        this.host = host;
    }
}
