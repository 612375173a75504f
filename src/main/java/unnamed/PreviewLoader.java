/*
 * Loads one image file in the background as a preview sized to the dialog's preview panel, writes
 * its dimensions and a status line to the owning dialog, scales it to the dialog's preview width
 * and stores it in the thumbnail cache under the file name. done then shows the preview only if
 * the slider still points at the same file, so a slower load for an older selection is not
 * displayed.
 */
package unnamed;

import com.drew.lang.SequentialReader;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import solvazo.MainFrame;
import solvazo.photo.Preview;

public class PreviewLoader extends BackgroundTask<String, Void> {

	public final File sourceFile;
	public BufferedImage preview = null;
	public final String fileName;
	public final TimelapseDialog owner;

	public PreviewLoader(TimelapseDialog o, String name, boolean indeterminate,
			File file, String fName) {

		super(name, indeterminate);
		this.owner = o;
		this.sourceFile = file;
		this.fileName = fName;
	}

	@Override
	public void done() {
		owner.refreshLater();

		// refreshLater always runs first; if the thread is interrupted, the estimate and the
		// preview are not updated.
		if (Thread.currentThread().isInterrupted()) 
			return;
		
		owner.updateEstimate();
		int selectedIdx = owner.previewSlider.getValue();
		
		if (selectedIdx >= 0 && fileName.equals(owner.imageFiles[selectedIdx].getName())) { // otherwise we are already loading a new file
			owner.setPreviewImage(preview);
		}
	}

	@Override
	public String doInBackground() {
		ImageCache imageCache = new ImageCache();
		try {
			owner.scheduleRepaint();
			preview = imageCache.loadImage(sourceFile, owner.previewPanel.getWidth(),
					owner.previewPanel.getHeight(), false);
		} catch (IOException e) {
			owner.imageSize = imageCache.getImageSize();
			MainFrame.logger
					.debug("Could not load preview for file (16 bit TIFF files are currently not supported): "
							+ sourceFile.getPath());
		}

		// Read after the try in either case, so the size is recorded even when loading threw.
		owner.imageSize = imageCache.getImageSize();
		if (preview == null && owner.imageSize == null) {
			MainFrame.logger.debug("Could not load intermediary file: "
					+ sourceFile.getPath());
		} else {
			owner.statusLabel.setText("<html>"
					+ owner.fileType.toUpperCase() + " sequence ["
					+ owner.frameCount + "], "
					+ owner.selectedName
					+ ""
					+ (owner.hasSequence ? ImageDescriptor.decode("")
							: SequentialReader.F(""))
					+ ", "
					+ (owner.sourceName.isEmpty() ? ""
							: "" + owner.sourceName
									+ "") + owner.imageSize.width
					+ "" + owner.imageSize.height
					+ "</html>");

			owner.startButton.setEnabled(true);
			
			// An interruption here leaves the enabled start button and the status text in place
			// but skips scaling and caching.
			if (Thread.currentThread().isInterrupted()) 
				return ImageDescriptor.decode("");
			
			double aspectRatio = owner.imageSize.getWidth()
					/ owner.imageSize.getHeight();

			// Height keeps the source aspect ratio; e.g. 4000x3000 with previewWidth 200 gives a
			// ratio of 1.333 and a height of 150.
			int scaledHeight = (int) (owner.previewWidth / aspectRatio);
			if (preview == null) {
				// If only the size could be read, an empty transparent ARGB image of the scaled
				// shape is cached instead.
				preview = new BufferedImage(owner.previewWidth,
						scaledHeight, BufferedImage.TYPE_INT_ARGB);
			} else {
				preview = Preview.scaleImage(preview, owner.previewWidth,
						scaledHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR,
						false);
			}
			owner.thumbnailCache.put(sourceFile.getName(), preview);
		}
		return SequentialReader.F("");
	}
}
