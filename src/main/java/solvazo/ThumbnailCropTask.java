/*
 * Derives two statistics per photo from its preview: the crop region from the photo's settings is
 * cut out, scaled to 200 by 200, blurred, and measured by the owner for contrast and average hue,
 * which are stored on the photo. Photos without a preview are loaded synchronously first; photos
 * without settings are skipped.
 */
package solvazo;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import solvazo.photo.Preview;
import unnamed.BackgroundTask;
import unnamed.GaussianBlurFilter;
import unnamed.TextCodec2;
import unnamed.XorStringCodec;

class ThumbnailCropTask extends BackgroundTask<String, Void> {
	final MainFrame owner;

	@Override
	protected void done() {
	}

	@Override
	protected String doInBackground() {
		try {
			for (int i = 0; i < owner.getPhotos().size(); i++) {
				MainFrame.showProgress(XorStringCodec.decode(""), Messages.getString2(TextCodec2.decode((Object) "")), i,
						owner.photoList.size());
				Preview m = owner.getPhotos().get(i);
				BufferedImage thumb = m.getEncodedPreview();
				// A missing preview is loaded synchronously at the app's preview size and read
				// again; still null means the photo is skipped.
				if (thumb == null) {
					m.loadPreviewSync(SolvaZoMain.previewWidth, SolvaZoMain.previewHeight, false);
					thumb = m.getEncodedPreview();
				}
				// E.g. corners 0.1, 0.2, 0.6, 0.7 on a 1000 by 800 preview give x 100, y 160,
				// width 500 and height 400, each cast truncating.
				if (thumb != null && m.getSettings() != null) {
					// crop settings are relative (0..1) to the preview size
					BufferedImage cropped = thumb.getSubimage(
							(int) (m.getSettings().getFirst() * thumb.getWidth()),
							(int) (m.getSettings().getSecond() * thumb.getHeight()),
							(int) ((m.getSettings().getThird() - m.getSettings().getFirst())
									* thumb.getWidth()),
							(int) ((m.getSettings().getFourth() - m.getSettings().getSecond())
									* thumb.getHeight()));

					cropped = Preview.scaleImage(cropped, 200, 200,
							RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
					GaussianBlurFilter gaussianBlur = new GaussianBlurFilter(16.0f);
					cropped = gaussianBlur.filter(cropped, null);
					double contrast = owner.computeContrast(cropped);
					double width = owner.computeAverageHue(cropped);
					// The stored max value is twice the contrast, and the average hue goes into
					// the crop width.
					m.setMaxValue(2 * contrast);
					m.setCropWidth(width);
					owner.syncSelectionToSlider();
				}
			}
		} catch (Throwable x) {
			MainFrame.logger.debug(TextCodec2.decode((Object) ""), x);
		} finally {
			MainFrame.showProgress(XorStringCodec.decode(""), "", 0, 0);
			owner.loadHelper.getPanel().update();
			owner.syncSelectionToSlider();
		}
		return XorStringCodec.decode("");
	}

	ThumbnailCropTask(MainFrame owner, String description, boolean conditional) {
		super(description, conditional);
		this.owner = owner;
	}
}
