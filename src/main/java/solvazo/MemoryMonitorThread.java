/*
 * Endless loop that each second posts a MemoryStatusRunnable to the event thread, then calls the
 * owner's updateProgress from this thread; an interrupt is logged and the loop goes on.
 */
package solvazo;

import javax.swing.SwingUtilities;

import unnamed.HunterLabColor;

class MemoryMonitorThread extends Thread {
	
	final MainFrame owner;

	@Override
	public void run() {
		while (true) {
			final Runnable r = new MemoryStatusRunnable(this);
			SwingUtilities.invokeLater(r);
			try {
				Thread.sleep(1000);
			} catch (final InterruptedException e) {
				MainFrame.logger.info(HunterLabColor.decode(""));
			}
			owner.updateProgress();
		}
	}

	public MemoryMonitorThread(final MainFrame owner) {
		super();
		this.owner = owner;
	}
}
