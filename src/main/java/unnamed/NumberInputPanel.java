/*
 * Reads a number from a text field and offers four option handlers. Each of onOptionOne to
 * onOptionFour accepts only when the text parses as a nonzero double; it then stores its OPTION_
 * constant in selection and hides the dialog passed in. Otherwise it shows an error message and
 * leaves the dialog open. onCancel stores -1 instead. The caller reads getSelection and parseInput
 * once the dialog is hidden, and the handlers are reached through listener objects built in
 * initComponents.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class NumberInputPanel extends JPanel
{

    /** Creates new form NumberInputPanel */
    public NumberInputPanel(JDialog dialog)
    {
        initComponents();
        // The dialog is stored after initComponents, so no handler can hide it before this
        // assignment.
        this.dialog = dialog;
    }

    public final static int OPTION_ONE = 1;
    public final static int OPTION_TWO = 2;
    public final static int OPTION_THREE = 3;
    public final static int OPTION_FOUR = 4;

    /**
     * -1 means no option has been accepted, and onCancel sets it back to -1.
     */
    public int selection = -1;

    public JDialog dialog;

    public int getSelection() {
        return selection;
    }

    /**
     * Returns null instead of throwing when the text is not a number, so callers test for null:
     * "2.5" gives 2.5, while "abc" and the empty string give null.
     */
    public Double parseInput()
    {
        Double value = null;

        String input = inputField.getText();

        try {
            // Double.parseDouble ignores surrounding whitespace and accepts forms such as "1e3",
            // "NaN" and "Infinity".
            value = Double.parseDouble(input);
        } catch (Exception e) {
            return null;
        }
        
        return value;
    }

    public void showError() {
        // The error dialog is parented to this panel, and both its texts come from
        // Messages.getString2 lookups.
        MessageDialogs.showMessage(this, solvazo.Messages.getString2(PromptStrings.decode("")), solvazo.Messages.getString2(StringSplitter.decode((Object) "")), JOptionPane.ERROR_MESSAGE );
    }

    //GEN-BEGIN:initComponents
    // <editor-fold defaultstate="collapsed" desc="Generated Code"> 
    private void initComponents() {

        inputField = new javax.swing.JTextField();
        promptLabel = new javax.swing.JLabel();
        buttonPanel = new javax.swing.JPanel();
        okButton = new javax.swing.JButton();
        optionOneButton = new javax.swing.JButton();
        optionTwoButton = new javax.swing.JButton();
        optionThreeButton = new javax.swing.JButton();
        optionFourButton = new javax.swing.JButton();

        // Preferred size is 390 by 100, scaled by UiScale.
        setPreferredSize(new java.awt.Dimension(solvazo.UiScale.getInstance().scaleInt(390), solvazo.UiScale.getInstance().scaleInt(100)));
        inputField.addActionListener(new ActionEventForwarder(this));

        promptLabel.setText(PromptStrings.decode(""));

        // A single row of four columns with 10-pixel gaps between cells.
        buttonPanel.setLayout(new java.awt.GridLayout(1, 4, 10, 10));

        okButton.setText(solvazo.Messages.getString2(StringSplitter.decode((Object) "")));
        okButton.addActionListener(new OkButtonListener(this));

        optionOneButton.setText(PromptStrings.decode(""));
        optionOneButton.addActionListener(new ForwardingActionListener(this));

        optionTwoButton.setText(StringSplitter.decode((Object) ""));
        optionTwoButton.addActionListener(new OptionTwoListener(this));

        optionThreeButton.setText(PromptStrings.decode(""));
        optionThreeButton.addActionListener(new ActionForwarder5(this));

        optionFourButton.setText(StringSplitter.decode((Object) ""));
        optionFourButton.addActionListener(new NumberInputActionForwarder(this));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The four option buttons sit in one row with 10-pixel gaps, each starting at 93 pixels
        // and free to grow, and the ok button is right-aligned.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 499, Short.MAX_VALUE)
                    .addComponent(okButton, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(promptLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(inputField, javax.swing.GroupLayout.PREFERRED_SIZE, 192, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(optionOneButton, javax.swing.GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                                .addGap(10, 10, 10)
                                .addComponent(optionTwoButton, javax.swing.GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                                .addGap(10, 10, 10)
                                .addComponent(optionThreeButton, javax.swing.GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                                .addGap(10, 10, 10)
                                .addComponent(optionFourButton, javax.swing.GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)))
                        .addGap(97, 97, 97)))
                .addGap(0, 0, 0))
        );
        // Prompt and field share a baseline, the option row follows 18 pixels below, and the
        // button panel and ok button follow, with stretchable gaps taking extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(promptLabel)
                    .addComponent(inputField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(optionOneButton)
                    .addComponent(optionTwoButton)
                    .addComponent(optionThreeButton)
                    .addComponent(optionFourButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 21, Short.MAX_VALUE)
                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 32, Short.MAX_VALUE)
                .addComponent(okButton)
                .addContainerGap())
        );

        // All four option buttons get the same height.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {optionOneButton, optionFourButton, optionThreeButton, optionTwoButton});

    }// </editor-fold>
    //GEN-END:initComponents


final void onCancel(ActionEvent evt)
    {
        // The text field is left as typed, so parseInput still returns the entered value after a
        // cancel.
        selection = -1;
        dialog.setVisible(false);
    }

    final void onOptionOne(ActionEvent evt)
    {
        Double value = parseInput();
        // The Double is unboxed for the zero test: "0" and "-0" are both rejected, while "NaN"
        // passes, because NaN == 0 is false.
        if(value == null || value == 0)
        {
            showError();
        }
        else
        {
            selection = OPTION_ONE;
            // The dialog is only hidden, not disposed, so it can be shown again with selection
            // kept.
            dialog.setVisible(false);
        }
    }

    final void onOptionTwo(ActionEvent evt)
    {
        // Same rule as onOptionOne, but a valid number stores OPTION_TWO.
        Double value = parseInput();
        if(value == null || value == 0)
        {
            showError();
        }
        else
        {
            selection = OPTION_TWO;
            dialog.setVisible(false);
        }
    }

    final void onOptionThree(ActionEvent evt)
    {
        // Same rule as onOptionOne, but a valid number stores OPTION_THREE.
        Double value = parseInput();
        if(value == null || value == 0)
        {
            showError();
        }
        else
        {
            selection = OPTION_THREE;
            dialog.setVisible(false);
        }
    }

    final void onOptionFour(ActionEvent evt)
    {
        // Same rule as onOptionOne, but a valid number stores OPTION_FOUR.
        Double value = parseInput();
        if(value == null || value == 0)
        {
            showError();
        }
        else
        {
            selection = OPTION_FOUR;
            dialog.setVisible(false);
        }
    }

    final void onIgnored(ActionEvent evt)
    {

    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JTextField inputField;
    private javax.swing.JButton okButton;
    private javax.swing.JButton optionFourButton;
    private javax.swing.JButton optionOneButton;
    private javax.swing.JButton optionThreeButton;
    private javax.swing.JButton optionTwoButton;
    private javax.swing.JLabel promptLabel;
    // End of variables declaration//GEN-END:variables

}
