/*
 * Builds a Swing panel of three labelled sliders (percent, tilt and pan) under a row of four radio
 * buttons, and places the main frame's preview and export components in a row below them. The
 * constructor stores the main frame first, because buildLayout reads its fonts, export dialog and
 * components. All slider moves go to one shared change listener. Each radio button gets its own
 * listener, which receives this panel. Callers use applyValues to set slider positions and to
 * enable or disable every slider and label together.
 */
package unnamed;

import com.drew.tools.ProcessUrlUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ChangeListener;

public class SliderPanel extends ModelBase {

    JSlider tiltSlider;

    private JLabel panLabel;

    JSlider panSlider;

    /**
     * Main frame that supplies fonts, the export dialog and the preview and export components; it
     * must be assigned before buildLayout runs.
     */
    public solvazo.MainFrame context;

    JSlider percentSlider;

    private JLabel percentLabel;

    private JLabel tiltLabel;

    WaveformPanel previewPanel;

    // The layout positions are hidden texts: a blank position is taken as none (the center).
    private static String position(String name) {
        return name.isEmpty() ? null : name;
    }

    public JSlider getPercentSlider() {
        return percentSlider;
    }

    /**
     * Caps the width at 800 and keeps the height, so a preferred width of 1000 becomes 800 and a
     * width of 600 stays 600.
     */
    @Override
    public Dimension getPreferredSize() {
        final Dimension originalDimension = super.getPreferredSize();
        return new Dimension(originalDimension.width > 800 ? 800
                : originalDimension.width, originalDimension.height);
    }

    public WaveformPanel getPreviewPanel() {
        return previewPanel;
    }

    public void buildLayout() {
        setLayout(new BorderLayout(10, 10));
        setOpaque(false);

        final JPanel mainPanel = new JPanel(new BorderLayout(10, 10));
        mainPanel.setOpaque(false);

        // Scaled padding of 5 on the top, left and bottom and 20 on the right, in
        // createEmptyBorder's top, left, bottom, right order.
        final Border emptyBorder = BorderFactory.createEmptyBorder(
                solvazo.UiScale.getInstance().scaleInt(5),
                solvazo.UiScale.getInstance().scaleInt(5),
                solvazo.UiScale.getInstance().scaleInt(5),
                solvazo.UiScale.getInstance().scaleInt(20));

        this.setBorder(emptyBorder);

        final JPanel northPanel = new JPanel(new BorderLayout());
        northPanel.setOpaque(false);
        add(northPanel, position(KeyResolver.unscramble("")));

        final JPanel radioPanel = new JPanel(new GridLayout(1, 4, 10, 5));
        radioPanel.setOpaque(false);

        // Percent starts selected; the ButtonGroup below allows at most one of the four buttons to
        // be selected, so clicking another clears it.
        final JRadioButton percentRadioButton = new JRadioButton(solvazo.Messages
                .getString2(ProcessUrlUtility.F("")), true);
        percentRadioButton.setFont(context.titleFont);
        percentRadioButton.setToolTipText(solvazo.Messages
                .getString2(KeyResolver
                        .unscramble("")));

        final JRadioButton tiltRadioButton = new JRadioButton(solvazo.Messages
                .getString2(ProcessUrlUtility.F("")), false);
        tiltRadioButton.setToolTipText(solvazo.Messages
                .getString2(KeyResolver
                        .unscramble("")));
        tiltRadioButton.setFont(context.titleFont);

        final JRadioButton panRadioButton = new JRadioButton(solvazo.Messages
                .getString2(ProcessUrlUtility.F("")), false);
        panRadioButton.setToolTipText(solvazo.Messages
                .getString2(KeyResolver
                        .unscramble("")));
        panRadioButton.setFont(context.titleFont);


        final JRadioButton motionRadioButton = new JRadioButton(solvazo.Messages
                .getString2(ProcessUrlUtility.F("")), false);
        motionRadioButton.setToolTipText(solvazo.Messages
                .getString2(KeyResolver
                        .unscramble("")));
        motionRadioButton.setFont(context.titleFont);

        final ButtonGroup radioGroup = new ButtonGroup();

        radioGroup.add(percentRadioButton);
        radioGroup.add(tiltRadioButton);
        radioGroup.add(panRadioButton);
        radioGroup.add(motionRadioButton);

        radioPanel.add(percentRadioButton);
        radioPanel.add(tiltRadioButton);
        radioPanel.add(panRadioButton);
        radioPanel.add(motionRadioButton);

        // Given the main frame's export dialog and sized to a scaled 30 by 20.
        previewPanel = new WaveformPanel(context.exportDialog);
        previewPanel.setPreferredSize(new Dimension(solvazo.UiScale
                .getInstance().scaleInt(30), solvazo.UiScale.getInstance()
                .scaleInt(20)));
        previewPanel.setBackground(new Color(85, 85, 85));
        previewPanel.setBorder(BorderFactory.createLineBorder(new Color(70, 70,
                70)));

        final JPanel slidersPanel = new JPanel(new GridLayout(3, 1));
        slidersPanel.setOpaque(false);

        // A single listener instance receives the change events of all three sliders.
        final ChangeListener sliderChangeListener = new SliderChangeListener(
                this);
        // Percent runs from 0 to 100 and starts at 50; tilt and pan below run from 0 to 90 and
        // start at 0.
        percentSlider = new JSlider(JSlider.HORIZONTAL, 0, 100, 50);
        percentSlider.setFont(context.titleFont);
        percentSlider.addChangeListener(sliderChangeListener);
        // The maximum width is capped at a scaled 250 and the preferred height is kept, so the
        // X-axis BoxLayout does not stretch the slider; the trailing glue takes the extra space.
        percentSlider.setMaximumSize(new Dimension(solvazo.UiScale
                .getInstance().scaleInt(250), percentSlider
                .getPreferredSize().height));

        final JPanel panelA = new JPanel();
        panelA.setOpaque(false);
        final BoxLayout panelALayout = new BoxLayout(panelA,
                BoxLayout.X_AXIS);
        panelA.setLayout(panelALayout);

        percentLabel = new JLabel(solvazo.Messages.getString2(ProcessUrlUtility
                .F("")));
        percentLabel.setFont(context.titleFont);
        percentLabel.setVerticalAlignment(SwingConstants.TOP);
        // Every label gets the same scaled 90 by 15 size, so the three sliders start at the same x
        // in every row.
        percentLabel.setPreferredSize(new Dimension(solvazo.UiScale
                .getInstance().scaleInt(90), solvazo.UiScale.getInstance()
                .scaleInt(15)));
        panelA.add(percentLabel);
        panelA.add(percentSlider);
        panelA.add(Box.createGlue());

        tiltSlider = new JSlider(JSlider.HORIZONTAL, 0, 90, 0);
        tiltSlider.setFont(context.titleFont);
        tiltSlider.addChangeListener(sliderChangeListener);
        tiltSlider.setMaximumSize(new Dimension(solvazo.UiScale
                .getInstance().scaleInt(250), tiltSlider
                .getPreferredSize().height));

        final JPanel panelB = new JPanel();
        panelB.setOpaque(false);
        final BoxLayout panelBLayout = new BoxLayout(panelB,
                BoxLayout.X_AXIS);
        panelB.setLayout(panelBLayout);

        tiltLabel = new JLabel(solvazo.Messages.getString2(KeyResolver.unscramble("")));
        tiltLabel.setFont(context.titleFont);
        tiltLabel.setVerticalAlignment(SwingConstants.TOP);
        tiltLabel.setPreferredSize(new Dimension(solvazo.UiScale
                .getInstance().scaleInt(90), solvazo.UiScale.getInstance()
                .scaleInt(15)));
        panelB.add(tiltLabel);
        panelB.add(tiltSlider);
        panelB.add(Box.createGlue());

        panSlider = new JSlider(JSlider.HORIZONTAL, 0, 90, 0);
        panSlider.setFont(context.titleFont);
        panSlider.addChangeListener(sliderChangeListener);
        panSlider.setMaximumSize(new Dimension(solvazo.UiScale
                .getInstance().scaleInt(250), panSlider.getPreferredSize().height));

        final JPanel panelC = new JPanel();
        panelC.setOpaque(false);
        final BoxLayout panelCLayout = new BoxLayout(panelC,
                BoxLayout.X_AXIS);
        panelC.setLayout(panelCLayout);

        panLabel = new JLabel(solvazo.Messages.getString2(ProcessUrlUtility
                .F("")));
        panLabel.setFont(context.titleFont);
        panLabel.setVerticalAlignment(SwingConstants.TOP);
        panLabel.setPreferredSize(new Dimension(solvazo.UiScale
                .getInstance().scaleInt(90), solvazo.UiScale.getInstance()
                .scaleInt(15)));
        panelC.add(panLabel);
        panelC.add(panSlider);
        panelC.add(Box.createGlue());

        // Must follow the creation of all three sliders and labels, because applyValues touches
        // each of them; the -1 values keep the initial positions and false disables the controls.
        applyValues(-1, -1, -1, false);

        // The GridLayout of three rows stacks percent, tilt and pan from top to bottom.
        slidersPanel.add(panelA);
        slidersPanel.add(panelB);
        slidersPanel.add(panelC);

        final JPanel tiltPanPanel = new JPanel(new BorderLayout(10, 10));
        tiltPanPanel.setOpaque(false);

        final JPanel radioPanelHolder = new JPanel(new BorderLayout());
        radioPanelHolder.setOpaque(false);

        radioPanelHolder.add(radioPanel, position(KeyResolver.unscramble("")));
        tiltPanPanel.add(radioPanelHolder, position(ProcessUrlUtility.F("")));

        final JPanel southButtonsPanel = new JPanel();

        southButtonsPanel.setOpaque(false);
        southButtonsPanel.setLayout(new BoxLayout(southButtonsPanel,
                BoxLayout.X_AXIS));
        mainPanel.add(southButtonsPanel, position(KeyResolver.unscramble("")));

        // previewModel gets a BorderLayout that holds previewPanel and is then placed in the
        // button row; Swing removes a component from any earlier parent when it is added
        // elsewhere.
        context.previewModel.setLayout(new BorderLayout());
        context.previewModel.add(previewPanel, position(ProcessUrlUtility.F("")));
        context.previewModel.setHorizontalAlignment(SwingConstants.LEFT);
        southButtonsPanel.add(context.previewModel);
        southButtonsPanel.add(Box.createHorizontalStrut(5));
        southButtonsPanel.add(context.exportTask);
        southButtonsPanel.add(Box.createHorizontalGlue());

        tiltPanPanel.add(slidersPanel, position(KeyResolver.unscramble("")));
        mainPanel.add(tiltPanPanel, position(ProcessUrlUtility.F("")));
        add(mainPanel, position(KeyResolver.unscramble("")));

        // Listeners are attached last, after every field has been assigned.
        percentRadioButton.addActionListener(new RefreshActionListener(this));

        tiltRadioButton.addActionListener(new ButtonListener(this));

        panRadioButton.addActionListener(new SelectPanAction(this));

        motionRadioButton.addActionListener(new SelectNoneAction(this));
    }

    @Override
    public Dimension getMaximumSize() {
        // Applies the same 800-pixel width cap as getPreferredSize, here to the inherited maximum
        // size.
        final Dimension originalMaxDimension = super.getMaximumSize();
        return new Dimension(originalMaxDimension.width > 800 ? 800
                : originalMaxDimension.width, originalMaxDimension.height);
    }

    @Override
    public void update() {

    }

    public JSlider getPanSlider() {
        return panSlider;
    }

    @Override
    public void render() {

    }

    /**
     * A value of -1 or lower leaves that slider unchanged. Other values go to JSlider.setValue,
     * which clamps them into range (a tilt of 120 ends at 90) and notifies the shared change
     * listener when the value changes. The enabled flag then applies to all sliders and labels,
     * whatever values were passed.
     */
    public void applyValues(int percentValue, int tiltValue, int panValue,
            boolean enabled) {

        if (percentValue > -1) {
            percentSlider.setValue(percentValue);
        }
        if (tiltValue > -1) {
            tiltSlider.setValue(tiltValue);
        }
        if (panValue > -1) {
            panSlider.setValue(panValue);
        }

        percentSlider.setEnabled(enabled);
        tiltSlider.setEnabled(enabled);
        panSlider.setEnabled(enabled);

        percentLabel.setEnabled(enabled);
        tiltLabel.setEnabled(enabled);
        panLabel.setEnabled(enabled);

        percentSlider.setEnabled(enabled);
        tiltSlider.setEnabled(enabled);
        panSlider.setEnabled(enabled);

        percentLabel.setEnabled(enabled);
        tiltLabel.setEnabled(enabled);
        panLabel.setEnabled(enabled);

    }

    public SliderPanel(solvazo.MainFrame main) {
        context = main;
        buildLayout();
    }

    public JSlider getTiltSlider() {
        return tiltSlider;
    }
}
