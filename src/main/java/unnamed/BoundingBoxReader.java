package unnamed;

import java.awt.Rectangle;
import java.nio.ByteBuffer;

import javax.annotation.Nonnull;

/**
 * Reads a bounding box from a byte buffer.
 */
public final class BoundingBoxReader extends ClipBounds {

	/**
	 * Byte offset of the minimum x coordinate.
	 */
	private static final int OFFSET_MIN_X = 30;

	/**
	 * Byte offset of the minimum y coordinate.
	 */
	private static final int OFFSET_MIN_Y = 38;

	/**
	 * Byte offset of the maximum x coordinate.
	 */
	private static final int OFFSET_MAX_X = 46;

	/**
	 * Byte offset of the maximum y coordinate.
	 */
	private static final int OFFSET_MAX_Y = 54;

	@Nonnull
	private final ByteBuffer buffer;

	/**
	 * Creates a new bounding box reader instance.
	 *
	 * @param buffer byte buffer holding the bounding box
	 */
	public BoundingBoxReader(@Nonnull final ByteBuffer buffer) {

		this.buffer = buffer;

	}

	/**
	 * Returns the bounding box, with all coordinates scaled by one half.
	 *
	 * @return rectangle corresponding to the bounding box
	 */
	@Override
	@Nonnull
	public Rectangle getBounds() {
		final Rectangle rectangle = new Rectangle(0, 0, 0, 0);

		final double geoResolution = 0.5;

		rectangle.x = (int) Math.round(buffer.getDouble(OFFSET_MIN_X) * geoResolution);
		rectangle.y = (int) Math.round(buffer.getDouble(OFFSET_MIN_Y) * geoResolution);
		final int x2 = (int) Math.round(buffer.getDouble(OFFSET_MAX_X) * geoResolution);
		final int y2 = (int) Math.round(buffer.getDouble(OFFSET_MAX_Y) * geoResolution);

		rectangle.width = (x2 - rectangle.x - 1) + 1;
		rectangle.height = (y2 - rectangle.y - 1) + 1;

		return rectangle;

	}

}
