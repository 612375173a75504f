package unnamed;

import solvazo.MainFrame;
import solvazo.Messages;

public class RenderWorker extends BackgroundTask<String, Void> {

	public final SmoothingTableAction	controller;
	public boolean						notifyOnDone;

	public RenderWorker(final SmoothingTableAction controller, final String progressStringID, final boolean cancelable) {
		super(progressStringID, cancelable);
		this.controller = controller;
		this.notifyOnDone = controller.mainFrame.getPhotos().isModified();
	}

	@Override
	public void done() {
		if (notifyOnDone) {
			controller.setBusy(true);
		}
		controller.mainFrame.getToolPanel().setMode(2);

		controller.mainFrame.syncSelectionToSlider();
	}

	@Override
	public String doInBackground() {
		try {
			for (int i = 0; i < controller.mainFrame.getPhotos().size(); i++) {
				if (Thread.currentThread().isInterrupted()) {
					break;
				} else {
					final double exposure = controller.mainFrame.getPhotos().get(i).getSettings().getExposure();
					final double contrast = controller.mainFrame.getPhotos().get(i).getSettings().getContrast();
					final double highLights = controller.mainFrame.getPhotos().get(i).getSettings().getHighlights();
					final double shadows = controller.mainFrame.getPhotos().get(i).getSettings().getShadows();
					controller.mainFrame.getPhotos().get(i).setAdjustments(exposure, contrast, highLights, shadows);

					MainFrame.showProgress(PropertyHandler.decryptString(""), Messages.getString2(Labels3.decodeText("")), i,
							controller.mainFrame.getPhotos().size() - 1);

					controller.mainFrame.syncSelectionToSlider();
				}
			}
			MainFrame.showProgress(PropertyHandler.decryptString(""), "", 0, 0);
		} catch (Throwable e) {
			MainFrame.logger.error(Labels3.decodeText(""), e);
		}
		return PropertyHandler.decryptString("");
	}
}
