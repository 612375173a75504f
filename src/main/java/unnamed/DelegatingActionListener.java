/*
 * Forwards every action event unchanged to the export dialog's updateIntervalFields, using the
 * dialog fixed at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener implements ActionListener {

    public final ExportDialog target;

    @Override
    public void actionPerformed(final ActionEvent e) {
	target.updateIntervalFields(e);
    }

    public DelegatingActionListener(final ExportDialog target) {
	this.target = target;
    }
}
