/*
 * Copies the whole content of one text area to the clipboard when triggered; selecting everything
 * first makes copy take all the text rather than the current selection, and the full selection
 * stays in place afterwards.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

class CopyTextAction implements ActionListener {
    final JTextArea area;

    final MainFrame mainWindow;

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        area.selectAll();
        area.copy();
    }

    CopyTextAction(MainFrame mainwindow, JTextArea jtextarea) {
       this.mainWindow = mainwindow;
        area = jtextarea;
    }
}
