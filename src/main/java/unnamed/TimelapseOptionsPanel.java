/*
 * Swing options panel built in initComponents with GroupLayout: direction radios, an enable check
 * box with a count spinner, a slider with minus and plus buttons, start, pause and stop buttons,
 * and a status label. Separate listener objects hold the panel and handle its events. Most
 * handlers return at once while locked; otherwise they push state to the MainFrame passed in or to
 * the static SolvaZoMain.mainWindow, then call refreshUi to queue a ControlStateUpdater on the
 * event thread. The spinner count is kept in step with the check box, and setLocked swaps the
 * action buttons for the status label.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;
import solvazo.Messages;
import solvazo.ThemeSetup;
import solvazo.UiScale;

public class TimelapseOptionsPanel
extends ModelBase {
    private ButtonGroup modeGroup;
    private JButton decreaseButton;
    private JPanel buttonPanel;
    private JRadioButton forwardRadio;
    JCheckBox enableBox;
    JButton startButton;
    private JButton increaseButton;
    private JLabel titleLabel;
    private JLabel statusLabel;
    private JPanel sliderPanel;
    JSlider slider;
    private JPanel modePanel;
    /**
     * Frame given to the constructor. Handlers use both this reference and the static
     * SolvaZoMain.mainWindow.
     */
    public MainFrame timelapse;
    private JRadioButton stopRadio;
    private JPanel optionsPanel;
    private JSpinner countSpinner;
    /**
     * While true, the event handlers below ignore input. Set through setLocked so the visible
     * controls change with it.
     */
    public boolean locked = false;
    JButton pauseButton;
    private JLabel valueLabel;
    private JRadioButton reverseRadio;
    JButton stopButton;
    /**
     * Starts at -1, outside the slider's 0 to 50 range, so the first slider change is never
     * skipped as a repeat.
     */
    public int lastSliderValue = -1;

    /**
     * The spinner model holds Integers, so the value unboxes directly.
     */
    public int getCount() {
        return (Integer)this.countSpinner.getValue();
    }

    /**
     * Chooses the frame's frameRate from the selected radio: forward 0.0005, reverse 0.005, and
     * 0.001 when neither is selected, which is the stop radio.
     */
    void onModeChanged(ChangeEvent e) {
        if (this.isLocked()) {
            return;
        }
        if (this.forwardRadio.isSelected()) {
            this.timelapse.frameRate = 0.0005f;
        } else if (this.reverseRadio.isSelected()) {
            this.timelapse.frameRate = 0.005f;
        } else {
            this.timelapse.frameRate = 0.001f;
        }
    }

    public void setSliderValue(int val) {
        this.getSlider().setValue(val);
    }

    /**
     * Step is 1 by default, 5 when the platform menu shortcut key is held and 10 when Shift
     * (modifier bit 1) is held. The shortcut is checked first, so holding both gives 5. JSlider
     * clamps the result: value 3 with Shift becomes 0, not -7.
     */
    final void decreaseSlider(ActionEvent evt) {
        int ix = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            ix = 5;
        } else if ((evt.getModifiers() & 1) != 0) {
            ix = 10;
        }
        this.slider.setValue(this.slider.getValue() - ix);
    }

    /**
     * timelapse must be assigned before initComponents, which reads timelapse.iconSet2 for the
     * button icons.
     */
    public TimelapseOptionsPanel(MainFrame parent) {
        this.timelapse = parent;
        this.initComponents();
        // The status label is only shown while locked, and the panel starts unlocked.
        this.statusLabel.setVisible(false);
        ((JSpinner.NumberEditor)this.countSpinner.getEditor()).getTextField().setEditable(false);
        ((JSpinner.NumberEditor)this.countSpinner.getEditor()).getTextField().setHorizontalAlignment(0);
    }

    public void setCount(int numOfPhotos) {
        this.countSpinner.setValue(numOfPhotos);
    }

    /**
     * The count is synced even when locked. Past the lock check, normalizeAll's second argument is
     * true only when the photos are not loaded, and the check box is restored from the global
     * SolvaZoMain.enableOption before the controls refresh.
     */
    @Override
    public void render() {
        this.syncCountWithEnable();
        if (this.isLocked()) {
            return;
        }
        SolvaZoMain.mainWindow.deflickerAction.normalizeAll(false, !this.timelapse.getPhotos().isLoaded());
        this.enableBox.setSelected(SolvaZoMain.enableOption);
        this.refreshUi();
    }

    /**
     * Passes the check box state to the main window's goToNextPhoto, then refreshes the controls.
     */
    final void onEnableToggled(ActionEvent evt) {
        if (this.isLocked()) {
            return;
        }
        SolvaZoMain.mainWindow.goToNextPhoto(this.enableBox.isSelected());
        this.refreshUi();
    }

    public boolean isEnableBoxSelected() {
        return this.enableBox.isSelected();
    }

    /**
     * Keeps the count valid for the check box state. Example: enabled with count 1 becomes 2,
     * disabled with count 3 becomes 1, and counts that already fit are left alone.
     */
    private void syncCountWithEnable() {
        if (this.enableBox.isSelected()) {
            if (this.getCount() < 2) {
                this.setCount(2);
            }
        } else if (this.getCount() > 1) {
            this.setCount(1);
        }
    }

    /**
     * When unlocked, resets the main window's photos and then re-syncs its selection to the
     * slider, in that order.
     */
    @Override
    public void update() {
        if (this.isLocked()) {
            return;
        }
        SolvaZoMain.mainWindow.getPhotos().reset();
        SolvaZoMain.mainWindow.syncSelectionToSlider();
    }

    /**
     * Clears the selections of both actions, turns auto play off and enables the frame's slider
     * only when there are photo entries, then refreshes.
     */
    void onStop(ActionEvent evt) {
        if (this.isLocked()) {
            return;
        }
        this.timelapse.deflickerAction.resetSelection();
        this.timelapse.smoothingAction.resetSelection();
        this.timelapse.setAutoPlay(false);
        this.timelapse.actions.slider.setEnabled(this.timelapse.getPhotos().hasEntries());
        this.refreshUi();
    }

    /**
     * Repeated values are skipped using lastSliderValue. scaleFactor is value / 80, so 40 gives
     * 0.5 and the starting value 10 gives 0.125.
     */
    void onSliderChanged(ChangeEvent e) {
        if (this.isLocked()) {
            return;
        }
        JSlider slider = (JSlider)e.getSource();
        if (this.lastSliderValue == slider.getValue()) {
            return;
        }
        SolvaZoMain.mainWindow.scaleFactor = (double)slider.getValue() / 80.0;
        // While a task is still running, the method returns before lastSliderValue is recorded, so
        // a later event with the same value is not skipped and can start the sync.
        if (SolvaZoMain.mainWindow.currentTask != null && !SolvaZoMain.mainWindow.currentTask.isDone()) {
            return;
        }
        // The sync is queued on the event thread rather than run inside the change event.
        SliderSyncTask syncTask = new SliderSyncTask(this);
        SwingUtilities.invokeLater(syncTask);
        this.lastSliderValue = slider.getValue();
    }

    /**
     * Maps the radios to 1 for forward, -1 for reverse and 0 for stop.
     */
    public int getDirection() {
        if (this.forwardRadio.isSelected()) {
            return 1;
        }
        if (this.reverseRadio.isSelected()) {
            return -1;
        }
        return 0;
    }

    /**
     * Inverse of getDirection. Any value other than 1 or -1 selects stop, and the ButtonGroup
     * clears the other radios.
     */
    public void setDirection(int direction) {
        switch (direction) {
            case 1: {
                this.forwardRadio.setSelected(true);
                break;
            }
            case -1: {
                this.reverseRadio.setSelected(true);
                break;
            }
            default: {
                this.stopRadio.setSelected(true);
            }
        }
    }

    /**
     * Passes the check box state to the main window's deleteSelected, then refreshes the controls.
     */
    void onCheckToggled(ActionEvent evt) {
        if (this.isLocked()) {
            return;
        }
        SolvaZoMain.mainWindow.deleteSelected(this.enableBox.isSelected());
        this.refreshUi();
    }

    /**
     * Creates every component first, then configures and lays them out panel by panel: mode,
     * options, slider, buttons, and finally the whole panel.
     */
    private void initComponents() {
        this.modeGroup = new ButtonGroup();
        this.titleLabel = new JLabel();
        this.modePanel = new JPanel();
        this.stopRadio = new JRadioButton();
        this.forwardRadio = new JRadioButton();
        this.reverseRadio = new JRadioButton();
        this.optionsPanel = new JPanel();
        this.countSpinner = new JSpinner();
        this.enableBox = new JCheckBox();
        this.valueLabel = new JLabel();
        this.sliderPanel = new JPanel();
        this.slider = new JSlider();
        this.decreaseButton = new JButton();
        this.increaseButton = new JButton();
        this.buttonPanel = new JPanel();
        this.startButton = new JButton();
        this.pauseButton = new JButton();
        this.stopButton = new JButton();
        this.statusLabel = new JLabel();
        this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        this.setAlignmentX(0.2f);
        // Style bit 1 adds bold, and the size is two points smaller than the label's default.
        this.titleLabel.setFont(this.titleLabel.getFont().deriveFont(this.titleLabel.getFont().getStyle() | 1, this.titleLabel.getFont().getSize() - 2));
        this.titleLabel.setForeground(new Color(120, 120, 120));
        // Alignment 2 is left.
        this.titleLabel.setHorizontalAlignment(2);
        this.titleLabel.setText(Messages.getString2(StringCodec.decode("")));
        // The line border has zero thickness, so only the title of the titled border shows.
        this.modePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 0), Messages.getString2(BoundingBox.decryptString("")), 0, 0, this.titleLabel.getFont().deriveFont(UiScale.getInstance().getSmallScale()), new Color(204, 255, 102)));
        this.modePanel.setOpaque(false);
        this.modeGroup.add(this.stopRadio);
        this.stopRadio.setFont(this.stopRadio.getFont().deriveFont(this.stopRadio.getFont().getSize() - 2.0f));
        // Stop is selected at the start, so getDirection begins at 0.
        this.stopRadio.setSelected(true);
        this.stopRadio.setText(Messages.getString2(StringCodec.decode("")));
        this.stopRadio.setRolloverIcon(ThemeSetup.toolbarIconD);
        this.stopRadio.setRolloverSelectedIcon(ThemeSetup.toolbarIconA);
        this.modeGroup.add(this.forwardRadio);
        this.forwardRadio.setFont(this.forwardRadio.getFont().deriveFont(this.forwardRadio.getFont().getSize() - 2.0f));
        this.forwardRadio.setText(Messages.getString2(BoundingBox.decryptString("")));
        this.forwardRadio.setRolloverIcon(ThemeSetup.toolbarIconD);
        this.forwardRadio.setRolloverSelectedIcon(ThemeSetup.toolbarIconA);
        this.modeGroup.add(this.reverseRadio);
        this.reverseRadio.setFont(this.reverseRadio.getFont().deriveFont(this.reverseRadio.getFont().getSize() - 2.0f));
        this.reverseRadio.setText(Messages.getString2(StringCodec.decode("")));
        this.reverseRadio.setRolloverIcon(ThemeSetup.toolbarIconD);
        this.reverseRadio.setRolloverSelectedIcon(ThemeSetup.toolbarIconA);
        this.reverseRadio.addChangeListener(new ModeChangeListener(this));
        GroupLayout modePanelLayout = new GroupLayout(this.modePanel);
        this.modePanel.setLayout(modePanelLayout);
        // In these layouts 32767 means unbounded growth, -1 the default size and -2 the preferred
        // size.
        modePanelLayout.setHorizontalGroup(modePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(modePanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(this.reverseRadio).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.stopRadio).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.forwardRadio).addContainerGap(184, 32767)));
        // Axis 0 is horizontal, so the three radios get the same width.
        modePanelLayout.linkSize(0, new Component[]{this.stopRadio, this.forwardRadio, this.reverseRadio});
        modePanelLayout.setVerticalGroup(modePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(modePanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(modePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.reverseRadio).addComponent(this.stopRadio).addComponent(this.forwardRadio)).addGap(0, 0, 0)));
        this.optionsPanel.setOpaque(false);
        this.countSpinner.setFont(new JLabel().getFont());
        // Count starts at 3 with bounds 2 to 50 and step 1, which fits the check box being
        // selected at the start.
        this.countSpinner.setModel(new SpinnerNumberModel(3, 2, 50, 1));
        this.countSpinner.setEditor(new JSpinner.NumberEditor(this.countSpinner, ""));
        this.enableBox.setFont(this.titleLabel.getFont().deriveFont(UiScale.getInstance().getSmallScale()));
        this.enableBox.setForeground(new Color(0, 153, 255));
        this.enableBox.setSelected(true);
        this.enableBox.setText(Messages.getString2(BoundingBox.decryptString("")));
        this.enableBox.setRolloverIcon(ThemeSetup.toolbarIconC);
        this.enableBox.setRolloverSelectedIcon(ThemeSetup.toolbarIconJ);
        this.enableBox.addChangeListener(new EnableBoxChangeListener(this));
        this.valueLabel.setText(Messages.getString2(StringCodec.decode("")) + "");
        GroupLayout optionsPanelLayout = new GroupLayout(this.optionsPanel);
        this.optionsPanel.setLayout(optionsPanelLayout);
        optionsPanelLayout.setHorizontalGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(optionsPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.enableBox, -1, -1, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.valueLabel, -1, -1, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.countSpinner).addGap(78, 78, 78)));
        optionsPanelLayout.setVerticalGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(optionsPanelLayout.createSequentialGroup().addContainerGap(-1, 32767).addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.enableBox, GroupLayout.Alignment.TRAILING).addComponent(this.valueLabel, GroupLayout.Alignment.TRAILING).addComponent(this.countSpinner, GroupLayout.Alignment.TRAILING, -2, -1, -2)).addContainerGap(-1, 32767)));
        // Axis 1 is vertical, so the check box, label and spinner share one height.
        optionsPanelLayout.linkSize(1, new Component[]{this.enableBox, this.valueLabel, this.countSpinner});
        this.sliderPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 0), Messages.getString2(BoundingBox.decryptString("")), 0, 2, this.titleLabel.getFont().deriveFont(UiScale.getInstance().getSmallScale()), new Color(255, 153, 153)));
        this.sliderPanel.setOpaque(false);
        this.slider.setFont(this.titleLabel.getFont().deriveFont(UiScale.getInstance().getMediumScale()));
        // The slider runs from JSlider's default minimum 0 up to 50 and starts at 10, with
        // labelled ticks every 10. Through onSliderChanged this gives a scaleFactor of 0 to 0.625.
        this.slider.setMajorTickSpacing(10);
        this.slider.setMaximum(50);
        this.slider.setPaintLabels(true);
        this.slider.setPaintTicks(true);
        this.slider.setValue(10);
        this.slider.setMaximumSize(new Dimension(32767, 100));
        this.slider.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(300), UiScale.getInstance().scaleInt(41)));
        this.slider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(300), UiScale.getInstance().scaleInt(41)));
        this.slider.setRequestFocusEnabled(false);
        this.slider.addChangeListener(new OptionsSliderListener(this));
        this.decreaseButton.setIcon(this.timelapse.iconSet2.decreaseIcon);
        // With no border, painting or content fill, the minus and plus buttons draw only their
        // icons.
        this.decreaseButton.setBorder(null);
        this.decreaseButton.setBorderPainted(false);
        this.decreaseButton.setContentAreaFilled(false);
        this.decreaseButton.setDefaultCapable(false);
        this.decreaseButton.setDisabledIcon(this.timelapse.iconSet2.decreaseDisabledIcon);
        this.decreaseButton.setHorizontalTextPosition(0);
        this.decreaseButton.setIconTextGap(0);
        this.decreaseButton.setMargin(new Insets(0, 0, 0, 0));
        // The preferred size is a scaled 16 pixels, but the slider panel layout below asks for 40
        // for these buttons.
        this.decreaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(16), UiScale.getInstance().scaleInt(16)));
        this.decreaseButton.addActionListener(new ActionDelegate8(this));
        this.increaseButton.setIcon(this.timelapse.iconSet2.increaseIcon);
        this.increaseButton.setBorder(null);
        this.increaseButton.setBorderPainted(false);
        this.increaseButton.setContentAreaFilled(false);
        this.increaseButton.setDefaultCapable(false);
        this.increaseButton.setDisabledIcon(this.timelapse.iconSet2.increaseDisabledIcon);
        this.increaseButton.setHorizontalTextPosition(0);
        this.increaseButton.setIconTextGap(0);
        this.increaseButton.setMargin(new Insets(0, 0, 0, 0));
        this.increaseButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(16), UiScale.getInstance().scaleInt(16)));
        this.increaseButton.addActionListener(new IncreaseButtonListener(this));
        GroupLayout sliderPanelLayout = new GroupLayout(this.sliderPanel);
        this.sliderPanel.setLayout(sliderPanelLayout);
        sliderPanelLayout.setHorizontalGroup(sliderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(sliderPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.decreaseButton, -2, 40, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.slider, -1, 398, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(this.increaseButton, -2, 40, -2).addContainerGap()));
        sliderPanelLayout.setVerticalGroup(sliderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(sliderPanelLayout.createSequentialGroup().addContainerGap().addGroup(sliderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.decreaseButton, -2, 40, -2).addComponent(this.increaseButton, -2, 40, -2).addComponent(this.slider, -2, -1, -2)).addContainerGap(10, 32767)));
        // The buttons and the slider share one height in the slider panel.
        sliderPanelLayout.linkSize(1, new Component[]{this.decreaseButton, this.increaseButton, this.slider});
        this.buttonPanel.setOpaque(false);
        this.startButton.setText(Messages.getString2(StringCodec.decode("")));
        this.startButton.addActionListener(new ForwardingActionListener2(this));
        this.pauseButton.setText(Messages.getString2(BoundingBox.decryptString("")));
        this.pauseButton.addActionListener(new PauseButtonListener(this));
        this.stopButton.setText(Messages.getString2(StringCodec.decode("")));
        this.stopButton.addActionListener(new StopButtonListener(this));
        GroupLayout buttonPanelLayout = new GroupLayout(this.buttonPanel);
        this.buttonPanel.setLayout(buttonPanelLayout);
        // Large growable gaps on both sides push the start and pause buttons to the middle and the
        // stop button to the right edge. linkSize gives all three the same width.
        buttonPanelLayout.setHorizontalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(buttonPanelLayout.createSequentialGroup().addContainerGap(242, 32767).addComponent(this.startButton).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.pauseButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 242, 32767).addComponent(this.stopButton).addContainerGap()));
        buttonPanelLayout.linkSize(0, new Component[]{this.startButton, this.pauseButton, this.stopButton});
        buttonPanelLayout.setVerticalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(buttonPanelLayout.createSequentialGroup().addContainerGap().addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.startButton).addComponent(this.pauseButton).addComponent(this.stopButton)).addContainerGap()));
        // Style bit 2 adds italic.
        this.statusLabel.setFont(this.statusLabel.getFont().deriveFont(this.statusLabel.getFont().getStyle() | 2));
        this.statusLabel.setForeground(new Color(255, 204, 0));
        // The status text comes from a ResourceBundle, while the other labels go through Messages.
        ResourceBundle bundle = ResourceBundle.getBundle(BoundingBox.decryptString(""));
        this.statusLabel.setText(bundle.getString(StringCodec.decode("")));
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally the title sits at the left. Below it the slider panel is followed by a
        // 12-pixel gap and a column of the mode and options panels, and the status label and
        // button panel span underneath.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup().addComponent(this.titleLabel).addGap(0, 0, 32767)).addGroup(layout.createSequentialGroup().addContainerGap(30, 32767).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(layout.createSequentialGroup().addComponent(this.sliderPanel, -2, -1, -2).addGap(12, 12, 12).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.modePanel, -2, -1, -2).addComponent(this.optionsPanel, -1, -1, 32767))).addComponent(this.statusLabel, GroupLayout.Alignment.LEADING, -1, -1, 32767).addComponent(this.buttonPanel, GroupLayout.Alignment.LEADING, -2, -1, -2)))).addContainerGap()));
        // Vertically the title comes first, then the mode and options panels stacked beside the
        // slider panel, then the status label and the button panel.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(this.titleLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(this.modePanel, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.optionsPanel, -2, -1, -2)).addComponent(this.sliderPanel, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.statusLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.buttonPanel, -2, -1, -2)));
    }

    public boolean isLocked() {
        return this.locked;
    }

    /**
     * Locking hides the start, pause and stop buttons and the title, and shows the status label.
     * Because of the follow-up call, the check box ends up enabled in both states.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        this.startButton.setVisible(!locked);
        this.pauseButton.setVisible(!locked);
        this.stopButton.setVisible(!locked);
        this.enableBox.setEnabled(!locked);
        this.titleLabel.setVisible(!locked);
        if (locked) {
            this.enableBox.setEnabled(true);
        }
        this.statusLabel.setVisible(locked);
    }

    /**
     * The control update is queued on the event thread, so it runs after the current event
     * finishes and sees the state set just before.
     */
    public void refreshUi() {
        ControlStateUpdater updater = new ControlStateUpdater(this);
        SwingUtilities.invokeLater(updater);
    }

    /**
     * Same step rules as decreaseSlider. JSlider clamps the result, so 45 with Shift becomes 50.
     */
    void increaseSlider(ActionEvent evt) {
        int ix = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            ix = 5;
        } else if ((evt.getModifiers() & 1) != 0) {
            ix = 10;
        }
        this.slider.setValue(this.slider.getValue() + ix);
    }

    public int getSliderValue() {
        return this.getSlider().getValue();
    }

    public JSlider getSlider() {
        return this.slider;
    }

    /**
     * Showing or hiding the count controls and syncing the count happen even when locked. Only
     * storing the global SolvaZoMain.enableOption is skipped while locked.
     */
    void onCheckBoxChanged(ChangeEvent e) {
        boolean selected = ((JCheckBox)e.getSource()).isSelected();
        this.countSpinner.setVisible(selected);
        this.valueLabel.setVisible(selected);
        this.syncCountWithEnable();
        if (this.isLocked()) {
            return;
        }
        SolvaZoMain.enableOption = selected;
    }
}
