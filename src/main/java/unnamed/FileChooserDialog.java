/*
 * Shows a ToolbarHost file chooser in a dialog with approve and cancel buttons and records the
 * outcome in result: 0 after approve, otherwise -1. The constructor queues DialogInitTask, builds
 * the components and GroupLayouts, then replaces the chooser panel's layout with a BorderLayout
 * that holds the chooser. It then queues CursorResetTask2 and adds a WindowCloseListener. The
 * selection getters and releaseChooser all delegate to fileChooser.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;

import solvazo.MainFrame;
import solvazo.UiScale;

public class FileChooserDialog extends JDialog
{
    private JPanel chooserPanel;
    public ToolbarHost fileChooser = null;
    public int result;

    public FileChooserDialog(String title, Window owner, File baseFolder)
    {
        super(owner);
        // Stays -1 unless onApprove runs.
        result = -1;
        // invokeLater only queues the task, so DialogInitTask runs later on the event thread, not
        // before initComponents below.
        initLater();
        initComponents();


        ((JPanel)getContentPane()).setBorder(BorderFactory.createEmptyBorder(MainFrame.borderWidth,MainFrame.borderWidth,MainFrame.borderWidth,MainFrame.borderWidth));

        // initComponents has already called pack, so this size replaces the packed size.
        setSize(new Dimension(UiScale.getInstance().scaleIntBy(800,0.65f), UiScale.getInstance().scaleIntBy(700,0.45f)));
        setTitle(title);

        // fileChooser is null until here, so getSelectedFile and getSelectedFiles throw
        // NullPointerException if called earlier; releaseChooser checks for null.
        fileChooser = new ToolbarHost(baseFolder);
        // This replaces the GroupLayout that initComponents set on chooserPanel, so its 602 by 352
        // gaps no longer shape the panel, and the chooser fills it.
        chooserPanel.setLayout(new BorderLayout(0,0));
        // Only the top edge gets a scaled inset, separating the chooser from whatever sits above
        // it.
        chooserPanel.setBorder( BorderFactory.createEmptyBorder(UiScale.getInstance().scaleInt(8), 0, 0, 0));
        chooserPanel.add(fileChooser, regionOr(LabelStrings.decode(""), BorderLayout.CENTER));


        // Queued like initLater, so CursorResetTask2 runs on the event thread after this point.
        refreshLater();

        addWindowListener(new WindowCloseListener(this));

    }
    public MainFrame settings = null;

    public int getResult()
    {
        return result;
    }


    public void releaseChooser()
    {
        if(fileChooser != null)
            fileChooser.applySelection();
    }

    public File[] getSelectedFiles()
    {
        return fileChooser.getSelectedFiles();
    }

    public File getSelectedFile() {
        return fileChooser.getSelectedFile(); 
    }
    public void refreshLater()
    {
        SwingUtilities.invokeLater(new CursorResetTask2(this));
    }

    public void initLater()
    {
        SwingUtilities.invokeLater(new DialogInitTask(this));
    }



    private void initComponents()
    {
        chooserPanel = new JPanel();
        approveButton = new JButton();
        cancelButton = new JButton();

        GroupLayout chooserPanelLayout = new GroupLayout(chooserPanel);
        chooserPanel.setLayout(chooserPanelLayout);
        // This layout holds chooserPanel only until the constructor swaps it for a BorderLayout.
        chooserPanelLayout.setHorizontalGroup(
                                        chooserPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGap(0, 602, Short.MAX_VALUE)
                                       );
        chooserPanelLayout.setVerticalGroup(
        chooserPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGap(0, 352, Short.MAX_VALUE)
        );

        approveButton.setText(LabelStrings.decode(""));
        approveButton.addActionListener(new ApproveButtonListener(this));

        cancelButton.setText(de.schlichtherle.license.NUl.F(""));
        cancelButton.addActionListener(new CancelButtonListener(this));

        GroupLayout visibleLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(visibleLayout);
        // Chooser panel and button row are each right-aligned between container gaps, with cancel
        // to the left of approve and an unrelated-component gap between them.
        visibleLayout.setHorizontalGroup(
                                         visibleLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                         .addGroup(visibleLayout.createSequentialGroup()
                                        .addGroup(visibleLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, visibleLayout.createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(chooserPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addGroup(GroupLayout.Alignment.TRAILING, visibleLayout.createSequentialGroup()
                                        .addComponent(cancelButton)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(approveButton)))
                                        .addContainerGap()));
                                        // The chooser panel absorbs all extra height; an 18-pixel
                                        // gap separates it from the buttons, which share one
                                        // baseline.
                                        visibleLayout.setVerticalGroup(
        visibleLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(GroupLayout.Alignment.TRAILING, visibleLayout.createSequentialGroup()
        .addComponent(chooserPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addGap(18, 18, 18)
        .addGroup(visibleLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
        .addComponent(approveButton)
        .addComponent(cancelButton))
        .addContainerGap()));

        // pack sizes the dialog to the layouts above, but the constructor later overrides this
        // size.
        pack();

    }

    private JButton approveButton;
    private JButton cancelButton;

    // The layout region names are hidden texts: a blank name makes BorderLayout throw,
    // so where the name is blank the component goes to the region it is laid out in.
    private static String regionOr(String name, String blankRegion)
    {
        return name.isEmpty() ? blankRegion : name;
    }

    final void onCancel(ActionEvent evt)
    {
        // The dialog is hidden and disposed before result is set, so result is only -1 once this
        // method has finished.
        setVisible(false);
        dispose();
        result = -1;
    }

    final void onApprove(ActionEvent evt)
    {
        File res = fileChooser.getSelectedFile();

        // result becomes 0 before the dialog is hidden and disposed, so it is set by the time
        // setVisible(false) returns.
        result = 0;
        setVisible(false);
        dispose();
    }


}
