/*
 * Answers tile and component geometry queries by delegating to tileSource, adding the resolution
 * level each call needs. Component image sizes use image.resLevels per component, and component
 * offsets use the current tile's component resLevel. Tile width and height use the smallest
 * resLevel over the current tile's components. Image-level size and offset calls pass tileIndex,
 * which onIndex sets.
 */
package unnamed;

import java.awt.Point;

public abstract class TileGeometry implements IndexedListener
{
	public Source2 tileSource;
	public Context2 image;
	/**
	 * Set from image.resLevels.getMinLevel() in the constructor.
	 */
	public int numComps;
	/**
	 * Last non-negative index given to onIndex; starts at 0.
	 */
	public int tileIndex;

	public int getTilePartULX()
	{
		return tileSource.getTilePartULX();
	}

	public int getNumTiles()
	{
		return tileSource.getNumTiles();
	}

	public int getTileIdx()
	{
		return tileSource.getTileIdx();
	}

	public Point getNumTiles(Point p)
	{
		return tileSource.getNumTiles(p);
	}

	public int getCompImgHeight(int c)
	{
		int res = image.resLevels.getLevel(c);
		return tileSource.getCompImgHeight(c, res);
	}

	public int getNumComps()
	{
		return tileSource.getNumComps();
	}

	public int getTilePartULY()
	{
		return tileSource.getTilePartULY();
	}

	/**
	 * Uses the resolution level of component c in the current tile.
	 */
	public int getCompULX(int c)
	{
		int tileIdx = getTileIdx();
		int res = tileSource.getTileComp(tileIdx, c).resLevel;
		return tileSource.getCompULX(c, res);
	}

	public int getCompSubsX(int c)
	{
		return tileSource.getCompSubsX(c);
	}

	public int getCompImgWidth(int c)
	{
		int res = image.resLevels.getLevel(c);
		return tileSource.getCompImgWidth(c, res);
	}

	public int getImgHeight()
	{
		return tileSource.getImgHeight(tileIndex);
	}

	public Point getTile(Point p)
	{
		return tileSource.getTile(p);
	}

	public int getTileCompHeight(int c, int res)
	{
		int rl = tileSource.getTileComp(c, res).resLevel;
		return tileSource.getTileCompHeight(c, res, rl);
	}

	public int getCompULY(int c)
	{
		int tileIdx = getTileIdx();
		int res = tileSource.getTileComp(tileIdx, c).resLevel;
		return tileSource.getCompULY(c, res);
	}

	public int getImgWidth()
	{
		return tileSource.getImgWidth(tileIndex);
	}

	public int getNomTileWidth()
	{
		return tileSource.getNomTileWidth();
	}

	public int getNomTileHeight()
	{
		return tileSource.getNomTileHeight();
	}

	public int getTileCompWidth(int c, int res)
	{
		int rl = tileSource.getTileComp(c, res).resLevel;
		return tileSource.getTileCompWidth(c, res, rl);
	}

	public void onIndex(int index)
	{
		// Negative indexes throw IllegalArgumentException; no upper bound is checked here.
		if (index < 0) {
			throw new IllegalArgumentException(ArgumentText.decode(""));
		} else {
			tileIndex = index;
		}
	}

	public int getImgULX()
	{
		return tileSource.getImgULX(tileIndex);
	}

	public QuadEdge getTileComp(int c, int res)
	{
		return tileSource.getTileComp(c, res);
	}

	public int getCompSubsY(int c)
	{
		return tileSource.getCompSubsY(c);
	}

	public void setTile(int tx, int ty)
	{
		tileSource.setTile(tx, ty);
	}

	public int getImgULY()
	{
		return tileSource.getImgULY(tileIndex);
	}

	/**
	 * 10000 is the starting minimum, e.g. levels 3, 5 and 2 give 2; with no components 10000
	 * itself is passed on.
	 */
	public int getTileWidth()
	{
		int tileIdx = getTileIdx();
		int mnres = 10000;
		int numcomp = tileSource.getNumComps();
		for (int i = 0; i < numcomp; i++) {
			int rl = tileSource.getTileComp(tileIdx, i).resLevel;
			if (rl < mnres) {
				mnres = rl;
			}
		}
		return tileSource.getTileWidth(mnres);
	}

	/**
	 * Same minimum-level search as getTileWidth, for the height.
	 */
	public int getTileHeight()
	{
		int tileIdx = getTileIdx();
		int mnres = 10000;
		int numcomp = tileSource.getNumComps();
		for (int i = 0; i < numcomp; i++) {
			int rl = tileSource.getTileComp(tileIdx, i).resLevel;
			if (rl < mnres) {
				mnres = rl;
			}
		}
		return tileSource.getTileHeight(mnres);
	}

	public void nextTile()
	{
		tileSource.nextTile();
	}

	public TileGeometry(Source2 tsrc, Context2 imgSrc)
	{
		tileSource = tsrc;
		image = imgSrc;
		numComps = imgSrc.resLevels.getMinLevel();
	}
}
