package unnamed;

import com.twelvemonkeys.image.AffineTransformOp;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import solvazo.IconLoader;
import solvazo.MainFrame;
import solvazo.Messages;

public class ToolbarPanel extends BasePanel {
    private EditPanel editPanel = null;
    LargeToggleButton textToggle;
    private SliderPanel sliderPanel = null;
    LargeToggleButton iconToggle;
    private IconLoader iconSet;

    @Override
    public void deselectAll() {
        resetState();
        textToggle.setSelected(false);
        iconToggle.setSelected(false);
    }

    public LargeToggleButton getTextToggle() {
        return textToggle;
    }

    public SliderPanel getSliderPanel() {
        return sliderPanel;
    }

    public ModelBase createSliderPanel() {
        sliderPanel = new SliderPanel(frame);
        return sliderPanel;
    }

    public ModelBase createHeaderPanel() {
        editPanel = new EditPanel(frame, false, false);
        return editPanel;
    }

    public ToolbarPanel(MainFrame frame) {
        super(frame, 2);
        this.iconSet = frame.iconSet2;
        ModelBase headerPanel = createHeaderPanel();
        addSection(PropertyHandler.decode(""), headerPanel, 0);
        this.iconToggle = new LargeToggleButton(frame.actions.iconToggleAction, Messages.getString2(AffineTransformOp.F("")), new ImageIcon(iconSet.image20Px01));
        this.iconToggle.addItemListener(new IconToggleItemListener(this, frame));
        getPanel(0).add(iconToggle);
        getPanel(0).add(new javax.swing.JLabel(spacerIcon));
        ActionButton actionButton = new ActionButton(frame.actions.iconButtonAction, Messages.getString2(PropertyHandler.decode("")), new ImageIcon(iconSet.image24Px06));
        actionButton.addActionListener(new HeaderButtonListener(this));
        getPanel(0).add(actionButton);
        getPanel(0).add(new javax.swing.JLabel(spacerIcon));
        getPanel(0).add(frame.cacheState);
        getPanel(0).add(new javax.swing.JLabel(spacerIcon));
        JLabel label = new TipLabel(Messages.getString2(AffineTransformOp.F("")));
        label.setToolTipText(Messages.getString2(PropertyHandler.decode("")));
        getPanel(0).add(label);
        getPanel(0).add(Box.createHorizontalGlue());
        ModelBase slider = createSliderPanel();
        addSection(AffineTransformOp.F(""), slider, 1);
        this.textToggle = new LargeToggleButton(frame.actions.textToggleAction, Messages.getString2(PropertyHandler.decode("")), new ImageIcon(iconSet.image24Px08));
        this.textToggle.setText(Messages.getString2(AffineTransformOp.F("")));
        this.textToggle.addItemListener(new TextToggleItemListener(this, frame));
        getPanel(1).add(Box.createHorizontalStrut(20));
        getPanel(1).add(new TipLabel(Messages.getString2(PropertyHandler.decode("")), Messages.getString2(AffineTransformOp.F(""))));
        getPanel(1).add(new javax.swing.JLabel(spacerIcon));
        getPanel(1).add(new ActionButton(frame.actions.secondaryAction, Messages.getString2(PropertyHandler.decode("")), new ImageIcon(iconSet.image20Px03)));
        getPanel(1).add(new javax.swing.JLabel(spacerIcon));
        getPanel(1).add(new ActionButton(frame.actions.thirdAction, Messages.getString2(AffineTransformOp.F("")), new ImageIcon(iconSet.image24Px14)));
        getPanel(1).add(new javax.swing.JLabel(spacerIcon));
        getPanel(1).add(textToggle);
        getPanel(1).add(new javax.swing.JLabel(spacerIcon));
        ActionButton actionButton2 = new ActionButton(frame.actions.iconButtonAction, Messages.getString2(PropertyHandler.decode("")), new ImageIcon(iconSet.image24Px06));
        actionButton2.addActionListener(new SliderButtonListener(this));
        getPanel(1).add(actionButton2);
        getPanel(1).add(new javax.swing.JLabel(spacerIcon));
        label = new TipLabel(Messages.getString2(AffineTransformOp.F("")));
        label.setToolTipText(Messages.getString2(PropertyHandler.decode("")));
        getPanel(1).add(label);
        getPanel(1).add(Box.createHorizontalGlue());
    }

    public EditPanel getHeaderBar() {
        return editPanel;
    }

    public LargeToggleButton getIconToggle() {
        return iconToggle;
    }
}
