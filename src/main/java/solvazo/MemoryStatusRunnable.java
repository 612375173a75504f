/*
 * Updates the memory readout and dependent controls: it derives available and used heap, records
 * used in the owner's history, warns when little remains, and keeps the info action and
 * all-selected row state matched to the photo set.
 */
package solvazo;

import java.awt.Color;

import unnamed.PhraseCodec;
import unnamed.WordCodec;

class MemoryStatusRunnable implements Runnable {
	
	final MemoryMonitorThread monitor;

	@Override
	public void run() {
		// all values in megabytes
		final long max = Runtime.getRuntime().maxMemory() / 1024 / 1024;
		final long total = Runtime.getRuntime().totalMemory() / 1024 / 1024;
		final long free = Runtime.getRuntime().freeMemory() / 1024 / 1024;
		long diff = max - total;
		// Available adds heap not yet claimed to the free part of the claimed heap; e.g. max 4096,
		// total 1024, free 256 gives 3328 available and 768 used.
		long available = diff + free;
		long used = (Runtime.getRuntime().maxMemory() / 1024 / 1024) - available;
		monitor.owner.history.add(used);
		// Dropping the oldest sample keeps history at DEFAULT_FPS - 1 values at most.
		if (monitor.owner.history.size() > MainFrame.DEFAULT_FPS - 1) {
			monitor.owner.history.remove(0);
		}
		String text = Messages.getString2(WordCodec.decode("")) + available;
		String suffix = "" + max + "";
		if (available < 20) {
			monitor.owner.statusLabel3.setForeground(Color.RED);
			text += "" + Messages.getString2(PhraseCodec.decode("")) + "";
			suffix = "";
			// The static running flag limits the dialog to the first low-memory pass; later low
			// passes only relabel.
			if (!MainFrame.running) {
				monitor.owner.showMessage(WordCodec.decode(""),
						Messages.getString2(PhraseCodec.decode("")));
				MainFrame.running = true;
			}
		} else {
			monitor.owner.statusLabel3.setForeground(monitor.owner.infoLabel2.getForeground());
		}
		monitor.owner.statusLabel3.setText(text);
		monitor.owner.infoLabel2.setText(suffix);
		monitor.owner.controlPanel3.repaint();
		MainFrame.cancelButton.revalidate();
		MainFrame.cancelButton.repaint();
		MainFrame.mainProgress.revalidate();
		MainFrame.mainProgress.repaint();

		if (monitor.owner.getPhotos() != null && monitor.owner.getPhotos().isLoaded()
				&& monitor.owner.getPhotos().isEditable()) {
			monitor.owner.actions.infoAction.setEnabled(true);
		} else {
			// The toggle is cleared so it is not left on while the action is disabled.
			if (monitor.owner.settingsPanel.getInfoToggle().isSelected()) {
				monitor.owner.settingsPanel.getInfoToggle().setSelected(false);
			}
			monitor.owner.actions.infoAction.setEnabled(false);
		}

		if (monitor.owner.getPhotos() != null && monitor.owner.getPhotos().size() > 0) {
			final boolean s1 = monitor.owner.getPhotos().isAllSelected();
			final boolean s2 = monitor.owner.getPhotos().getRowState().getValue() == 1;
			// Row state 1 means all selected; it is rewritten, with a tree refresh, only when it
			// disagrees with the photos.
			if (s1 != s2) {
				monitor.owner.getPhotos().getRowState().setValue(monitor.owner.getPhotos().isAllSelected() ? 1 : 0);
				monitor.owner.refreshTreeNode();
			}
		}
	}

	MemoryStatusRunnable(final MemoryMonitorThread monitor) {
		this.monitor = monitor;
	}
}
