/*
 * Reacts to the toolbar's icon toggle, reading its state rather than the event's. When it is
 * selected, the toolbar resets and selects a mode; otherwise that mode is deselected.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import solvazo.MainFrame;
import solvazo.Messages;

public class ModeItemListener implements ItemListener {
    public final MainFrame context;
    public final ToolbarPanel owner;

    public ModeItemListener(ToolbarPanel owner, MainFrame mainFrame) {
        this.owner = owner;
        this.context = mainFrame;
    }

    @Override
    public void itemStateChanged(ItemEvent itemEvent) {
        if (owner.iconToggle.isSelected()) {
            owner.resetState();
            owner.selectMode(BundleKeys.decode(""));
            // If the session is ready and tab 2 is not shown, a message is shown, tab 2 is
            // selected and three related checkboxes and toggles are turned on.
            if (context.getSession().isReady() && context.getSelectedTabIndex() != 2) {
                context.showErrorMessage(Messages.getString2(ObjectReader.decode("")), Messages.getString2(BundleKeys.decode("")));
                context.selectIndex(2);
                context.exportTab.getFourthCheckBox().setSelected(true);
                context.controlPanel.getLockBox().setSelected(true);
                context.settingsTab.getModeToggle().setSelected(true);
            }
        }
        else {
            owner.deselectMode(ObjectReader.decode(""));
        }
    }
}
