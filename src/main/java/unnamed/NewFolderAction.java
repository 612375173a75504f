/*
 * Asks for a folder name and creates that folder inside the destination chooser's current
 * directory. The dialog stacks a label, a text field and spacing vertically, with listeners
 * attached to the field. After OK, the new directory is created; on success the chooser rescans
 * and selects it, and otherwise an error message showing the attempted path is displayed.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class NewFolderAction implements ActionListener
{
    public final ExportDialog window;
    
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        final JPanel panel = new JPanel();
        // Axis 1 is BoxLayout.Y_AXIS, which stacks the label, the field box and the struts
        // vertically.
        panel.setLayout(new BoxLayout(panel, 1));
        panel.setPreferredSize(new Dimension(solvazo.UiScale.getInstance().scaleInt(350), solvazo.UiScale.getInstance().scaleInt(100)));
        final JTextField textField = new JTextField();
        textField.setText("");
        // An unlimited width with the preferred height lets the field stretch sideways without
        // growing taller.
        textField.setMaximumSize(new Dimension(Integer.MAX_VALUE, textField.getPreferredSize().height));
        final Box verticalBox = Box.createVerticalBox();
        verticalBox.add(textField);
        verticalBox.add(Box.createVerticalStrut(solvazo.UiScale.getInstance().scaleInt(5)));
        panel.add(new JLabel(String.valueOf(solvazo.Messages.getString2(FolderDialogTextDecoder.decrypt(""))) + ""));
        panel.add(Box.createVerticalStrut(solvazo.UiScale.getInstance().scaleInt(10)));
        panel.add(verticalBox);
        panel.add(Box.createVerticalStrut(solvazo.UiScale.getInstance().scaleInt(10)));
        textField.addAncestorListener(new FolderNameAncestorListener());
        textField.getDocument().addDocumentListener(new FolderNameDocumentListener(textField));
        final JPanel panel2 = new JPanel(new BorderLayout());
        panel2.add(panel, region(FolderPanelTextDecoder.decrypt("")));
        // Option type -1 is JOptionPane.DEFAULT_OPTION. Any result other than 0, the OK answer,
        // returns without creating anything; closing the window returns -1.
        if (JOptionPane.showConfirmDialog(this.window, panel2, solvazo.Messages.getString2(FolderDialogTextDecoder.decrypt("")), -1) != 0) {
            return;
        }
        final String text = textField.getText();
        // The chooser's UI must be a MouseHandler, since the current directory is read from it and
        // the cast fails otherwise.
        final File file = new File(((MouseHandler)this.window.destinationChooser.getUI()).getCurrentDirectory() + File.separator + text);
        // mkdir returns true only when it created the directory. An existing name fails, and so
        // does an empty one, which resolves to the current directory itself.
        if (file.mkdir()) {
            ((MouseHandler)this.window.destinationChooser.getUI()).rescanDirectory(file);
            // The rescan comes first so the new folder is listed before the chooser selects it.
            this.window.destinationChooser.setSelectedFileSafe(file);
        }
        else {
            MessageDialogs.showMessage(this.window, String.valueOf(solvazo.Messages.getString2(FolderPanelTextDecoder.decrypt(""))) + "\n" + file.getPath(), solvazo.Messages.getString2(FolderDialogTextDecoder.decrypt("")), 0);
        }
    }
    
    public NewFolderAction(final ExportDialog window) {
        this.window = window;
    }

    /** A blank layout region name stands for none: the component goes where BorderLayout puts it without one. */
    private static String region(String name) {
        return name.isEmpty() ? null : name;
    }
}
