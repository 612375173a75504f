package solvazo;

import java.awt.image.BufferedImage;

import solvazo.photo.Preview;

/**
 * Loads the preview image of the photo the main window shows, one request at
 * a time in its own thread; a newer request replaces one still waiting.
 */
public class ImageLoader implements Runnable {

	final MainFrame owner;

	private Preview requested = null;

	private boolean running = true;

	private int count = 0;

	public ImageLoader(final MainFrame owner) {
		this.owner = owner;
	}

	public synchronized void load(final Preview photo) {
		requested = photo;
		notifyAll();
	}

	@Override
	public void run() {
		while (true) {
			Preview photo;
			synchronized (this) {
				// Waits until a request arrives or stop is called; wait gives up the lock, so load
				// can set a request meanwhile.
				while (running && requested == null) {
					try {
						wait();
					} catch (final InterruptedException e) {
						// An interrupt ends the thread just as stop does.
						return;
					}
				}
				if (!running) {
					return;
				}
				photo = requested;
				// Cleared before loading, so a load call made during the slow part queues exactly
				// one more run, however many calls came.
				requested = null;
			}
			BufferedImage image = photo.getVisualPreviewImage();
			if (image == null) {
				image = photo.getEncodedPreview();
			}
			if (image == null) {
				// no preview yet: make it from the preview file or the image itself
				photo.loadPreviewSync(SolvaZoMain.previewWidth, SolvaZoMain.previewHeight, false);
				image = photo.getEncodedPreview();
			}
			synchronized (this) {
				if (image != null) {
					// Only previews actually obtained are counted.
					count++;
				}
			}
			// Called outside the lock, so load never waits on the window.
			owner.showPreviewImage(photo, image);
		}
	}

	/**
	 * @return the number of previews loaded so far
	 */
	public synchronized int getCount() {
		return count;
	}

	public synchronized void stop() {
		running = false;
		notifyAll();
	}
}
