/*
 * Dialog that lets the user shift a date-time by years, months, days, hours, minutes and seconds
 * and then hand the resulting duration to the main window. The constructor builds the form, fills
 * the original and shifted fields with the given time, and runs updateTimes once. updateTimes
 * reparses the original text on every call and adds the six spinner values. It then shows the
 * shifted time, a future-time warning and the elapsed hours, minutes and seconds, and keeps that
 * text in elapsedText. applyChanges closes the dialog and, only when the shifted text differs from
 * the original, passes elapsedText and the checkbox state to the main window's runPhotoAction.
 * closeDialog only closes.
 */
package unnamed;

import com.drew.metadata.Age;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.ThemeSetup;

/**
 * Time Shift function.
 *
 *
 */
public class TimeShiftDialog extends JDialog {

    /**
     * Last duration text built by updateTimes; it is set only when parsing succeeds and is passed
     * on to the main window by applyChanges.
     */
    private String elapsedText = "";

    /**
     * Creates new form TimeShiftDialog
     *
     * @param parent
     * @param aOriginalTime
     */
    public TimeShiftDialog(JFrame parent, String aOriginalTime) {
        // parent becomes the dialog's owner; initComponents must build the form before any field
        // below is touched.
        super(parent);
        initComponents();

        // Both fields start equal, which applyChanges treats as no change until a spinner moves.
        originalField.setText(aOriginalTime);
        shiftedField.setText(aOriginalTime);

        ((JSpinner.NumberEditor) daysSpinner.getEditor()).getTextField().setHorizontalAlignment(JTextField.CENTER);
        ((JSpinner.NumberEditor) hoursSpinner.getEditor()).getTextField().setHorizontalAlignment(JTextField.CENTER);
        ((JSpinner.NumberEditor) monthsSpinner.getEditor()).getTextField().setHorizontalAlignment(JTextField.CENTER);
        ((JSpinner.NumberEditor) minutesSpinner.getEditor()).getTextField().setHorizontalAlignment(JTextField.CENTER);
        ((JSpinner.NumberEditor) secondsSpinner.getEditor()).getTextField().setHorizontalAlignment(JTextField.CENTER);
        ((JSpinner.NumberEditor) yearsSpinner.getEditor()).getTextField().setHorizontalAlignment(JTextField.CENTER);

        // Runs the first calculation so the duration, warning and confirm button match the
        // starting spinner values; it passes null because there is no change event yet.
        updateTimes(null);
        ((JPanel) this.getContentPane()).setBorder(BorderFactory.createEmptyBorder(MainFrame.borderWidth, MainFrame.borderWidth, MainFrame.borderWidth, MainFrame.borderWidth));
    }

    /**
     * change times if needed.
     *
     * @param evt
     */
    final void applyChanges(ActionEvent evt) {

        // The dialog is hidden and disposed first, so it closes whether or not an action follows.
        this.setVisible(false);
        this.dispose();
        // Equal text means the shift nets to zero at the displayed precision, so nothing is run.
        if (originalField.getText().equals(shiftedField.getText())) {
            return;
        }
        SolvaZoMain lrt = SolvaZoMain.getInstance();
        // Passes the formatted duration rather than the shifted time, together with whether the
        // checkbox is ticked.
        lrt.mainWindow.runPhotoAction(elapsedText, applyCheckBox.isSelected());

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        templateField = new JTextField();
        titleLabel = new JLabel();
        originalLabel = new JLabel();
        originalField = new JTextField();
        shiftedCaptionLabel = new JLabel();
        shiftedField = new JTextField();
        shiftedLabel = new JLabel();
        spinnerPanel = new JPanel();
        yearsSpinner = new JSpinner();
        yearsLabel = new JLabel();
        monthsLabel = new JLabel();
        monthsSpinner = new JSpinner();
        daysLabel = new JLabel();
        daysSpinner = new JSpinner();
        hoursLabel = new JLabel();
        hoursSpinner = new JSpinner();
        minutesLabel = new JLabel();
        minutesSpinner = new JSpinner();
        secondsLabel = new JLabel();
        secondsSpinner = new JSpinner();
        buttonPanel = new JPanel();
        confirmButton = new JButton();
        cancelButton = new JButton();
        durationField = new JTextField();
        warningLabel = new JLabel();
        applyCheckBox = new JCheckBox();

        templateField.setText(TextFactory.decode("")); // NOI18N

        // Closing the window disposes the dialog with no action run, just as closeDialog does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(Messages.getString2(Age.F((Object) ""))); // NOI18N

        // Keeps the current style, adds bold and uses a size two points larger than the label's
        // default font.
        titleLabel.setFont(titleLabel.getFont().deriveFont(titleLabel.getFont().getStyle() | Font.BOLD, titleLabel.getFont().getSize() + 2));
        titleLabel.setForeground(new Color(0, 153, 255));
        titleLabel.setText(Messages.getString2(TextFactory.decode(""))); // NOI18N

        originalLabel.setText(Messages.getString2(Age.F((Object) ""))); // NOI18N

        // Read-only: the original time comes only from the constructor, and the shifted time only
        // from updateTimes.
        originalField.setEditable(false);

        shiftedCaptionLabel.setText(Messages.getString2(TextFactory.decode(""))); // NOI18N

        shiftedField.setEditable(false);

        shiftedLabel.setText(Messages.getString2(Age.F((Object) ""))); // NOI18N

        // Etched titled border; 0 and 2 are TitledBorder's default justification and top position.
        spinnerPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), Messages.getString2(TextFactory.decode("")), 0, 2));

        // Each spinner uses the JSpinner default number model, which starts at 0 with Integer
        // values and no bounds. Negative entries therefore shift backwards, and updateTimes can
        // cast getValue to Integer.
        yearsSpinner.setFont(SolvaZoMain.mainWindow.baseFont); // NOI18N
        yearsSpinner.setName(""); // NOI18N
        // Each spinner gets its own listener instance, each constructed with this dialog.
        yearsSpinner.addChangeListener(new ShiftSpinnerListener(this));

        yearsLabel.setText(Messages.getString2(Age.F((Object) ""))); // NOI18N

        monthsLabel.setText(Messages.getString2(TextFactory.decode(""))); // NOI18N

        monthsSpinner.setFont(SolvaZoMain.mainWindow.baseFont); // NOI18N
        monthsSpinner.setName(""); // NOI18N
        monthsSpinner.addChangeListener(new ShiftSpinnerListener(this));

        daysLabel.setText(Messages.getString2(Age.F((Object) ""))); // NOI18N

        daysSpinner.setFont(SolvaZoMain.mainWindow.baseFont); // NOI18N
        daysSpinner.setName(""); // NOI18N
        daysSpinner.addChangeListener(new ShiftSpinnerListener(this));

        hoursLabel.setText(Messages.getString2(TextFactory.decode(""))); // NOI18N

        hoursSpinner.setFont(SolvaZoMain.mainWindow.baseFont); // NOI18N
        hoursSpinner.setName(""); // NOI18N
        hoursSpinner.addChangeListener(new ShiftSpinnerListener(this));

        minutesLabel.setText(Messages.getString2(Age.F((Object) ""))); // NOI18N

        minutesSpinner.setFont(SolvaZoMain.mainWindow.baseFont); // NOI18N
        minutesSpinner.setName(""); // NOI18N
        minutesSpinner.addChangeListener(new ShiftSpinnerListener(this));

        secondsLabel.setText(Messages.getString2(TextFactory.decode(""))); // NOI18N

        secondsSpinner.setFont(SolvaZoMain.mainWindow.baseFont); // NOI18N
        secondsSpinner.setName(""); // NOI18N
        secondsSpinner.addChangeListener(new ShiftSpinnerListener(this));

        GroupLayout spinnerPanelLayout = new GroupLayout(spinnerPanel);
        spinnerPanel.setLayout(spinnerPanelLayout);
        spinnerPanelLayout.setHorizontalGroup(
                spinnerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(spinnerPanelLayout.createSequentialGroup().addGap(30, 30, 30).addGroup(spinnerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(yearsLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addComponent(hoursLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(spinnerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(spinnerPanelLayout.createSequentialGroup().addComponent(yearsSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE).addGap(18, 18, 18).addComponent(monthsLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(monthsSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(daysLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(daysSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)).addGroup(spinnerPanelLayout.createSequentialGroup().addComponent(hoursSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE).addGap(18, 18, 18).addComponent(minutesLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(minutesSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(secondsLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(secondsSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE))).addGap(12, 12, 12)));

        // Equal widths for all six spinners, and then for all six labels, keep the two rows
        // aligned as a grid.
        spinnerPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{daysSpinner, hoursSpinner, monthsSpinner, minutesSpinner, secondsSpinner, yearsSpinner});

        spinnerPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{daysLabel, hoursLabel, monthsLabel, minutesLabel, secondsLabel, yearsLabel});

        spinnerPanelLayout.setVerticalGroup(
                spinnerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(spinnerPanelLayout.createSequentialGroup().addContainerGap().addGroup(spinnerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(yearsSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(yearsLabel).addComponent(monthsLabel).addComponent(monthsSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(daysLabel).addComponent(daysSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(spinnerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(hoursLabel).addComponent(hoursSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(minutesLabel).addComponent(minutesSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(secondsLabel).addComponent(secondsSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        confirmButton.setText(Messages.getString2(Age.F((Object) ""))); // NOI18N
        // Confirm and cancel each get a listener constructed with this dialog; whether confirm is
        // enabled is decided by updateTimes.
        confirmButton.addActionListener(new ActionDelegate9(this));

        cancelButton.setText(Messages.getString2(TextFactory.decode(""))); // NOI18N
        cancelButton.addActionListener(new CloseDialogListener(this));

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(buttonPanelLayout.createSequentialGroup().addContainerGap().addComponent(confirmButton).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(cancelButton).addGap(0, 0, 0)));

        // Both buttons share one width.
        buttonPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, confirmButton});

        buttonPanelLayout.setVerticalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(buttonPanelLayout.createSequentialGroup().addContainerGap().addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(confirmButton).addComponent(cancelButton)).addGap(0, 0, 0)));

        durationField.setEditable(false);
        durationField.setToolTipText(""); // NOI18N

        // Shown or hidden by updateTimes, depending on whether the shifted time lies in the
        // future.
        warningLabel.setForeground(new Color(255, 102, 102));
        warningLabel.setText(Messages.getString2(Age.F((Object) ""))); // NOI18N

        applyCheckBox.setText(Messages.getString2(TextFactory.decode(""))); // NOI18N
        applyCheckBox.setToolTipText(Messages.getString2(Age.F((Object) ""))); // NOI18N
        // Rollover icons for the plain and selected states come from the shared theme.
        applyCheckBox.setRolloverIcon(ThemeSetup.toolbarIconC);
        applyCheckBox.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(shiftedLabel).addComponent(shiftedCaptionLabel).addComponent(originalLabel)).addGap(18, 18, 18).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(shiftedField).addComponent(durationField).addComponent(originalField)).addGap(175, 175, 175)).addComponent(titleLabel).addComponent(spinnerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(warningLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(applyCheckBox))).addContainerGap()));

        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(15, 15, 15).addComponent(titleLabel).addGap(18, 18, 18).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(originalLabel).addComponent(originalField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).addComponent(spinnerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(shiftedCaptionLabel).addComponent(shiftedField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(shiftedLabel).addComponent(durationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).addComponent(applyCheckBox).addGap(18, 18, 18).addComponent(warningLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));

        // The shifted and duration fields share one height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{shiftedField, durationField});

        // pack sizes the dialog from the preferred sizes, so it must follow all layout setup.
        pack();
    }
    // </editor-fold>//GEN-END:initComponents

    void closeDialog(ActionEvent evt) {//GEN-FIRST:event_closeDialog
        // Closes without running anything; the spinner values are discarded with the dialog.
        setVisible(false);
        dispose();
    }//GEN-LAST:event_closeDialog

    /**
     * Update dates displays.
     *
     * @param source
     */
    void updateTimes(ChangeEvent source) {
        // Re-enabled on every call because a failed parse below disables it.
        confirmButton.setEnabled(true);
        // The same pattern parses the original and formats the shifted time, so both fields share
        // one layout.
        SimpleDateFormat formatter = new SimpleDateFormat(TextFactory.decode(""));
        final Calendar shiftedTimeCalendar = Calendar.getInstance();
        final Calendar originalTimeCalendar = Calendar.getInstance();

        try {
            originalTimeCalendar.setTime(formatter.parse(originalField.getText()));
            // Parsed from the original field, not the shifted one, so each call starts fresh and
            // spinner changes never accumulate.
            shiftedTimeCalendar.setTime(formatter.parse(originalField.getText()));

            // Fields are added largest first, and each Calendar.add clamps or carries at its own
            // step. In a non-leap year, Jan 30 plus 1 month gives Feb 28 and plus 1 day then gives
            // Mar 1, whereas adding the day first would end at Feb 28.
            shiftedTimeCalendar.add(Calendar.YEAR, (Integer) yearsSpinner.getValue());

            shiftedTimeCalendar.add(Calendar.MONTH, (Integer) monthsSpinner.getValue());

            shiftedTimeCalendar.add(Calendar.DAY_OF_MONTH, (Integer) daysSpinner.getValue());

            shiftedTimeCalendar.add(Calendar.HOUR, (Integer) hoursSpinner.getValue());

            // Overflow carries into larger fields, so 90 minutes moves the hour by one and the
            // minute by 30.
            shiftedTimeCalendar.add(Calendar.MINUTE, (Integer) minutesSpinner.getValue());

            shiftedTimeCalendar.add(Calendar.SECOND, (Integer) secondsSpinner.getValue());

            shiftedField.setText(formatter.format(shiftedTimeCalendar.getTime()));

            // The warning shows only when the shifted time is later than the current time.
            warningLabel.setVisible(shiftedTimeCalendar.getTime().after(Calendar.getInstance().getTime()));

            // Difference in milliseconds, negative when the shift goes back.
            long secondsDiff = shiftedTimeCalendar.getTimeInMillis() - originalTimeCalendar.getTimeInMillis();

            // Splits the difference into whole hours (not folded into days), minutes within the
            // hour and seconds within the minute. With no clock change in between, 1 day 2 hours 3
            // minutes 4 seconds is 93784000 ms, giving 26, 3 and 4. Division truncates toward zero
            // and % keeps the sign, so -90 s gives 0, -1 and -30.
            elapsedText = String.format(Age.F((Object) ""), (secondsDiff / 3600000), (secondsDiff / 60000) % 60, (secondsDiff / 1000) % 60);
            durationField.setText(elapsedText);
        } catch (ParseException ex) {
            // Reached when the original text does not match the pattern. Confirm is disabled and
            // the warning hidden, while elapsedText keeps the value from the last successful call.
            confirmButton.setEnabled(false);
            warningLabel.setVisible(false);
            shiftedField.setText(TextFactory.decode(""));
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JCheckBox applyCheckBox;
    private JPanel buttonPanel;
    private JButton cancelButton;
    private JButton confirmButton;
    private JLabel daysLabel;
    private JSpinner daysSpinner;
    /**
     * Shows elapsedText after each successful update.
     */
    private JTextField durationField;
    private JLabel hoursLabel;
    private JSpinner hoursSpinner;
    private JLabel minutesLabel;
    private JSpinner minutesSpinner;
    private JLabel monthsLabel;
    private JSpinner monthsSpinner;
    private JTextField originalField;
    private JLabel originalLabel;
    private JLabel secondsLabel;
    private JSpinner secondsSpinner;
    private JLabel shiftedCaptionLabel;
    /**
     * Shows the shifted time and is written only by updateTimes.
     */
    private JTextField shiftedField;
    private JLabel shiftedLabel;
    private JPanel spinnerPanel;
    private JTextField templateField;
    private JLabel titleLabel;
    private JLabel warningLabel;
    private JLabel yearsLabel;
    private JSpinner yearsSpinner;
    // End of variables declaration//GEN-END:variables

}
