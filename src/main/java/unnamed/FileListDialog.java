/*
 * Shows a dialog that lists file paths, given as strings, and opens the selected one with the
 * desktop's default application. The constructor builds and lays out the widgets, sizes the window
 * through UI scaling, fills the list model in array order and preselects the first entry. The open
 * button's listener and handleListClick both lead to openSelectedFile. A failure to open a file is
 * reported through the main window and logged. Each listener class is given this dialog so it can
 * call back into it.
 */
package unnamed;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.UiScale;

/**
 * A dialog that lists files and lets the user open one of them.
 */
public class FileListDialog extends JDialog {
	private JButton closeButton;
	private JScrollPane listScrollPane;
	private JList<String> fileList;
	private JLabel messageLabel;
	private JButton openButton;
	private JScrollPane scrollPane;

	/**
	 * Hides and then disposes the dialog, which releases its native window resources; the event
	 * argument is not used.
	 */
	void closeDialog(ActionEvent e) {
		setVisible(false);
		dispose();
	}

	/**
	 * Creates the widgets, hooks each one to a small listener that holds this dialog, and arranges
	 * them with a GroupLayout; it must run before the constructor touches fileList.
	 */
	private void initComponents() {
		scrollPane = new JScrollPane();
		messageLabel = new JLabel();
		listScrollPane = new JScrollPane();
		fileList = new JList<String>();
		openButton = new JButton();
		closeButton = new JButton();

		//======== this ========
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		//---- messageLabel ----
		messageLabel.setText(Messages.getString2(LabelKeys.resolve(""))); //NON-NLS
		messageLabel.setToolTipText("");

		//---- fileList ----
		fileList.setModel(new DefaultListModel<String>());
		fileList.addMouseListener(new FileListMouseListener(this));
		listScrollPane.setViewportView(fileList);

		//---- openButton ----
		openButton.setText(Messages.getString2(KeyResolver.resolve(""))); //NON-NLS
		openButton.addActionListener(new OpenActionListener(this));

		//---- closeButton ----
		closeButton.setText(Messages.getString2(LabelKeys.resolve(""))); //NON-NLS
		closeButton.addActionListener(new CloseActionListener(this));

		GroupLayout contentPaneLayout = new GroupLayout(getContentPane());
		getContentPane().setLayout(contentPaneLayout);
		// Horizontally, the list starts at a preferred width of 680 and stretches. A flexible gap
		// pushes the buttons to the right edge, close before open. The label sits at the left.
		contentPaneLayout.setHorizontalGroup(
			contentPaneLayout.createParallelGroup()
				.addGroup(contentPaneLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(contentPaneLayout.createParallelGroup()
						.addComponent(listScrollPane, GroupLayout.DEFAULT_SIZE, 680, Short.MAX_VALUE)
						.addGroup(GroupLayout.Alignment.TRAILING, contentPaneLayout.createSequentialGroup()
							.addGap(0, 0, Short.MAX_VALUE)
							.addComponent(closeButton)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(openButton))
						.addGroup(contentPaneLayout.createSequentialGroup()
							.addComponent(messageLabel)
							.addGap(0, 0, Short.MAX_VALUE)))
					.addContainerGap())
		);
		// Vertically the order is label, then the list (preferred height 152, growing with the
		// window), then both buttons on a shared baseline.
		contentPaneLayout.setVerticalGroup(
			contentPaneLayout.createParallelGroup()
				.addGroup(contentPaneLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(messageLabel)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(listScrollPane, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(openButton)
						.addComponent(closeButton))
					.addContainerGap())
		);
		// Pack sizes the window from the layout; the constructor then replaces that size with
		// setSize.
		pack();
	}

	public FileListDialog(final Frame owner, boolean modal, String[] files, String tabName) {
		// The window title is a resolved message followed by the tab name.
		super(owner, Messages.getString2(KeyResolver.resolve("")) + "" + tabName + "", modal);
		initComponents();
		// The width of 600 and the height of 350 go through UiScale; the height uses a separate
		// scaling call with an extra factor of 0.5.
		setSize(new Dimension(UiScale.getInstance().scaleInt(600), UiScale.getInstance().scaleIntBy(350, 0.5f)));
		// An empty array leaves the list empty; selecting index 0 below then selects nothing, and
		// opening does nothing.
		for (int i = 0; i < files.length; i++) {
			((DefaultListModel) fileList.getModel()).addElement(files[i]);
		}
		addWindowListener(new HideOnCloseListener(this));
		fileList.setSelectedIndex(0);
	}

	/**
	 * Opens the selection only when the path exists and Desktop is supported; otherwise it
	 * silently does nothing. The event is unused, so callers may pass null.
	 */
	final void openSelectedFile(ActionEvent e) {
		if (fileList.getSelectedValue() != null) {
			File file = new File(fileList.getSelectedValue());
			if (file.exists() && Desktop.isDesktopSupported()) {
				try {
					Desktop.getDesktop().open(file);
				} catch (IOException ex) {
					// An IOException from the desktop launcher is shown in the main window and
					// also logged with its stack trace.
					SolvaZoMain.mainWindow.transferFiles(Messages.getString2(KeyResolver.resolve("")), ex.getMessage()); //NON-NLS
					MainFrame.logger.error(ex.getMessage(), ex);
				}
			}
		}
	}

	void handleListClick(MouseEvent event) {
		JList list = (JList) event.getSource();
		// a double click with the left button opens the selected file
		if ((event.getButton() == MouseEvent.BUTTON1) && (event.getClickCount() == 2)) {
			openSelectedFile(null);
		}
	}
}
