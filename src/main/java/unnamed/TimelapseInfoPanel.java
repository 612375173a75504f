/*
 * Swing panel that shows the state reported by SolvaZoMain.licenseChecker and lets the user load a
 * new file into it or clear it. The constructor builds the components, styles the HTML panes and
 * calls updateState with the result of verify(). updateState then fills the summary and detail
 * panes and enables exactly one of the open and clear buttons. The open handler loads the chosen
 * file, verifies it and refreshes the state; the clear handler asks for confirmation, calls
 * install() and, on success, switches to the invalid state. Every state change ends with the main
 * window refreshing its title.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.UiScale;

public class TimelapseInfoPanel extends JPanel {

	private JButton openButton;
	private JEditorPane detailPane;
	private JScrollPane detailScroll;
	private JButton clearButton;
	private JEditorPane summaryPane;
	private JButton closeButton;
	private JLabel titleLabel;

	public TimelapseInfoPanel() {
		initComponents();

		summaryPane.addHyperlinkListener(new LinkListener());

		if (summaryPane.getEditorKit() instanceof HTMLEditorKit && detailPane.getEditorKit() instanceof HTMLEditorKit) {
		StyleSheet sStyleSheet =  ((HTMLEditorKit)summaryPane.getEditorKit()).getStyleSheet();
		sStyleSheet.addRule(StringCodec.decode(""));
	
		sStyleSheet.addRule(StringScrambler.unscramble(""));

		((HTMLEditorKit)detailPane.getEditorKit()).getStyleSheet();
		sStyleSheet.addRule(StringCodec.decode(""));
	
		sStyleSheet.addRule(StringScrambler.unscramble(""));
		}

		// Runs after initComponents, so this fully transparent colour replaces the purple
		// background set there and the non-opaque pane shows the panel behind it.
		summaryPane.setBackground(new Color(0,0,0,0));
		summaryPane.setForeground(SolvaZoMain.blueColor);

		// The initial button and text state follows whatever verify() reports when the panel is
		// built.
		updateState((SolvaZoMain.licenseChecker.verify()));

	}

	private void initComponents() {
		titleLabel = new JLabel();
		closeButton = new JButton();
		summaryPane = new JEditorPane();
		openButton = new JButton();
		clearButton = new JButton();
		detailScroll = new JScrollPane();
		detailPane = new JEditorPane();
	
		titleLabel.setText(Messages.getString2(StringCodec.decode("")));

		closeButton.setText(Messages.getString2(StringScrambler.unscramble("")));
		// The close and clear buttons use separate listener classes that receive this panel, while
		// the open button uses a lambda.
		closeButton.addActionListener(new ActionForwarder4(this));

		summaryPane.setEditable(false);
		summaryPane.setBackground(new java.awt.Color(153, 51, 255));
		summaryPane.setBorder(null);
		summaryPane.setContentType(StringCodec.decode(""));
		summaryPane.setText(Messages.getString2(StringScrambler.unscramble("")));
		summaryPane.setOpaque(false);

		openButton.setText(Messages.getString2(StringCodec.decode("")));
		openButton.setMaximumSize(new Dimension(200, 23));
		openButton.addActionListener(e -> onOpenClicked(e));

		clearButton.setText(Messages.getString2(StringScrambler.unscramble("")));
		clearButton.setMaximumSize(new Dimension(200, 23));
		clearButton.setName("");
		clearButton.addActionListener(new ForwardingActionListener4(this));

		// The detail pane never gets a vertical scroll bar; its height comes from the layout
		// instead.
		detailScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

		detailPane.setEditable(false);
		detailPane.setContentType(StringCodec.decode(""));
		detailScroll.setViewportView(detailPane);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The sequential group puts an expandable container gap before the close button, which
		// pushes it to the right edge.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(summaryPane, GroupLayout.Alignment.TRAILING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(closeButton))
			.addComponent(detailScroll)
			.addComponent(titleLabel)
			.addGroup(layout.createSequentialGroup()
				.addComponent(openButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(clearButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			);

		// Linking the open and clear buttons horizontally gives them the same width, the wider of
		// their preferred widths.
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {openButton, clearButton});

		// Top to bottom: summary, open and clear buttons on one baseline, title, detail area, then
		// close button. The detail area prefers a height of 214 and can grow without limit.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addComponent(summaryPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGap(18, 18, 18)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(openButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(clearButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addGap(18, 18, 18)
				.addComponent(titleLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(detailScroll, GroupLayout.DEFAULT_SIZE, 214, Short.MAX_VALUE)
				.addGap(18, 18, 18)
				.addComponent(closeButton))
			);
	}

	//Událost: Klepnutí na tlačítko vymazat
	final void onClearClicked(ActionEvent _event) {
		int sChoice = -1;
		sChoice = MessageDialogs.showOptionPane(
				this,
				Messages.getString2(StringScrambler.unscramble("")),
				Messages.getString2(StringCodec.decode("")),
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				new String[] { Messages.getString2("YES"),
						Messages.getString2("") },
						Messages.getString2(""));
		// Any answer other than YES_OPTION returns without touching the checker.
		if (sChoice != JOptionPane.YES_OPTION) {
			return;
		}

		// Only when install() reports success does the panel switch to the invalid state; on
		// failure the current state is left as it is and only a message is shown.
		if (SolvaZoMain.licenseChecker.install()) {
			SolvaZoMain.mainWindow.showErrorMessage("", Messages.getString2(StringScrambler.unscramble("")));
			updateState(false);
		} else {
			SolvaZoMain.mainWindow.showErrorMessage("", Messages.getString2(StringCodec.decode("")));
		}
	}

	//Událost: Klepnutí na tlačítko zavřít
	final void onCloseClicked(ActionEvent _event) {
		// Hides the enclosing window rather than disposing of it. Requires the panel to be inside
		// a window, because getTopLevelAncestor returns null otherwise.
		this.getTopLevelAncestor().setVisible(false);
	}

	/**
	 * Exactly one of the two action buttons is enabled: clear when valid, open when not.
	 */
	private void updateState(boolean isValid) {
		if (isValid) {
			detailPane.setText(SolvaZoMain.licenseChecker.getHtmlDescription());

			String sStatus = "";

			sStatus += Messages.getString2(StringScrambler.unscramble(""));

			// The branches are tested in a fixed order and the first match wins, so a checker
			// reporting both personal and free gets the personal label; the last branch covers a
			// type that matches none of them.
			if (SolvaZoMain.licenseChecker.isPersonal()) {
				sStatus += " " + Messages.getString2(StringCodec.decode(""));
			} else if (SolvaZoMain.licenseChecker.isEvaluation()) {
				sStatus += " " + Messages.getString2(StringScrambler.unscramble(""));
			} else if (SolvaZoMain.licenseChecker.isDevelopment()) {
				sStatus += " " + Messages.getString2(StringCodec.decode(""));
			} else if (SolvaZoMain.licenseChecker.isSubscription()) {
				sStatus += " " + Messages.getString2(StringScrambler.unscramble(""));
			} else if (SolvaZoMain.licenseChecker.isFree()) {
				sStatus += " " + Messages.getString2(StringCodec.decode(""));
			}else if (SolvaZoMain.licenseChecker.isEnterprise()) {
				sStatus += " " + Messages.getString2(StringScrambler.unscramble(""));
			}else {
				sStatus += " " + Messages.getString2(StringCodec.decode(""));
			}

			sStatus += "" + Messages.getString2(StringScrambler.unscramble("")) + "";

			summaryPane.setText(sStatus);

			clearButton.setEnabled(true);

			openButton.setEnabled(false);
		} else {
			detailPane.setText(StringCodec.decode(""));
			summaryPane.setText(Messages.getString2(StringScrambler.unscramble("")));

			clearButton.setEnabled(false);

			openButton.setEnabled(true);
		}
		SolvaZoMain.mainWindow.updateTitle();
	}

	private void onOpenClicked(ActionEvent aEvent) {
		JFileChooser fc = new JFileChooser();
		fc.setBorder(BorderFactory.createEmptyBorder(MainFrame.borderWidth, MainFrame.borderWidth, MainFrame.borderWidth, MainFrame.borderWidth));
		// Size and preferred size are set to the same scaled dimensions so the chooser opens at
		// that size.
		fc.setSize(new Dimension(UiScale.getInstance().scaleIntBy(800,0.65f), UiScale.getInstance().scaleIntBy(600,0.45f)));
		fc.setPreferredSize(new Dimension(UiScale.getInstance().scaleIntBy(800,0.65f), UiScale.getInstance().scaleIntBy(600,0.45f)));
		fc.setFileFilter(new TimelapseFileFilter(this));

		int returnVal = fc.showOpenDialog(this);

		if (returnVal == JFileChooser.APPROVE_OPTION) {

			File file = fc.getSelectedFile();

			boolean errorOcurerd = false;

			// A false result from either loadLicense or verify is turned into an IOException, so
			// one catch block handles both failures alike.
			try {
				if (!SolvaZoMain.licenseChecker.loadLicense(file.getAbsolutePath())) {
					throw new IOException();
				}

				if (!SolvaZoMain.licenseChecker.verify()) {
					throw new IOException();
				}
			} catch (IOException e) {
				// On failure the detail pane is reset, a message is shown, the panel switches to
				// the invalid state, and the success message below is skipped.
				detailPane.setText(StringCodec.decode(""));

				SolvaZoMain.mainWindow.transferFiles(Messages.getString2(StringScrambler.unscramble("")),
						Messages.getString2(StringCodec.decode("")));

				updateState(false);

				return;
			}

			// Reached only when the file both loaded and verified; cancelling the chooser skips
			// this whole block and leaves the state unchanged.
			updateState(true);

			SolvaZoMain.mainWindow.showErrorMessage(Messages.getString2(StringScrambler.unscramble("")),
					Messages.getString2(StringCodec.decode("")));

		}
	}

}
