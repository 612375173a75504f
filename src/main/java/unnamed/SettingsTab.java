/*
 * Builds the main frame's two-row settings panel. The first row holds an action button, tip labels
 * and the frame's export button. The second row holds more action buttons, a time-slider model,
 * the mode toggle and a deselect button. Items are placed left to right with spacer labels between
 * them. The mode toggle is kept so other code can select it, and reset clears it.
 */
package unnamed;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import solvazo.IconLoader;
import solvazo.MainFrame;
import solvazo.Messages;

public class SettingsTab extends BasePanel {
    private IconLoader icons;
    /**
     * Null until createTimeSlider runs in the constructor; getTimeSlider returns whichever panel
     * it created last.
     */
    private TimelapseOptionsPanel2 timeSlider;
    LargeToggleButton modeToggle;

    public ModelBase createTimeSlider() {
        // Each call replaces the field with a new panel built on owner.
        timeSlider = new TimelapseOptionsPanel2(owner);
        return timeSlider;
    }

    public TimelapseOptionsPanel2 getTimeSlider() {
        return timeSlider;
    }

    public LargeToggleButton getModeToggle() {
        return modeToggle;
    }

    public SettingsTab(MainFrame mainFrame) {
        super(mainFrame, 2);
        timeSlider = null;
        icons = mainFrame.iconSet2;
        getRow(0).add(new ActionButton(mainFrame.actions.topRowAction, Messages.getString2(FormatReader.unscrambleText("")), new ImageIcon(icons.image24Px02)));
        getRow(0).add(new JLabel(spacer));
        JLabel label = new TipLabel((Messages.getString2(de.schlichtherle.license.COn.F((Object)""))));
        label.setToolTipText((Messages.getString2(FormatReader.unscrambleText(""))));
        getRow(0).add(label);
        getRow(0).add(new JLabel(spacer));
        getRow(0).add(mainFrame.exportButton);
        getRow(0).add(new JLabel(spacer));
        label = new TipLabel((Messages.getString2(de.schlichtherle.license.COn.F((Object)""))));
        label.setToolTipText((Messages.getString2(FormatReader.unscrambleText(""))));
        getRow(0).add(label);
        // The trailing glue takes up spare width, which keeps the row's items together at the
        // left.
        getRow(0).add(Box.createHorizontalGlue());
        // Indents the second row by 20 pixels.
        getRow(1).add(Box.createHorizontalStrut(20));
        getRow(1).add(new TipLabel((Messages.getString2(de.schlichtherle.license.COn.F((Object)""))), (Messages.getString2(FormatReader.unscrambleText("")))));
        getRow(1).add(new JLabel(spacer));
        getRow(1).add(new ActionButton(mainFrame.actions.secondRowFirstAction, Messages.getString2(de.schlichtherle.license.COn.F((Object)"")), new ImageIcon(icons.image24Px04)));
        getRow(1).add(new JLabel(spacer));
        getRow(1).add(new ActionButton(mainFrame.actions.secondRowSecondAction, Messages.getString2(FormatReader.unscrambleText("")), new ImageIcon(icons.image24Px14)));
        getRow(1).add(new JLabel(spacer));
        // The slider is created here, between the second action button and the mode toggle, and
        // passed to addModel with 1.
        ModelBase m = createTimeSlider();
        addModel(de.schlichtherle.license.COn.F((Object)""), m, 1);
        modeToggle = new LargeToggleButton(mainFrame.actions.modeAction, Messages.getString2(FormatReader.unscrambleText("")), new ImageIcon(icons.image24Px12));
        modeToggle.setText(Messages.getString2(de.schlichtherle.license.COn.F((Object)"")));
        // Changes to the toggle go to a SelectionItemListener bound to this tab and the main
        // frame.
        modeToggle.addItemListener(new SelectionItemListener(this, mainFrame));
        getRow(1).add(modeToggle);
        getRow(1).add(new JLabel(spacer));
        ActionButton actionButton = new ActionButton(mainFrame.actions.deselectAction, Messages.getString2(FormatReader.unscrambleText("")), new ImageIcon(icons.image24Px06));
        getRow(1).add(actionButton);
        // The deselect button runs both its action and a DeselectListener on this tab.
        actionButton.addActionListener(new DeselectListener(this));
        getRow(1).add(new JLabel(spacer));
        label = new TipLabel((Messages.getString2(de.schlichtherle.license.COn.F((Object)""))));
        label.setToolTipText((Messages.getString2(FormatReader.unscrambleText(""))));
        getRow(1).add(label);
        getRow(1).add(Box.createHorizontalGlue());
    }

    @Override
    public void reset() {
        // Only the mode toggle is cleared; the other controls keep their state.
        modeToggle.setSelected(false);
    }
}
