/*
 * Builds a two-row toolbar on the main frame and exposes its controls. The constructor puts the
 * header edit model and its controls on row 0, then the slider model and its controls on row 1.
 * Icons come from the frame's icon set, and actions come from the frame's action set. reset()
 * clears the base state and deselects both toggles.
 */
package unnamed;

import com.twelvemonkeys.image.AffineTransformOp;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import solvazo.IconLoader;
import solvazo.MainFrame;
import solvazo.Messages;

public class ToolbarPanel extends BasePanel {
    /**
     * Stays null until createHeaderPanel runs, which the constructor does before building row 0.
     */
    private EditPanel editPanel = null;
    LargeToggleButton textToggle;
    private SliderPanel sliderPanel = null;
    LargeToggleButton iconToggle;
    private IconLoader iconSet;

    /**
     * Both toggles are assigned only in the constructor, so reset depends on construction having
     * finished.
     */
    @Override
    public void reset() {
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

    /**
     * Each call replaces the stored slider panel, so getSliderPanel returns the latest one. Only
     * the constructor adds the returned model to the layout.
     */
    public ModelBase createSliderPanel() {
        sliderPanel = new SliderPanel(owner);
        return sliderPanel;
    }

    public ModelBase createHeaderPanel() {
        editPanel = new EditPanel(owner, false, false);
        return editPanel;
    }

    public ToolbarPanel(MainFrame frame) {
        // The constructor fills rows 0 and 1 below through getRow.
        super(frame, 2);
        // The icon set is read before any button is built, because every ImageIcon below takes its
        // image from it.
        this.iconSet = frame.iconSet2;
        ModelBase headerPanel = createHeaderPanel();
        addModel(PropertyHandler.decode(""), headerPanel, 0);
        this.iconToggle = new LargeToggleButton(frame.actions.iconToggleAction, Messages.getString2(AffineTransformOp.F("")), new ImageIcon(iconSet.image20Px01));
        this.iconToggle.addItemListener(new ModeItemListener(this, frame));
        getRow(0).add(iconToggle);
        getRow(0).add(new javax.swing.JLabel(spacer));
        ActionButton actionButton = new ActionButton(frame.actions.iconButtonAction, Messages.getString2(PropertyHandler.decode("")), new ImageIcon(iconSet.image24Px06));
        // A ClearSelectionListener3 runs alongside the button's own action.
        actionButton.addActionListener(new ClearSelectionListener3(this));
        getRow(0).add(actionButton);
        getRow(0).add(new javax.swing.JLabel(spacer));
        // A Swing component has only one parent, so adding the frame's shared cacheState here
        // removes it from any earlier container.
        getRow(0).add(frame.cacheState);
        getRow(0).add(new javax.swing.JLabel(spacer));
        JLabel label = new TipLabel(Messages.getString2(AffineTransformOp.F("")));
        label.setToolTipText(Messages.getString2(PropertyHandler.decode("")));
        getRow(0).add(label);
        getRow(0).add(Box.createHorizontalGlue());
        // The slider model goes in at index 1, after row 0 is complete.
        ModelBase slider = createSliderPanel();
        addModel(AffineTransformOp.F(""), slider, 1);
        this.textToggle = new LargeToggleButton(frame.actions.textToggleAction, Messages.getString2(PropertyHandler.decode("")), new ImageIcon(iconSet.image24Px08));
        // The message set here replaces whatever text the button holds after construction.
        this.textToggle.setText(Messages.getString2(AffineTransformOp.F("")));
        this.textToggle.addItemListener(new ItemSelectionListener(this, frame));
        getRow(1).add(Box.createHorizontalStrut(20));
        getRow(1).add(new TipLabel(Messages.getString2(PropertyHandler.decode("")), Messages.getString2(AffineTransformOp.F(""))));
        getRow(1).add(new javax.swing.JLabel(spacer));
        getRow(1).add(new ActionButton(frame.actions.secondaryAction, Messages.getString2(PropertyHandler.decode("")), new ImageIcon(iconSet.image20Px03)));
        getRow(1).add(new javax.swing.JLabel(spacer));
        getRow(1).add(new ActionButton(frame.actions.thirdAction, Messages.getString2(AffineTransformOp.F("")), new ImageIcon(iconSet.image24Px14)));
        getRow(1).add(new javax.swing.JLabel(spacer));
        getRow(1).add(textToggle);
        getRow(1).add(new javax.swing.JLabel(spacer));
        // This is a second button with the same action and listener as on row 0. One component
        // cannot appear in both rows.
        ActionButton actionButton2 = new ActionButton(frame.actions.iconButtonAction, Messages.getString2(PropertyHandler.decode("")), new ImageIcon(iconSet.image24Px06));
        actionButton2.addActionListener(new ClearSelectionListener3(this));
        getRow(1).add(actionButton2);
        getRow(1).add(new javax.swing.JLabel(spacer));
        label = new TipLabel(Messages.getString2(AffineTransformOp.F("")));
        label.setToolTipText(Messages.getString2(PropertyHandler.decode("")));
        getRow(1).add(label);
        // The trailing glue takes the spare width, which keeps the row's items packed to the left.
        getRow(1).add(Box.createHorizontalGlue());
    }

    public EditPanel getHeaderBar() {
        return editPanel;
    }

    public LargeToggleButton getIconToggle() {
        return iconToggle;
    }
}
