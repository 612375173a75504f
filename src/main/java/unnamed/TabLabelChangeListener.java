/*
 * On each change of a tabbed pane, rewrites every tab whose tab component is a label: a decoded
 * prefix, a different one for the selected tab, then the tab title after its first marker string;
 * the pane is laid out again afterwards.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TabLabelChangeListener implements ChangeListener {
    @Override
    public void stateChanged(ChangeEvent e) {
        if (e.getSource() instanceof JTabbedPane) {
            JTabbedPane sourceTabbedPane = (JTabbedPane) e.getSource();
            for (int i = 0; i < sourceTabbedPane.getTabCount(); i++) {
                String strHTMLTemp = TextDecoder.decode("");
                // the selected tab gets a different prefix
                if (i == sourceTabbedPane.getSelectedIndex()) {
                    strHTMLTemp = LabelTextDecoder.decode("");
                }
                // Tabs without a custom tab component return null and are skipped.
                JLabel label = (JLabel) sourceTabbedPane.getTabComponentAt(i);
                if (label != null) {
                    String s = sourceTabbedPane.getTitleAt(i);
                    // A title without the marker gives indexOf -1, so the whole title is kept.
                    label.setText(strHTMLTemp + s.substring(s.indexOf(TextDecoder.decode("")) + 1));
                }
            }
            sourceTabbedPane.doLayout();
        }
    }
}
