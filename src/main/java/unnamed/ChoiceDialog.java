/*
 * Shows a dialog with a message, two mutually exclusive radio choices and OK and Cancel buttons,
 * and reports the choice back to a MainFrame. The constructor builds the widgets, sizes the
 * window, sets the message and preselects the radio matching the previous value. Confirming passes
 * one of two caption strings to the frame's applyCaption according to the selected radio, while
 * cancelling does not call the frame. Either way the dialog is hidden and disposed, so each
 * instance serves one choice.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.ThemeSetup;
import solvazo.UiScale;

public class ChoiceDialog extends JDialog {
    private JRadioButton customRadio;
    private JLabel messageLabel;
    private JButton okButton;
    private JButton cancelButton;
    private ButtonGroup radioGroup;
    private JRadioButton defaultRadio;
    /**
     * Frame that confirm reports to; set once in the constructor.
     */
    public MainFrame callback;

    /**
     * Closes the dialog and discards the selection; callback is not called.
     */
    final void cancel(ActionEvent e) {
        setVisible(false);
        dispose();
    }

    /**
     * prev must be non-null because equals is called on it; text replaces the placeholder message
     * that initComponents puts on the label.
     */
    public ChoiceDialog(MainFrame frame, String prev, String text) {
        initComponents();
        // The size is set after initComponents has called pack, so this scaled size replaces the
        // packed one rather than being overwritten by it.
        setSize(new Dimension(UiScale.getInstance().scaleIntBy(600, 0.6f),
                UiScale.getInstance().scaleIntBy(350, 0.4f)));
        ((JPanel) getContentPane()).setBorder(BorderFactory.createEmptyBorder( MainFrame.borderWidth, MainFrame.borderWidth,
                MainFrame.borderWidth, MainFrame.borderWidth));
        messageLabel.setText(text);
        callback = frame;

        // A prev equal to the first caption string preselects defaultRadio and any other value
        // preselects customRadio, so one radio starts selected.
        if (prev.equals(Greeter.decodeText(""))) {
            defaultRadio.setSelected(true);
        } else {
            customRadio.setSelected(true);
        }
    }


    final void confirm(ActionEvent e) {
        // Both radios share radioGroup, so only one is selected and the ternary picks
        // customRadio's caption or else the default one; applyCaption runs before the dialog is
        // disposed.
        callback.applyCaption(customRadio.isSelected() ?
                IndexedList.xorString("") : Greeter.decodeText(""));
        setVisible(false);
        dispose();
    }

    private void initComponents() {
        radioGroup = new ButtonGroup();
        defaultRadio = new JRadioButton();
        customRadio = new JRadioButton();
        okButton = new JButton();
        cancelButton = new JButton();
        messageLabel = new JLabel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(Messages.getString2(IndexedList.xorString("")));

        // Adding both radios to radioGroup makes selecting one deselect the other.
        radioGroup.add(defaultRadio);
        defaultRadio.setText(Messages.getString2(Greeter.decodeText("")));
        defaultRadio.setRolloverEnabled(true);
        defaultRadio.setRolloverIcon(ThemeSetup.toolbarIconD);
        defaultRadio.setRolloverSelectedIcon(ThemeSetup.toolbarIconA);

        radioGroup.add(customRadio);
        customRadio.setText(Messages.getString2(IndexedList.xorString("")));
        customRadio.setRolloverEnabled(true);
        customRadio.setRolloverIcon(ThemeSetup.toolbarIconD);
        customRadio.setRolloverSelectedIcon(ThemeSetup.toolbarIconA);

        okButton.setText(Messages.getString2(Greeter.decodeText("")));

        okButton.addActionListener(new ActionForwarder6(this));

        cancelButton.setText(Messages.getString2(IndexedList.xorString("")));

        cancelButton.addActionListener(new ActionDelegate10(this));

        messageLabel.setText(Messages.getString2(Greeter.decodeText("")));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The stretchable gap of 0 to 325 pixels pushes the Cancel and OK pair to the right edge
        // while the radios and message stay left-aligned.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(
                                        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(GroupLayout.Alignment.TRAILING, layout
                                                        .createSequentialGroup().addGap(0, 325, Short.MAX_VALUE)
                                                        .addComponent(cancelButton)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                        .addComponent(okButton))
                                                .addComponent(defaultRadio).addComponent(customRadio)
                                                .addComponent(messageLabel)).addContainerGap()));

        // Gives OK and Cancel the same width whatever the length of their labels.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] { okButton, cancelButton });

        // Vertically: message, an 18-pixel gap, the two radios, then a gap of at least 38 pixels
        // that absorbs extra height above the baseline-aligned buttons.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                layout.createSequentialGroup().addContainerGap()
                        .addComponent(messageLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(defaultRadio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(customRadio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 38, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(okButton).addComponent(cancelButton))
                        .addContainerGap()));

        pack();
    }
}
