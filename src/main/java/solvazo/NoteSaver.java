/*
 * Opens a URL from a decoded target, the prefix followed by a random tag, and the text area's
 * contents; any failure is only logged at debug level.
 */
package solvazo;

import com.drew.imaging.png.PngChunk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

import unnamed.Names;

class NoteSaver implements ActionListener {

    final MainFrame window;

    final String prefix;

    final JTextArea textArea;

    NoteSaver(MainFrame window, String prefix, JTextArea textArea) {
        this.window = window;
        this.prefix = prefix;
        this.textArea = textArea;
    }

    public void actionPerformed(ActionEvent evt) {
        // Math.random stays below 1, so the tag runs from 0 to FFFE in unpadded uppercase hex;
        // 43690.7 truncates to AAAA.
        double d = Math.random() * 0xFFFF;
        String s = Long.toHexString((long)d).toUpperCase();

        try {
            MainFrame.openUrl(Names.decode(""), prefix + " " + s, textArea.getText());
        } catch (Exception ex) {
            MainFrame.logger.debug(PngChunk.F(""), ex);
        }
    }
}
