/*
 * A dialog holding two check boxes, a help button and an OK button, arranged in a single row at
 * the bottom by a GroupLayout. initComponents creates the components, takes their labels from
 * Messages.getString2, attaches a listener object built with this dialog to each button, and packs
 * the window. The constructor then adds an empty border of MainFrame.borderWidth on every side.
 * onClose hides and disposes the dialog, while onApply does nothing.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.ThemeSetup;

public class OptionsDialog extends JDialog {
    private JButton okButton;
    private JCheckBox firstOption;
    private JCheckBox secondOption;
    private JButton helpButton;

    /**
     * Has an empty body, so calling it has no effect.
     */
    final void onApply(ActionEvent actionEvent) {
    }

    /**
     * Hides the dialog first, then disposes it to release its native window resources.
     */
    final void onClose(ActionEvent actionEvent) {
        setVisible(false);
        dispose();
    }

    private void initComponents() {
        this.helpButton = new JButton();
        this.okButton = new JButton();
        this.secondOption = new JCheckBox();
        this.firstOption = new JCheckBox();
        // The value 2 is WindowConstants.DISPOSE_ON_CLOSE, so closing the window disposes the
        // dialog.
        setDefaultCloseOperation(2);
        this.helpButton.setText(Messages.getString2(FlagSet.unscramble("")));
        this.helpButton.setToolTipText(Messages.getString2(UInt32ColorModel.F("")));
        // The help button starts disabled, and nothing in this class enables it.
        this.helpButton.setEnabled(false);
        this.helpButton.addActionListener(new HelpButtonListener(this));
        this.okButton.setText(Messages.getString2(FlagSet.unscramble("")));
        this.okButton.addActionListener(new ActionRelay(this));
        this.secondOption.setText(Messages.getString2(UInt32ColorModel.F("")));
        // Both check boxes use the same pair of ThemeSetup icons, one for rollover and one for
        // rollover while selected.
        this.secondOption.setRolloverIcon(ThemeSetup.toolbarIconC);
        this.secondOption.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
        this.firstOption.setText(Messages.getString2(FlagSet.unscramble("")));
        this.firstOption.setRolloverIcon(ThemeSetup.toolbarIconC);
        this.firstOption.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
        GroupLayout groupLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(groupLayout);
        // From left to right: first option, a fixed 134-pixel gap, second option, then a gap that
        // can stretch up to 32767. That gap pushes the help and OK buttons to the right edge.
        groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, groupLayout.createSequentialGroup().addContainerGap().addComponent(this.firstOption).addGap(134, 134, 134).addComponent(this.secondOption).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(this.helpButton).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.okButton).addContainerGap()));
        // A top gap of at least 262 that can grow up to 32767 keeps the row at the bottom, with
        // all four components aligned on their text baseline.
        groupLayout.setVerticalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, groupLayout.createSequentialGroup().addContainerGap(262, 32767).addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.okButton).addComponent(this.helpButton).addComponent(this.firstOption).addComponent(this.secondOption)).addContainerGap()));
        // Sizes the window to the layout's preferred sizes, so the 262 gap sets the empty area
        // above the row.
        pack();
    }

    public OptionsDialog(Frame frame, boolean modal) {
        super(frame, modal);
        // initComponents packs the window before the empty border below is added.
        initComponents();
        ((JPanel) getContentPane()).setBorder(BorderFactory.createEmptyBorder(MainFrame.borderWidth, MainFrame.borderWidth, MainFrame.borderWidth, MainFrame.borderWidth));
    }
}
