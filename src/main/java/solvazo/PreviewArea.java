package solvazo;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import solvazo.photo.PreviewPanel;

/**
 * Shows the preview image of the current photo, fitted and turned, above the
 * slider that picks the photo.
 */
public class PreviewArea extends JPanel {

	final MainFrame owner;

	/** the image of the photo, turned by its orientation, with its crop/pan rectangle */
	final PreviewPanel previewPanel = new PreviewPanel();

	public PreviewArea(final MainFrame owner) {
		super(new BorderLayout());
		this.owner = owner;
		add(previewPanel, BorderLayout.CENTER);
		// The frame's slider must exist before this runs; adding it here moves it under the
		// preview, since a Swing component has only one parent.
		add(owner.slider, BorderLayout.SOUTH);
	}

	public void setImage(final BufferedImage image) {
		// The list and the slider position are copied on every call, so the panel always draws
		// against the photo the slider now picks.
		previewPanel.photoList = owner.photoList;
		previewPanel.currentIndex = owner.slider.getValue();
		previewPanel.showImage(image);
	}

	/**
	 * Loads the shown photo again, after its preview or its data changed.
	 */
	public void refresh(final int what) {
		// The argument is not read; every call reloads the whole view through the frame.
		owner.refreshView();
	}

	/**
	 * Shows the photo again in the given view mode.
	 */
	public void setViewMode(final int mode) {
		refresh(mode);
	}

	/**
	 * Shows the photo's brightness only, as grey values.
	 */
	public void setFilterActive(final boolean active) {
		previewPanel.greyOnly = active;
		previewPanel.repaint();
	}

	/**
	 * Shows the crop/pan rectangle of the photo, which can then be dragged.
	 */
	public void setPrimaryOption(final boolean show) {
		previewPanel.showOutline = show;
		previewPanel.repaint();
	}

	/**
	 * Shows the lines that cut the image into thirds.
	 */
	public void setSecondaryOption(final boolean show) {
		previewPanel.showGrid = show;
		previewPanel.repaint();
	}

	/**
	 * Shows the image at the given part of its fitted size, shrunk toward the
	 * centre; 1 shows it at full fitted size.
	 */
	public void setZoom(final float zoom) {
		previewPanel.zoom = zoom;
		previewPanel.repaint();
	}

	/**
	 * Shows no photo.
	 */
	public void clear() {
		// The view is reset before the empty image is set, so the next photo starts from the reset
		// view.
		previewPanel.resetView();
		setImage(null);
	}

	/**
	 * Returns null while there is no image or the label has no size yet, such as before layout.
	 */
	static ImageIcon scaledIcon(final BufferedImage image, final JLabel label) {
		if (image == null || label.getWidth() <= 0 || label.getHeight() <= 0) {
			return null;
		}
		// The smaller ratio fits the whole image and keeps its shape: a 4000x3000 image in a
		// 400x200 label scales by 0.0667 to 266x200.
		final double scale = Math.min((double) label.getWidth() / image.getWidth(),
				(double) label.getHeight() / image.getHeight());
		// At least one pixel per side, because a very thin image could round to zero and
		// getScaledInstance rejects a zero size.
		return new ImageIcon(image.getScaledInstance(Math.max(1, (int) (image.getWidth() * scale)),
				Math.max(1, (int) (image.getHeight() * scale)), Image.SCALE_SMOOTH));
	}
}
