/*
 * Plays the chosen rows as a timed sequence: on a worker thread it walks rows, posts each playable
 * index to the event thread for the slider, and waits one frame between steps. The static
 * MainFrame.showPreviews flag is cleared for the run and set again once the loop ends, and done
 * queues a PendingUpdateTask on the event thread.
 */
package solvazo;

import javax.swing.SwingUtilities;

import unnamed.BackgroundTask;
import unnamed.MessageCodec;
import unnamed.StringTable;

class ExportWorker3 extends BackgroundTask<String, Void> {
	
	final boolean startAtFirst;
	final boolean loopPlayback;
	final ExportActionListener parent;
	final int firstRow;
	final int[] rows;
	final int currentIndex;
	final int lastRow;

	@Override
	protected String doInBackground() {
		MainFrame.showPreviews = false;
		parent.owner.cropModel.setEnabled(true);
		int offset = firstRow;
		if (parent.owner.slider.getValue() > firstRow
				&& parent.owner.slider.getValue() < lastRow) {
			offset = parent.owner.slider.getValue();
		}
		while (true) {
			// firstRow is an index into rows, not a table row; a run that is not resumed starts
			// each pass at 0.
			int i = startAtFirst ? firstRow : 0;
			while (i < rows.length && !Thread.currentThread().isInterrupted()) {
				// stop at the first photo whose preview is not available yet
				if ((parent.owner.isDirty()
					? parent.owner.getPhotos().get(rows[i]).hasPreviewBytes()
					: parent.owner.getPhotos().get(rows[i]).hasVisualPreviewData())) {
					final int value = i;
					final Runnable sliderValueRunnable = new SliderValueRunnable(this, value);
					// The slider is a Swing component, so the index is handed to the event thread
					// rather than set here.
					SwingUtilities.invokeLater(sliderValueRunnable);
				} else {
					// end the pass after the frame's wait below; a looping playback then starts again
					i = rows.length;
				}
				try {
					// Frame delay in whole milliseconds, e.g. 25 frames per second gives 40 ms.
					Thread.sleep(1000 / SolvaZoMain.framesPerSecond);
				} catch (final InterruptedException e) {
					return StringTable.decode("");
				}
				++i;
			}
			offset = firstRow;
			// One pass only unless looping was requested; an interrupt seen between frames also
			// ends the loop.
			if (!loopPlayback || Thread.currentThread().isInterrupted()) {
				break;
			}
		}
		MainFrame.showPreviews = true;
		return MessageCodec.decode((Object) "");
	}

	@Override
	protected void done() {
		final Runnable pendingUpdateTask = new PendingUpdateTask(this);
		SwingUtilities.invokeLater(pendingUpdateTask);
	}

	ExportWorker3(final ExportActionListener parent, final String s, final boolean b, final int firstRow,
			final int lastRow, final boolean startAtFirst, final int[] rows, final boolean loopPlayback,
			final int currentIndex) {
		super(s, b);
		this.parent = parent;
		this.firstRow = firstRow;
		this.lastRow = lastRow;
		this.startAtFirst = startAtFirst;
		this.rows = rows;
		this.loopPlayback = loopPlayback;
		this.currentIndex = currentIndex;
	}
}
