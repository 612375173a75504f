/*
 * A Swing panel that lists files in a single-selection list and hands the selected one to a
 * FolderManager through startCopy. The constructor copies the given array into a FileListModel and
 * only then builds the components, because initComponents installs that model on the list. Each
 * button and the list get a small listener object that is given this panel. The remove and clear
 * buttons are enabled only while a row is selected, and updateButtons re-checks this after every
 * selection change and every removal.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;

import solvazo.FolderManager;
import solvazo.Messages;

public class ActionController extends javax.swing.JPanel {
    
        private JButton clearButton;
        private JButton confirmButton;
        private JLabel hintLabel;
        private JLabel titleLabel;
        private JButton removeButton;
        private JList fileList;
        private JPanel topPanel;
        private JScrollPane listScroll;
        /**
         * Receives the chosen file through startCopy when openSelected finds a selection.
         */
        public FolderManager callback;

        /**
         * Installed as the list's model, so rows removed here disappear from the list once it
         * repaints.
         */
        public FileListModel fileModel;

    /**
     * Removes the selected row and then moves the selection so that a row stays selected when the
     * removed one was at the end of the list.
     */
    public void deleteSelected() {
        int indexToRemove = fileList.getSelectedIndex();

        fileModel.removeFileAt(indexToRemove);

        // Example: with three files and index 2 removed, the size drops to 2, and 2 >= 2 and 2 >
        // 0, so index 1 is selected; removing the only file (index 0) leaves nothing to select.
        if( indexToRemove >= fileList.getModel().getSize()) {
            if( indexToRemove > 0) {
                 fileList.setSelectedIndex(fileList.getModel().getSize()-1);
            }
        }

        fileList.invalidate();
        fileList.repaint();

        // The removal may have emptied the list or dropped the selection, so the button states are
        // re-checked.
        updateButtons();

    }
    /**
     * Form constructor
     */
    public ActionController( File[] fileList, FolderManager callback) {

        this.callback = callback;

        // The model has to be filled before initComponents runs, because that method hands it to
        // the list.
        fileModel = new FileListModel();
        for(int i=0; i<fileList.length; i++) {
            // Appending at the current size keeps the rows in the array's order.
            fileModel.addFileAt(fileModel.getSize(), fileList[i]);
        }
        initComponents();

    }
    
    /**
     * Hides and disposes the dialog.
     * @param evt 
     */
    final void closeDialog(ActionEvent evt)
    {
        // The panel must sit inside a JDialog; otherwise the cast on the next line throws
        // ClassCastException.
        this.getTopLevelAncestor().setVisible(false);
        ((JDialog) this.getTopLevelAncestor()).dispose();
    }
    
    public void updateButtons() {
        // JList reports -1 when nothing is selected, so both buttons switch together on this test.
        if(fileList.getSelectedIndex() >= 0 && fileList.getModel().getSize() > 0) {
            removeButton.setEnabled(true);
            clearButton.setEnabled(true);
        }
        else {
            removeButton.setEnabled(false);
            clearButton.setEnabled(false);
        }
    }

    /**
     * Returns the selected file, or null if none is selected.
     */
    public File getSelectedFile()
    {
        int index = fileList.getSelectedIndex();
        // The index is -1 when there is no selection, and the size check guards against an index
        // the model no longer holds; both cases give null.
        return index>=0 && index < fileModel.getSize() ? fileModel.getFileAt(index) : null;
    }

    /**
     * Clears the selection and closes the dialog.
     * @param evt 
     */
    final void clearAndClose(ActionEvent evt)
    {
        // Clearing the selection before closing makes getSelectedFile return null for any code
        // that reads it afterwards.
        fileList.clearSelection();
        this.getTopLevelAncestor().setVisible(false);
        ((JDialog) this.getTopLevelAncestor()).dispose();
    }
    
    void openSelected(ActionEvent evt) {
        File selectedFile = getSelectedFile();
        // Without a selection nothing is sent to the callback.
        if(selectedFile != null) {
            callback.startCopy(selectedFile);
        }
    }

    private void initComponents() {

        listScroll = new JScrollPane();
        fileList = new JList();
        clearButton = new JButton();
        confirmButton = new JButton();
        removeButton = new JButton();
        topPanel = new JPanel();
        titleLabel = new JLabel();
        hintLabel = new JLabel();

        // The panel's minimum size is 500 by 400 pixels.
        setMinimumSize(new Dimension(500, 400));

        fileList.setModel(fileModel);
        fileList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // The handler is given this panel so that selection changes can reach the panel and
        // refresh the buttons.
        fileList.addListSelectionListener(new ListSelectionHandler(this));
        
        listScroll.setViewportView(fileList);

        clearButton.setText(Messages.getString2(TextPartB.decode("")));
        // Clear and remove start disabled, and updateButtons enables them once a row is selected.
        clearButton.setEnabled(false);
        clearButton.addActionListener(new DelegatingActionListener6(this));

        confirmButton.setText(Messages.getString2(jj2000.j2k.util.prn.F("")));
        confirmButton.addActionListener(new ActionDelegate(this));

        removeButton.setText(Messages.getString2(TextPartB.decode("")));
        removeButton.setEnabled(false);
        removeButton.addActionListener(new RemoveButtonHandler(this));

        titleLabel.setText(Messages.getString2(jj2000.j2k.util.prn.F("")));

        hintLabel.setText(Messages.getString2(TextPartB.decode("")));

        GroupLayout topPanelLayout = new GroupLayout(topPanel);
        topPanel.setLayout(topPanelLayout);
        topPanelLayout.setHorizontalGroup(
            topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(hintLabel)
            .addComponent(titleLabel)
        );
        topPanelLayout.setVerticalGroup(
            topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(topPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(hintLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The list and the header stretch to the full width, with a preferred list width of 562.
        // In the button row, remove sits on the left, a gap of at least 186 grows with the width,
        // and clear and confirm sit on the right, 18 pixels apart.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(listScroll, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 562, Short.MAX_VALUE)
                    .addComponent(topPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(removeButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 186, Short.MAX_VALUE)
                        .addComponent(clearButton)
                        .addGap(18, 18, 18)
                        .addComponent(confirmButton)))
                .addGap(0, 0, 0))
        );

        // Gives confirm and clear the same width, whichever of their labels is longer.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {confirmButton, clearButton});

        // From top to bottom come the header at its preferred height, the list (preferred height
        // 304, taking all extra height), and the three buttons on one baseline.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(topPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(listScroll, GroupLayout.DEFAULT_SIZE, 304, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(confirmButton)
                    .addComponent(clearButton)
                    .addComponent(removeButton)))
        );
    }

    /**
     * Called for each selection change of the list, so the button states follow the selection.
     */
    void onSelectionChanged(ListSelectionEvent e) {
        updateButtons();
    }
    
}
