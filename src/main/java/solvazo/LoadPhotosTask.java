/*
 * Reloads every photo in the owner's list from its raw file on a worker thread, carrying the
 * offset, base delta and Kelvin values across the reload and reporting progress row by row.
 * Afterwards it applies the row state, refreshes the photo set and updates scale values. done then
 * clears the progress display, submits a StartupWorker to the task queue and refreshes the owner's
 * buttons and controls.
 */
package solvazo;

import com.twelvemonkeys.io.ole2.CorruptDocumentException;

import java.io.File;

import solvazo.photo.Preview;
import solvazo.photo.TimelapseSettings;
import unnamed.BackgroundTask;
import unnamed.LabelCodec;

class LoadPhotosTask extends BackgroundTask<String, Void> {
	
	final String extra;

	final MainFrame owner;

	/**
	 * extra, when non-null, becomes the quality of every reloaded photo.
	 */
	LoadPhotosTask(MainFrame owner, String description, boolean conditional, final String extra) {
		super(description, conditional);
		this.owner = owner;
		this.extra = extra;
	}

	@Override
	protected void done() {
		MainFrame.showProgress(LabelCodec.decode(""), "", 0, 0);
		owner.scheduleRefresh();

		owner.currentTask = new StartupWorker(this, CorruptDocumentException.F(""),
				true);
		MainFrame.taskQueue.submit(owner.currentTask);
		
		owner.refreshButtonStates();
		owner.startTask(false);
		owner.onLoaded();
		owner.syncControls();
	}

	@Override
	protected String doInBackground() {
		try {
			boolean match = true;

			MainFrame.showProgress(LabelCodec.decode(""), "", 0, 0);
			final TimelapseSettings[] dest = new TimelapseSettings[owner.photoList
					.size()];
			// An interrupt stops reloading between photos, yet the steps after this loop still
			// run.
			for (int i = 0; i < owner.photoList.size()
					&& !Thread.currentThread().isInterrupted(); i++) {
				final Preview photo = owner.photoList.get(i);
				final File source = photo.getRawFile();
				// the keys of these values come from blank labels: a value that is absent is not restored
				final Double s0 = photo.getOffset();
				final Double gamma = photo.getBaseDelta();
				final Double c = photo.getKelvin();
				
				// reloading resets these values, so they are restored afterwards
				owner.mainApp.loadPhoto(source, photo);
				if (s0 != null) photo.setOffset(s0);
				if (gamma != null) photo.setBaseDelta(gamma);
				if (c != null) photo.setKelvin(c);
				if (extra != null) {
					photo.setQuality(extra);
				}
				// Progress shows the zero-based index, so after the fourth of 10 photos it reads 3
				// of 10.
				MainFrame.showProgress(CorruptDocumentException.F(""),
						Messages.getString2(LabelCodec.decode("")), i,
						owner.photoList.size());
				((PhotoTableModel) owner.photoTable.getModel())
						.fireTableRowsUpdated(i, i);
				owner.syncSelectionToSlider();
			}
			owner.applyRowState(false, owner.getPhotos());

			for (int i = 0; i < owner.photoList.size(); i++) {
				final Preview photo = owner.photoList.get(i);
				MainFrame.showProgress(CorruptDocumentException.F(""),
						Messages.getString2(LabelCodec.decode("")), i,
						owner.photoList.size());
				// Only a photo with settings and a non-null dest entry is compared; a mismatch
				// touches its histogram cache and clears match.
				if (photo != null && photo.getSettings() != null && dest != null
						&& dest[i] != null
						&& !photo.getSettings().matches(dest[i])) {
					
					owner.photoList.get(i).getHistogramCache();
					match = false;
				}
			}

			owner.getPhotos().refresh();
			owner.updateScaleValues();
		} catch (final Throwable e) {
			MainFrame.logger.error(CorruptDocumentException.F(""), e);
		}

		return LabelCodec.decode("");
	}
}
