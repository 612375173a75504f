package solvazo.photo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.color.ColorSpace;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The preview of the current photo: its image, turned by the photo's
 * orientation and fitted into the panel, with the crop/pan rectangle of its
 * settings drawn over it.
 */
public class PreviewPanel extends JPanel {

	/** true while the mouse button is down on the preview */
	public static boolean pressed = false;

	/** where the image of a photo that is not turned (orientation 1 to 4) is drawn */
	public static int offsetLeftPx = 0;

	/**
	 * These static fields are shared by every panel and updated only while an unturned photo is
	 * painted, so after a turned one they keep the earlier values.
	 */
	public static int offsetTopPx = 0;

	public static int drawWidth = 1;

	public static int drawHeight = 1;

	/** the photos, and the index of the one shown */
	public PhotoList photoList;

	public int currentIndex = -1;

	/** the image shown, null while there is none */
	public BufferedImage overlayList;

	/** the EXIF orientation of the photo shown, 1 to 8 */
	public int orientation = 1;

	/** draw the crop/pan rectangle and let the user drag it */
	public boolean showOutline = true;

	/** draw the image as grey values */
	public boolean greyOnly = false;

	/** draw the lines that cut the image into thirds */
	public boolean showGrid = false;

	/** the corners of the rectangle being dragged, relative to the image shown */
	public double panX = 0.0;

	public double panY = 1.0;

	public double zoomX = 0.0;

	public double zoomY = 1.0;

	/** the part of its fitted size the image is shown at, shrunk toward the centre below 1 */
	public float zoom = 1.0f;

	/** where the image is drawn, also for a turned photo */
	private double viewLeft = 0.0;

	private double viewTop = 0.0;

	private double viewWidth = 1.0;

	private double viewHeight = 1.0;

	public PreviewPanel() {
		setBackground(Color.BLACK);
		setOpaque(true);
	}

	public double centerOffsetX() {
		return viewLeft;
	}

	public double centerOffsetY() {
		return viewTop;
	}

	public double getViewWidth() {
		return viewWidth;
	}

	public double getViewHeight() {
		return viewHeight;
	}

	/**
	 * Shows an image, or none; the panel is painted again on the event thread (RepaintTask).
	 */
	public void showImage(BufferedImage image) {
		overlayList = image;
		// The repaint is queued on the event thread, so showImage may be called from any thread.
		SwingUtilities.invokeLater(new RepaintTask(this));
	}

	/**
	 * Forgets the rectangle being dragged.
	 */
	public void resetView() {
		panX = 0.0;
		panY = 1.0;
		zoomX = 0.0;
		zoomY = 1.0;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Taken into a local, so a showImage during the paint cannot change the image half-way
		// through.
		BufferedImage image = overlayList;
		if (image == null) {
			return;
		}
		Preview photo = null;
		if (photoList != null && currentIndex >= 0 && currentIndex < photoList.size()) {
			photo = photoList.get(currentIndex);
		}
		// Reset on every paint: a missing value, one that is not an Integer or one outside 1..8
		// draws the image unturned.
		orientation = 1;
		if (photo != null && photo.getValue(Preview.orientationKey) instanceof Integer) {
			int value = ((Integer) photo.getValue(Preview.orientationKey)).intValue();
			if (value >= 1 && value <= 8) {
				orientation = value;
			}
		}
		// Orientations 5 to 8 turn the image a quarter, so its width and height swap.
		boolean turned = orientation > 4;
		double width = turned ? image.getHeight() : image.getWidth();
		double height = turned ? image.getWidth() : image.getHeight();
		// The image is fitted whole, then zoomed. For example, a 4000x3000 image in an 800x600
		// panel gives 0.2; with zoom 0.5 it is drawn 400x300 at (200, 150).
		double scale = Math.min(getWidth() / width, getHeight() / height) * zoom;
		// Kept at one pixel or more, so the size never reaches zero.
		viewWidth = Math.max(1.0, width * scale);
		viewHeight = Math.max(1.0, height * scale);
		viewLeft = (getWidth() - viewWidth) / 2.0;
		viewTop = (getHeight() - viewHeight) / 2.0;
		if (!turned) {
			offsetLeftPx = (int) viewLeft;
			offsetTopPx = (int) viewTop;
			drawWidth = (int) viewWidth;
			drawHeight = (int) viewHeight;
		}

		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		AffineTransform view = new AffineTransform();
		view.translate(viewLeft, viewTop);
		// view maps the unit square onto the drawn rectangle, and drawing further maps image
		// pixels into that square.
		view.scale(viewWidth, viewHeight);
		view.concatenate(orientationTransform(orientation));
		AffineTransform drawing = new AffineTransform(view);
		drawing.scale(1.0 / image.getWidth(), 1.0 / image.getHeight());
		if (greyOnly) {
			// Converted into a new image on each paint; overlayList keeps the colours.
			image = new ColorConvertOp(ColorSpace.getInstance(ColorSpace.CS_GRAY), null).filter(image, null);
		}
		g2.drawImage(image, drawing, null);

		if (showGrid) {
			g2.setColor(Color.LIGHT_GRAY);
			for (int i = 1; i < 3; i++) {
				int x = (int) (viewLeft + viewWidth * i / 3.0);
				int y = (int) (viewTop + viewHeight * i / 3.0);
				g2.drawLine(x, (int) viewTop, x, (int) (viewTop + viewHeight));
				g2.drawLine((int) viewLeft, y, (int) (viewLeft + viewWidth), y);
			}
		}

		if (showOutline && photo != null && photo.getSettings() != null && photo.getSettings().isEnabled()) {
			TimelapseSettings settings = photo.getSettings();
			// The settings' corners are fractions of the stored image and go through the same
			// transform, so the rectangle turns with the picture.
			Point2D a = view.transform(new Point2D.Double(settings.getFirst(), settings.getSecond()), null);
			Point2D b = view.transform(new Point2D.Double(settings.getThird(), settings.getFourth()), null);
			g2.setColor(Color.WHITE);
			g2.setStroke(new BasicStroke(1.5f));
			// min and abs let the corners come in any order after turning.
			g2.drawRect((int) Math.min(a.getX(), b.getX()), (int) Math.min(a.getY(), b.getY()),
					(int) Math.abs(b.getX() - a.getX()), (int) Math.abs(b.getY() - a.getY()));
		}
		g2.dispose();
	}

	/**
	 * @return the transform from a point of the image as stored (0..1) to its
	 *         place in the turned image (0..1)
	 */
	private static AffineTransform orientationTransform(int orientation) {
		switch (orientation) {
		case 2:
			// Each matrix maps the unit square onto itself. For example, 6 sends (x, y) to (1 - y,
			// x), so the top-left corner (0, 0) goes to (1, 0).
			return new AffineTransform(-1, 0, 0, 1, 1, 0);
		case 3:
			return new AffineTransform(-1, 0, 0, -1, 1, 1);
		case 4:
			return new AffineTransform(1, 0, 0, -1, 0, 1);
		case 5:
			return new AffineTransform(0, 1, 1, 0, 0, 0);
		case 6:
			return new AffineTransform(0, 1, -1, 0, 1, 0);
		case 7:
			return new AffineTransform(0, -1, -1, 0, 1, 1);
		case 8:
			return new AffineTransform(0, -1, 1, 0, 0, 1);
		default:
			return new AffineTransform();
		}
	}
}
