/*
 * Loads the image for one entry of a shared tile list. It reads the record at its index, loads
 * that record's file through the owner's cache, attaches the image and writes the record back at
 * the same index. Any failure, including IOException, is only logged at debug level, and the
 * record then keeps no new image.
 */
package unnamed;

import com.drew.imaging.tiff.TiffMetadataReader;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class TileLoader implements Runnable {
	public final ImageBatchProcessor owner;
	public final CopyOnWriteArrayList tiles;
	public final int index;

	public TileLoader(ImageBatchProcessor owner, CopyOnWriteArrayList tiles, int index) {
		super();
		this.owner = owner;
		this.tiles = tiles;
		this.index = index;
	}

	@Override
	public void run() {
		try {
			ImageRecord record = (ImageRecord) this.tiles.get(this.index);
			BufferedImage image = this.owner.cache.loadImage(record.getFile(), 0, 0, true);
			record.setImage(image);
			this.tiles.set(this.index, record);
		} catch (IOException e) {
			this.owner.log.debug(TiffMetadataReader.F(""), e);
		} catch (Throwable t) {
			this.owner.log.debug(ImageFileDumper.decodeString(""), t);
		}
	}
}
