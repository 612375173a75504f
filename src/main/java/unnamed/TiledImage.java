/*
 * Wraps a component data source and divides its image into a grid of tiles, defined by a tiling
 * origin and a nominal tile size. The constructor validates and normalises that geometry and
 * counts the tiles. setTile selects one tile, clips it to the image and derives per-component
 * origins and sizes by dividing by each component's subsampling. Block requests pass to the source
 * after the block coordinates are shifted by the image origin. setTile or nextTile must run before
 * any per-component getter, because the component arrays are created there.
 */
package unnamed;

import com.drew.lang.SequentialReader;
import com.twelvemonkeys.image.InverseColorMapIndexColorModel;

import java.awt.Point;

public class TiledImage extends ImageDataAdapter implements CompDataSource {
	private CompDataSource source = null;
	/**
	 * Top-left corner of the image; the constructor requires it to be no smaller than the tiling
	 * origin.
	 */
	private int imgULX;
	private int imgULY;
	/**
	 * Tiling origin; the constructor moves it forward by whole tiles to within one tile of the
	 * image origin.
	 */
	private int tilePartULX;
	private int tilePartULY;
	/**
	 * Nominal tile size; a value of zero at construction becomes one tile reaching from the tiling
	 * origin to the image's far edge.
	 */
	private int nomTileWidth;
	private int nomTileHeight;
	/**
	 * Tile counts across and down, computed once in the constructor.
	 */
	private int numTilesX;
	private int numTilesY;
	/**
	 * Current tile indices and size, set by setTile; edge tiles are clipped to the image and can
	 * be smaller than nominal.
	 */
	private int tileX;
	private int tileY;
	private int tileWidth;
	private int tileHeight;
	/**
	 * Per-component size and origin of the current tile after subsampling, created by the first
	 * setTile with one slot per component.
	 */
	private int[] compTileWidths;
	private int[] compTileHeights;
	private int[] compULXs;
	private int[] compULYs;

	public final int getNumTiles() {
		return this.numTilesX * this.numTilesY;
	}

	public final BaseRaster getCompData(BaseRaster block, int comp) {
		// Rejects a negative sizeX or sizeY, and a tileCount or levels larger than the current
		// tile component's width or height.
		if (block.sizeX < 0 || block.sizeY < 0 || block.tileCount > this.compTileWidths[comp]
				|| block.levels > this.compTileHeights[comp]) {
			throw new IllegalArgumentException(SequentialReader.F(""));
		} else {
			// Each offset is the image origin divided by the component's subsampling and rounded
			// up; for example, imgULX 5 with subsampling 2 gives 3. sizeX and sizeY are shifted by
			// the offsets before the source call and shifted back afterwards, so the source sees
			// coordinates relative to the image origin and the caller gets its own coordinates
			// back.
			int offsetX = (int) Math.ceil((double) this.imgULX / (double) this.source.getCompSubsX(comp));
			int offsetY = (int) Math.ceil((double) this.imgULY / (double) this.source.getCompSubsY(comp));
			block.sizeX -= offsetX;
			block.sizeY -= offsetY;
			block = this.source.getCompData(block, comp);
			block.sizeX += offsetX;
			block.sizeY += offsetY;
			return block;
		}
	}

	public int getFixedPoint(int comp) {
		return this.source.getFixedPoint(comp);
	}

	public final int getCompULY(int comp) {
		return this.compULYs[comp];
	}

	public final int getImgULY() {
		return this.imgULY;
	}

	public final Point getTilePartOrigin(Point origin) {
		// Fills and returns the supplied Point, which avoids an allocation; a null argument yields
		// a new Point.
		if (origin != null) {
			origin.x = this.tilePartULX;
			origin.y = this.tilePartULY;
			return origin;
		} else {
			return new Point(this.tilePartULX, this.tilePartULY);
		}
	}

	public final Point getNumTiles(Point count) {
		// Uses the same reuse-or-allocate pattern as getTilePartOrigin.
		if (count != null) {
			count.x = this.numTilesX;
			count.y = this.numTilesY;
			return count;
		} else {
			return new Point(this.numTilesX, this.numTilesY);
		}
	}

	public final int getNomTileWidth() {
		return this.nomTileWidth;
	}

	public final void setTile(int x, int y) {
		int startX = 0;
		int startY = 0;
		int endX = 0;
		int endY = 0;
		// The source is switched to the tile before this object checks x and y.
		this.source.setTile(x, y);
		if (x >= 0 && y >= 0 && x < this.numTilesX && y < this.numTilesY) {
			this.tileX = x;
			this.tileY = y;
			// The first column starts at the image origin rather than at a grid line, which clips
			// off the part of the tile that lies before the image.
			if (x == 0) {
				startX = this.imgULX;
			} else {
				startX = this.tilePartULX + x * this.nomTileWidth;
			}

			if (y == 0) {
				startY = this.imgULY;
			} else {
				startY = this.tilePartULY + y * this.nomTileHeight;
			}

			// The last column ends at the image's far edge, and inner tiles end on the next grid
			// line. Example: tiling origin 0, image origin 10, width 100 and nominal width 64 give
			// tile 0 from 10 to 64 and tile 1 from 64 to 110.
			if (x == this.numTilesX - 1) {
				endX = this.imgULX + this.source.getImgWidth();
			} else {
				endX = this.tilePartULX + (x + 1) * this.nomTileWidth;
			}

			if (y == this.numTilesY - 1) {
				endY = this.imgULY + this.source.getImgHeight();
			} else {
				endY = this.tilePartULY + (y + 1) * this.nomTileHeight;
			}

			this.tileWidth = endX - startX;
			this.tileHeight = endY - startY;
			int numComps = this.source.getNumComps();
			// The arrays are sized from the source's component count on the first call and reused
			// for later tiles.
			if (this.compTileWidths == null) {
				this.compTileWidths = new int[numComps];
			}

			if (this.compTileHeights == null) {
				this.compTileHeights = new int[numComps];
			}

			if (this.compULXs == null) {
				this.compULXs = new int[numComps];
			}

			if (this.compULYs == null) {
				this.compULYs = new int[numComps];
			}

			// Component bounds are the tile corners divided by the subsampling and rounded up, and
			// the size is their difference; startX 64 and endX 110 with subsampling 3 give origin
			// 22 and width 37 - 22 = 15.
			for (int comp = 0; comp < numComps; ++comp) {
				this.compULXs[comp] = (int) Math.ceil((double) startX / (double) this.source.getCompSubsX(comp));
				this.compULYs[comp] = (int) Math.ceil((double) startY / (double) this.source.getCompSubsY(comp));
				this.compTileWidths[comp] = (int) Math.ceil((double) endX / (double) this.source.getCompSubsX(comp))
						- this.compULXs[comp];
				this.compTileHeights[comp] = (int) Math.ceil((double) endY / (double) this.source.getCompSubsY(comp))
						- this.compULYs[comp];
			}

		} else {
			throw new IllegalArgumentException(InverseColorMapIndexColorModel.F(""));
		}
	}

	public final int getNomTileHeight() {
		return this.nomTileHeight;
	}

	public final int getTileWidth() {
		return this.tileWidth;
	}

	public final int getCompULX(int comp) {
		return this.compULXs[comp];
	}

	public TiledImage(CompDataSource source, int imgULX, int imgULY, int tilePartULX, int tilePartULY,
			int nomTileWidth, int nomTileHeight) {
		super(source);
		this.compTileHeights = null;
		this.compULXs = null;
		this.compULYs = null;
		this.source = source;
		this.imgULX = imgULX;
		this.imgULY = imgULY;
		this.tilePartULX = tilePartULX;
		this.tilePartULY = tilePartULY;
		this.nomTileWidth = nomTileWidth;
		this.nomTileHeight = nomTileHeight;
		if (this.imgULX >= 0 && this.imgULY >= 0 && this.tilePartULX >= 0 && this.tilePartULY >= 0
				&& this.nomTileWidth >= 0 && this.nomTileHeight >= 0 && this.tilePartULX <= this.imgULX
				&& this.tilePartULY <= this.imgULY) {
			// a zero nominal tile size means a single tile covering the whole image
			if (this.nomTileWidth == 0) {
				// Example: imgULX 10, width 100 and tilePartULX 0 give a nominal width of 110, and
				// therefore one tile across.
				this.nomTileWidth = this.imgULX + source.getImgWidth() - this.tilePartULX;
			}

			if (this.nomTileHeight == 0) {
				this.nomTileHeight = this.imgULY + source.getImgHeight() - this.tilePartULY;
			}

			// move the tiling origin as close to the image origin as possible
			if (this.imgULX - this.tilePartULX >= this.nomTileWidth) {
				// Integer division keeps whole tiles only: imgULX 150, tilePartULX 0 and nominal
				// width 64 move the origin by two tiles to 128, leaving a gap of 22.
				this.tilePartULX += (this.imgULX - this.tilePartULX) / this.nomTileWidth * this.nomTileWidth;
			}

			if (this.imgULY - this.tilePartULY >= this.nomTileHeight) {
				this.tilePartULY += (this.imgULY - this.tilePartULY) / this.nomTileHeight * this.nomTileHeight;
			}

			if (this.imgULX - this.tilePartULX >= this.nomTileWidth
					|| this.imgULY - this.tilePartULY >= this.nomTileHeight) {
				jj2000.j2k.util.COn.F().printmsg(1,
						InverseColorMapIndexColorModel.F("") + this.tilePartULX + ""
								+ this.tilePartULY + SequentialReader.F("")
								+ InverseColorMapIndexColorModel.F(""));
			}

			// Counts tiles from the tiling origin to the image's far edge and rounds up, so a
			// partial last tile still counts; 110 pixels at nominal 64 give 2.
			this.numTilesX = (int) Math
					.ceil((double) (this.imgULX + source.getImgWidth() - this.tilePartULX) / (double) this.nomTileWidth);
			this.numTilesY = (int) Math
					.ceil((double) (this.imgULY + source.getImgHeight() - this.tilePartULY) / (double) this.nomTileHeight);
		} else {
			throw new IllegalArgumentException(SequentialReader.F(""));
		}
	}

	public final int getTileIdx() {
		// Row-major index: tile (1, 2) in a grid four tiles wide gives 2*4+1 = 9.
		return this.tileY * this.numTilesX + this.tileX;
	}

	public final int getTileCompWidth(int tile, int comp) {
		// Only the current tile's sizes are stored, so any other tile index raises an Error
		// instead of being computed.
		if (tile != this.getTileIdx()) {
			throw new Error(SequentialReader.F(""));
		} else {
			return this.compTileWidths[comp];
		}
	}

	public final int getTileCompHeight(int tile, int comp) {
		if (tile != this.getTileIdx()) {
			throw new Error(InverseColorMapIndexColorModel.F(""));
		} else {
			return this.compTileHeights[comp];
		}
	}

	public int getTilePartULX() {
		return this.tilePartULX;
	}

	public final int getImgULX() {
		return this.imgULX;
	}

	public final BaseRaster getInternCompData(BaseRaster block, int comp) {
		if (block.sizeX >= 0 && block.sizeY >= 0 && block.tileCount <= this.compTileWidths[comp]
				&& block.levels <= this.compTileHeights[comp]) {
			// Applies the same origin shift as getCompData but goes through the source's
			// getInternCompData.
			int offsetX = (int) Math.ceil((double) this.imgULX / (double) this.source.getCompSubsX(comp));
			int offsetY = (int) Math.ceil((double) this.imgULY / (double) this.source.getCompSubsY(comp));
			block.sizeX -= offsetX;
			block.sizeY -= offsetY;
			block = this.source.getInternCompData(block, comp);
			block.sizeX += offsetX;
			block.sizeY += offsetY;
			return block;
		} else {
			throw new IllegalArgumentException(SequentialReader.F(""));
		}
	}

	public int getTilePartULY() {
		return this.tilePartULY;
	}

	public final int getTileHeight() {
		return this.tileHeight;
	}

	public final Point getTile(Point tile) {
		if (tile != null) {
			tile.x = this.tileX;
			tile.y = this.tileY;
			return tile;
		} else {
			return new Point(this.tileX, this.tileY);
		}
	}

	public String toString() {
		return InverseColorMapIndexColorModel.F("") + this.source + "\n"
				+ this.getNumTiles() + SequentialReader.F("")
				+ this.nomTileWidth + InverseColorMapIndexColorModel.F("") + this.nomTileHeight;
	}

	public final void nextTile() {
		// The last tile of the last row has no successor and throws; otherwise the walk moves
		// along the row and then wraps to column 0 of the next row.
		if (this.tileX == this.numTilesX - 1 && this.tileY == this.numTilesY - 1) {
			throw new jj2000.j2k.aUX();
		} else {
			if (this.tileX < this.numTilesX - 1) {
				this.setTile(this.tileX + 1, this.tileY);
			} else {
				this.setTile(0, this.tileY + 1);
			}

		}
	}
}
