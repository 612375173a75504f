/*
 * Background job that recomputes each photo's histogram from its four stored settings, reporting
 * progress after every photo. When done, it refreshes the tool panel and the selection. The
 * constructor records whether the photos need confirmation at that moment, and done calls
 * notifyFinished(true) only when that flag is set.
 */
package unnamed;

import solvazo.MainFrame;
import solvazo.Messages;

public class RenderWorker extends BackgroundTask<String, Void> {

	public final SmoothingTableAction	controller;
	public boolean						notifyOnDone;

	public RenderWorker(final SmoothingTableAction controller, final String progressStringID, final boolean cancelable) {
		super(progressStringID, cancelable);
		this.controller = controller;
		this.notifyOnDone = controller.frame.getPhotos().needsConfirm();
	}

	@Override
	public void done() {
		if (notifyOnDone) {
			controller.notifyFinished(true);
		}
		controller.frame.getToolPanel().refreshColumn(2);

		controller.frame.syncSelectionToSlider();
	}

	@Override
	public String doInBackground() {
		try {
			// The photo count is re-read on every pass, and an interrupt stops the loop before the
			// next photo. With 5 photos, progress runs from 0 through 4 of 4.
			for (int i = 0; i < controller.frame.getPhotos().size(); i++) {
				if (Thread.currentThread().isInterrupted()) {
					break;
				} else {
					final double exposure = controller.frame.getPhotos().get(i).getSettings().getFirst();
					final double contrast = controller.frame.getPhotos().get(i).getSettings().getSecond();
					final double highLights = controller.frame.getPhotos().get(i).getSettings().getThird();
					final double shadows = controller.frame.getPhotos().get(i).getSettings().getFourth();
					controller.frame.getPhotos().get(i).computeHistogramFor(exposure, contrast, highLights, shadows);

					MainFrame.showProgress(PropertyHandler.decryptString(""), Messages.getString2(Labels3.decodeText("")), i,
							controller.frame.getPhotos().size() - 1);

					controller.frame.syncSelectionToSlider();
				}
			}
			MainFrame.showProgress(PropertyHandler.decryptString(""), "", 0, 0);
		} catch (Throwable e) {
			MainFrame.logger.error(Labels3.decodeText(""), e);
		}
		return PropertyHandler.decryptString("");
	}
}
