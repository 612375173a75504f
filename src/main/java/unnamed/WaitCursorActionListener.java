package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Timer;
import java.util.TimerTask;

/**
 * An action listener decorator that installs a simple wait cursor over the component for the time in which the wrapped listener performs its task.
 *
 */
public class WaitCursorActionListener implements ActionListener {
	public final Component component;
	public final ActionListener listener;

	public WaitCursorActionListener(final Component component, final ActionListener listener) {
		this.component = component;
		this.listener = listener;
	}

	@Override
	public void actionPerformed(final ActionEvent action) {
		final TimerTask resetTask = new CursorResetTask(this);
		final Timer timer = new Timer();
		try {
			timer.schedule(resetTask, 50L);
			listener.actionPerformed(action);
		} finally {
			timer.cancel();
			component.setCursor (WaitCursor.defaultCursor);
		}
	}
}
