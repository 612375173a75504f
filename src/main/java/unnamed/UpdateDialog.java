/*
 * Shows a modal dialog with a title, a message and two buttons. Each button stores its choice,
 * then hides and disposes the dialog. Because the dialog is modal, the caller reads getResult
 * after setVisible(true) returns.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import solvazo.MainFrame;
import solvazo.Messages;

/**
 * Tells that a newer version is out. getResult() is 1 when the user chose to
 * get it, 0 otherwise.
 */
public class UpdateDialog extends JDialog {

    /**
     * Stays 0 when the window is closed from its frame, since that path never calls close.
     */
    private int result = 0;

    public UpdateDialog(MainFrame owner, String title, String message, String buttonText) {
        // Modal, so setVisible(true) blocks the caller until the dialog closes.
        super(owner, true);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        JPanel content = (JPanel) getContentPane();
        content.setLayout(new BorderLayout(0, MainFrame.borderWidth));
        content.setBorder(BorderFactory.createEmptyBorder(MainFrame.borderWidth, MainFrame.borderWidth,
                MainFrame.borderWidth, MainFrame.borderWidth));
        content.add(new JLabel(title), BorderLayout.NORTH);

        content.add(new JLabel(message), BorderLayout.CENTER);

        JButton getButton = new JButton(buttonText);
        getButton.addActionListener(e -> close(1));
        JButton closeButton = new JButton(Messages.getString2(TextCodec.decode("")));
        closeButton.addActionListener(e -> close(0));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        buttons.add(getButton);
        content.add(buttons, BorderLayout.SOUTH);

        // Packs first so the size is known before centering on the owner.
        pack();
        setLocationRelativeTo(owner);
    }

    private void close(int choice) {
        result = choice;
        setVisible(false);
        dispose();
    }

    public int getResult() {
        return result;
    }
}
