/*
 * Shows three mutually exclusive radio buttons in one row and reports which one is selected as 1,
 * 2 or 3. The constructor runs initComponents first because the setters and getSelectedOption use
 * the button fields it fills.
 */
package unnamed;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class RadioOptionPanel extends JPanel {
	
	public RadioOptionPanel() {
		initComponents();
	}
	
	/**
	 * Returns 0 only when no button is selected; the group lets at most one be on, and the first
	 * starts selected.
	 */
	public int getSelectedOption() {
		if (firstOption.isSelected()) return 1;
		else if (secondOption.isSelected()) return 2;
		else if (thirdOption.isSelected()) return 3; 
		else return 0;
	}
	
	public void setFirstText(String text) {
		firstOption.setText(text);
	}
	
	public void setSecondText(String text) {
		secondOption.setText(text);
	}
	
	public void setThirdText(String text) {
		thirdOption.setText(text);
	}
	
	private void initComponents() {
		
		// Putting all three buttons in one ButtonGroup is what makes selecting one clear the
		// others.
		buttonGroup=new ButtonGroup();
		
		firstOption = new JRadioButton();
		secondOption = new JRadioButton();
		thirdOption = new JRadioButton();
		
		buttonGroup.add(firstOption);
		firstOption.setSelected(true);
		firstOption.setText(OptionText.decodeString(""));
		// Every button uses the same shared theme icons on rollover, one for the unselected state
		// and one for the selected state.
		firstOption.setRolloverIcon(solvazo.ThemeSetup.toolbarIconD);
		firstOption.setRolloverSelectedIcon(solvazo.ThemeSetup.toolbarIconA);
		
		buttonGroup.add(secondOption);
		secondOption.setText(SecondOptionText.decodeString(""));
		secondOption.setRolloverIcon(solvazo.ThemeSetup.toolbarIconD);
		secondOption.setRolloverSelectedIcon(solvazo.ThemeSetup.toolbarIconA);
		
		buttonGroup.add(thirdOption);
		thirdOption.setText(OptionText.decodeString(""));
		thirdOption.setRolloverIcon(solvazo.ThemeSetup.toolbarIconD);
		thirdOption.setRolloverSelectedIcon(solvazo.ThemeSetup.toolbarIconA);
		
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// Horizontally the buttons sit side by side with 18-pixel gaps, each free to stretch,
		// followed by a trailing gap that prefers 102 pixels.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addComponent(firstOption, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGap(18, 18, 18)
					.addComponent(secondOption, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGap(18, 18, 18)
					.addComponent(thirdOption, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addContainerGap(102, Short.MAX_VALUE))
		);
		// Vertically the buttons share a baseline in one row, followed by a bottom gap that
		// prefers 53 pixels.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(firstOption, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(secondOption, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(thirdOption, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addContainerGap(53, Short.MAX_VALUE))
		);
	}
	private ButtonGroup buttonGroup;
	private JRadioButton firstOption;
	private JRadioButton secondOption;
	private JRadioButton thirdOption;
}
