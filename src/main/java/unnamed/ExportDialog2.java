/*
 * Lets the user pick a destination for copying or moving a source file or folder. A file chooser
 * fills the centre, and an optional name field can add a subfolder to the chosen location.
 * Pressing OK hands the source, the destination, the directory flag and this dialog to the
 * exporter's copyOrMove. The constructor builds the widgets through initComponents first, then
 * stores its arguments and wires the chooser; each listener object is constructed with this
 * dialog. selectedFile stays null until OK is pressed.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

/**
 * Dialog for choosing the target of a file or folder copy or move.
 */
public class ExportDialog2 extends JDialog
{
    
    /**
     * Receives the copy or move request from onOk; it is set from the constructor's exporter
     * argument.
     */
    public solvazo.MainFrame exportTarget = null;
    
    /**
     * True when the source is a folder. In that case the name controls are hidden, and the flag is
     * passed on to copyOrMove.
     */
    public boolean saveAsDirectory = false;
    
    /**
     * Destination chosen at the last OK, possibly extended by the entered name; null before the
     * first OK.
     */
    public File selectedFile = null;
    
    public File inputFile = null;
    
    /**
     * Constructor
     * @param title    Title of the dialog to appear in the frame
     * @param exporter Exporter that does the export stuff
     * @param source   source file or folder
     * @param startDir starting directory for the Filechooser
     * @param directory true if it is a Directory and not a file
     */
    public ExportDialog2(String title, solvazo.MainFrame exporter, File source, File startDir, boolean directory)
    {
        // Must run first, because the steps below use the components it creates, such as the check
        // box and the name field.
        initComponents();
        
        setTitle (title);
        exportTarget = exporter;
        saveAsDirectory = directory;
        inputFile = source;
        // Replaces the size that pack() chose at the end of initComponents.
        setSize(new Dimension(solvazo.UiScale.getInstance().scaleIntBy(600, 0.6F),
            solvazo.UiScale.getInstance().scaleIntBy(600, 0.4F)));
        
        ((JPanel)getContentPane()).setBorder( BorderFactory.createEmptyBorder( solvazo.MainFrame.borderWidth,
                solvazo.MainFrame.borderWidth, solvazo.MainFrame.borderWidth, solvazo.MainFrame.borderWidth ) );
        
            
            
        // In folder mode the user cannot set a subfolder name, so onOk uses the chooser's
        // selection as it is.
        if (saveAsDirectory)
        {
            useNameCheckBox.setVisible(false);
            nameField.setVisible(false);
        }    
        
        fileChooser = new ToolbarHost(startDir);
        fileChooser.setMultiSelectionEnabled(false);
        // Starts the chooser at startDir, which also serves as the initial selection.
        fileChooser.setSelectedFileSafe(startDir);
        fileChooser.addPropertyChangeListener ( new SelectionEnabler(this));


        // Replaces the GroupLayout that initComponents gave contentPanel, so the chooser can be
        // placed through a BorderLayout region.
        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(fileChooser, region(DialogText.decode((Object) "")));
            
        // Hidden at start; getProgressBar hands it out to other code.
        progressBar.setVisible(false);

    }
    
    /**
     * Initialize the contents of the frame.
     */
    private void initComponents()
    {

        contentPanel = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();
        useNameCheckBox = new JCheckBox();
        nameField = new JTextField();
        progressBar = new JProgressBar();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // This layout only reserves an empty 616 by 303 preferred area, and the constructor
        // replaces it.
        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 616, Short.MAX_VALUE)
        );
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 303, Short.MAX_VALUE)
        );

        okButton.setText(solvazo.Messages.getString2(KeyText.decode("")));
        okButton.addActionListener(new DelegatingActionListener2(this));

        cancelButton.setText(solvazo.Messages.getString2(DialogText.decode((Object) "")));
        // The cancel button starts disabled, so it cannot be clicked until other code enables it
        // through the package-level field.
        cancelButton.setEnabled(false);
        cancelButton.addActionListener(new SyntheticAccessor(this));

        useNameCheckBox.setText(solvazo.Messages.getString2(KeyText.decode("")));
        useNameCheckBox.setRolloverIcon(solvazo.ThemeSetup.toolbarIconC);
        useNameCheckBox.setRolloverSelectedIcon(solvazo.ThemeSetup.toolbarIconJ);
        useNameCheckBox.addActionListener(new ExportDialogActionForwarder(this));

        // Stays read-only until the check box is ticked or the field gains focus; see
        // onUseNameToggled and onNameFieldFocus.
        nameField.setEditable(false);
        nameField.addFocusListener(new NameFieldFocusListener(this));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(cancelButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(okButton))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(useNameCheckBox)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(nameField, javax.swing.GroupLayout.DEFAULT_SIZE, 503, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(progressBar, javax.swing.GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // Gives OK and Cancel the same width.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {okButton, cancelButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(useNameCheckBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton)
                    .addComponent(cancelButton))
                .addContainerGap())
        );

        pack();
    }
    
    private javax.swing.JPanel contentPanel;
    private javax.swing.JCheckBox useNameCheckBox;
    private javax.swing.JTextField nameField;
    private javax.swing.JProgressBar progressBar;
    private javax.swing.JButton okButton;
    JButton cancelButton;

    public ToolbarHost fileChooser = null;
    /**
     * Reads the chooser's selection at the moment OK is pressed and stores it before calling the
     * exporter, so getSelectedFile reflects the last OK.
     */
    void onOk(ActionEvent e) {
        // If the chooser returns null, getPath below throws NullPointerException when a name is to
        // be appended. Without a name, null is passed on unchanged.
        selectedFile = ExportDialog2.this
        .fileChooser.getSelectedFile();

        // use the entered name as a subfolder of the selection
        if (  ExportDialog2.this.useNameCheckBox
            .isSelected()
            && !ExportDialog2.this.nameField
            .getText().isEmpty()) 
        {
            // For example, a selection of target with the name photos gives target, then the
            // platform separator, then photos. A name made only of spaces is not empty and is
            // appended too.
            selectedFile = new File(selectedFile
                .getPath()
                + File.separator
                + ExportDialog2.this.nameField
                .getText());
        }
        
        // This method does not close the dialog; onCancel is the only method here that hides it.
        exportTarget.copyOrMove(inputFile,selectedFile, saveAsDirectory, this);
    }



    public File getSelectedFile()
    {
        return selectedFile;
    }

    /**
     *	Hides and disposes the dialog.
     *	@param e the ActionEvent
     */
    final void onCancel(ActionEvent e)
    {
        this.setVisible(false);
        dispose();
    }

    public JProgressBar getProgressBar()
    {
        return progressBar;
    }
    
    /**
     * Unticking also clears the name, so ticking the box again starts from an empty field.
     */
    final void onUseNameToggled(ActionEvent evt)
    {
        nameField.setEditable(useNameCheckBox.isSelected());
        if (!useNameCheckBox.isSelected())
        {
            nameField.setText("");
        }
    }

    /**
     * Focusing the read-only field ticks the box and unlocks the field, so clicking into it is
     * enough to start typing a name. The field's existing text is left as it was.
     */
    void onNameFieldFocus(FocusEvent e)
    {
        this.useNameCheckBox.setSelected(true);
        this.nameField.setEditable(true);
    }

    /** A blank layout region name stands for none: the component goes where BorderLayout puts it without one. */
    private static String region(String name) {
        // BorderLayout places a component added with a null constraint in its centre.
        return name.isEmpty() ? null : name;
    }
}
