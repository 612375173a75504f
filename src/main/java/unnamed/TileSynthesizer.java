package unnamed;

import com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageWriteParamJava;

import java.awt.Point;

import jj2000.j2k.util.NUL;
import jj2000.j2k.util.aUX;

/**
 * Applies the wavelet filters to each tile-component and serves the resulting
 * coefficients as code-blocks.
 */
public class TileSynthesizer extends WriterBase
	{
	/** The data source */
	private CompDataSource source;

	/** Buffers for WT blocks */
	private BaseRaster tileData[];

	/** The number of levels to drop */
	private int xReduction, yReduction;

	/** The code-block info */
	private CodeBlockInfo tileComps[][];

	/** The current code-block indices per component */
	private int[] blockIndexY, blockIndexX;

	/**
	 * The current code-block info for each component. This is used for
	 * returning the Wavelet coefficients through the 'nextBlock' method
	 */
	public CodeBlockInfo currentTileComps[];

	public Point blockGrid;


	/** The wavelet filters */
	private CodingOptionParser filters;

	/** The number of decomposition levels in the tile */
	private jj2000.j2k.nuL decompositionLevel;

	private CodeBlockSizeSpec codeBlockSize;

	private PrecinctSizeSpec precinctPartition;

	/** Whether the current component uses filter type 3 */
	private boolean reversible;

	/**
	 * Queries the filter specification for the given tile and component.
	 */
	public boolean hasTileComp(int t, int c)
		{
		return this.filters.isSpecified(t, c);
		}

	/**
	 * Returns filters associated with a specific tileComp
	 */
	public WaveletFilter[] getSynthesisFilters(int t, int c)
		{
		return this.filters.getSecondaryBlocks(t, c);
		}

	/**
	 * Returns filters associated with a given tileComp
	 */
	public WaveletFilter[] getFilterBanks(int t, int c)
		{
		return this.filters.getPrimaryBlocks(t, c);
		}

	/**
	 * Returns the type of the wavelet filters for the specified tile and
	 * component.
	 */
	public int getFilterType(int t, int c)
		{
		return this.filters.getLevel(t, c);
		}

	/**
	 * Always returns 0.
	 */
	public int getFirstLayer(int t, int c)
		{
		return 0;
		}

	/**
	 * Always returns 2.
	 */
	public int getNumBands(int c)
		{
		return 2;
		}

	/**
	 * Returns the fixed-point position of the specified component, as given by
	 * the source.
	 */
	public int getFixedPoint(int c)
		{
		return this.source.getFixedPoint(c);
		}

	/**
	 * Returns the number of decomposition levels for a given component in the
	 * current tile
	 */
	public int getCompDecompLevel(int t, int c)
		{
		return ((Integer) this.decompositionLevel.F_4(t, c))
			.intValue();
		}

	public int getXReduction()
		{
		return this.xReduction;
		}

	public int getYReduction()
		{
		return this.yReduction;
		}

	/**
	 * The construction of TileSynthesizer.
	 * 
	 * @param source
	 *            The image source to fetch the samples from.
	 * @param writeParam
	 *            The parameters giving levels, filters, code-block and
	 *            precinct sizes.
	 * @param xstart
	 *            Not used.
	 * @param ystart
	 *            Not used.
	 */
	public TileSynthesizer(CompDataSource source, J2KImageWriteParamJava writeParam,
		int xstart, int ystart)
		{
		super(source);

		this.source = source;
		this.xReduction = this.xReduction;
		this.yReduction = this.yReduction;

		// Initialize
		this.decompositionLevel = (jj2000.j2k.nuL) (Object) writeParam.getDecompositionLevel();
		this.filters = (CodingOptionParser) (Object) writeParam.getFilters();
		this.codeBlockSize = (CodeBlockSizeSpec) (Object) writeParam.getCodeBlockSize();
		this.precinctPartition = (PrecinctSizeSpec) (Object) writeParam.getPrecinctPartition();

		// Initialize buffers
		int nc;
		int nt;
		nc = source.getNumComps();
		nt = source.getNumTiles();

		this.currentTileComps = new CodeBlockInfo[nc];
		this.tileData = new BaseRaster[nc];

		this.tileComps = new CodeBlockInfo[nt][nc];

		this.blockIndexX = new int[nc];
		this.blockIndexY = new int[nc];
		}

	/**
	 * Returns the next code-block like nextBlock(), but with its samples
	 * copied row by row into a buffer of its own.
	 * 
	 * @return The code-block data, or null if no more data is available.
	 */
	public ExposureSettings nextBlockCopy(int c, ExposureSettings cblk)
		{
		this.reversible = this.filters.getLevel(this.tileIndex, c) == 3;
		Object dst = null;
		if (cblk != null)
			{
			dst = cblk.getBuffer();
			}
		cblk = this.nextBlock(c, cblk);
		if (cblk == null)
			{
			return null;
			}

		// Reuse the previous buffer only if it is large enough
		if (this.reversible)
			{
			int[] idst = (int[]) dst;
			if (idst == null || idst.length < cblk.step * cblk.offset)
				{
				dst = new int[cblk.step * cblk.offset];
				}
			}
		else
			{
			float[] fdst = (float[]) dst;
			if (fdst == null || fdst.length < cblk.step * cblk.offset)
				{
				dst = new float[cblk.step * cblk.offset];
				}
			}

		// Copy the rows from the last one up
		Object src = cblk.getBuffer();
		int w = cblk.step;
		int k = w * (cblk.offset - 1);
		int j = cblk.rate + (cblk.offset - 1) * cblk.start;
		while (k >= 0)
			{
			System.arraycopy(src, j, dst, k, w);
			k -= w;
			j -= cblk.start;
			}
		cblk.apply(dst);
		cblk.rate = 0;
		cblk.start = w;
		return cblk;
		}

	/**
	 * Filters a tree of code-blocks on a tile: the node itself first, then
	 * each of its children recursively.
	 * 
	 * @param wd
	 *            The raster in which to synthesis.
	 * 
	 * @param leaf
	 *            The root of a tree of code-blocks to synthesis.
	 * 
	 * @param ti
	 *            The component index.
	 */
	private void synthesizeTree(BaseRaster wd, CodeBlockInfo leaf, int ti)
		{
		if (!leaf.internal)
			{
			return;
			}
		// Synthesis
		synthesizeTile(wd, leaf, ti);
		// Then the children
		synthesizeTree(wd, (CodeBlockInfo) leaf.childSE(), ti);
		synthesizeTree(wd, (CodeBlockInfo) leaf.childSW(), ti);
		synthesizeTree(wd, (CodeBlockInfo) leaf.childNE(), ti);
		synthesizeTree(wd, (CodeBlockInfo) leaf.childNW(), ti);
		}

	/**
	 * Filters the region of a node in place, first column by column with the
	 * node's low filter, then row by row with its high filter.
	 * 
	 * @param wd
	 *            The data where to do the analysis.
	 * 
	 * @param root
	 *            The node to synthesis.
	 * 
	 * @param ti
	 *            The component index.
	 */
	private void synthesizeTile(BaseRaster wd, CodeBlockInfo root, int ti)
		{
		if (root.width == 0 || root.height == 0)
			{
			// Skip empty node
			return; // On to next band
			}

		// OK Start with synthesis
		int rw = root.originX;
		int rh = root.originY;
		int w = root.width;
		int h = root.height;
		int ulx = getTileCompWidth(this.tileIndex, ti);
		getTileCompHeight(this.tileIndex, ti);
		if (this.reversible)
			{
			// Scratch buffer of size max(w, h)
			int[] tmp = new int[Math.max(w, h)];
			int[] wd_data = (int[]) ((IntArrayMatrix) wd).getData();
			int i, j, k;

			// Column filtering
			if (root.gridY % 2 == 0)
				{
				// Even vertical origin
				for (i = 0; i < w; i++)
					{
					for (j = rh * ulx + rw + i, k = 0; k < h; j += ulx, k++)
						{
						tmp[k] = wd_data[j];
						}

					root.lowFilter.applyEven(tmp, 0, h, 1,
						wd_data, rw + (rh) * ulx + i, ulx, wd_data,
						rh * ulx + rw + i + ((h + 1) / 2) * ulx, ulx);
					}
				}
			else
				{
				// Odd vertical origin
				for (i = 0; i < w; i++)
					{
					for (j = rh * ulx + rw + i, k = 0; k < h; j += ulx, k++)
						{
						tmp[k] = wd_data[j];
						}

					root.lowFilter.applyOdd(tmp, 0, h, 1,
						wd_data, rw + (rh) * ulx + i, ulx, wd_data,
						rh * ulx + rw + i + (h / 2) * ulx, ulx);
					}
				}

			// Row filtering
			if (root.gridX % 2 == 0)
				{
				// Even horizontal origin
				for (i = 0; i < h; i++)
					{
					for (j = (rh + i) * ulx + rw, k = 0; k < w; j++, k++)
						{
						tmp[k] = wd_data[j];
						}

					root.highFilter.applyEven(tmp, 0, w, 1,
						wd_data, (rh + i) * ulx + rw, 1, wd_data, rw
							+ (rh + i) * ulx + ((w + 1) / 2), 1);
					}
				}
			else
				{
				// Odd horizontal origin
				for (i = 0; i < h; i++)
					{
					for (j = (rh + i) * ulx + rw, k = 0; k < w; j++, k++)
						{
						tmp[k] = wd_data[j];
						}

					root.highFilter.applyOdd(tmp, 0, w, 1,
						wd_data, (rh + i) * ulx + rw, 1, wd_data, rw
							+ (rh + i) * ulx + w / 2, 1);
					}
				}
			}
		else
			{
			// Scratch buffer of size max(w, h)
			float[] tmp = new float[Math.max(w, h)];
			float[] wd_data = ((RasterBuffer) wd).getPixels();
			int i, j, k;

			// Column filtering
			if (root.gridY % 2 == 0)
				{
				// Even vertical origin
				for (i = 0; i < w; i++)
					{
					for (j = rh * ulx + rw + i, k = 0; k < h; j += ulx, k++)
						{
						tmp[k] = wd_data[j];
						}

					root.lowFilter.applyEven(tmp, 0, h, 1,
						wd_data, rw + (rh) * ulx + i, ulx, wd_data,
						rh * ulx + rw + i + ((h + 1) / 2) * ulx, ulx);
					}
				}
			else
				{
				// Odd vertical origin
				for (i = 0; i < w; i++)
					{
					for (j = rh * ulx + rw + i, k = 0; k < h; j += ulx, k++)
						{
						tmp[k] = wd_data[j];
						}

					root.lowFilter.applyOdd(tmp, 0, h, 1,
						wd_data, rw + (rh) * ulx + i, ulx, wd_data,
						rh * ulx + rw + i + (h / 2) * ulx, ulx);
					}
				}

			// Row filtering
			if (root.gridX % 2 == 0)
				{
				// Even horizontal origin
				for (i = 0; i < h; i++)
					{
					for (j = (rh + i) * ulx + rw, k = 0; k < w; j++, k++)
						{
						tmp[k] = wd_data[j];
						}

					root.highFilter.applyEven(tmp, 0, w, 1,
						wd_data, (rh + i) * ulx + rw, 1, wd_data, rw
							+ (rh + i) * ulx + ((w + 1) / 2), 1);
					}
				}
			else
				{
				// Odd horizontal origin
				for (i = 0; i < h; i++)
					{
					for (j = (rh + i) * ulx + rw, k = 0; k < w; j++, k++)
						{
						tmp[k] = wd_data[j];
						}

					root.highFilter.applyOdd(tmp, 0, w, 1,
						wd_data, (rh + i) * ulx + rw, 1, wd_data, rw
							+ (rh + i) * ulx + w / 2, 1);
					}
				}
			}
		}

	/**
	 * Returns the next code-block of the given component in the current tile.
	 * On the first call for a tile-component the data is fetched from the
	 * source and filtered.
	 * 
	 * @param c
	 *            The component index.
	 * 
	 * @param cblk
	 *            The object to fill in, or null to create a new one.
	 * 
	 * @return The code-block data, or null if no more data is available.
	 */
	public ExposureSettings nextBlock(int c, ExposureSettings cblk)
		{
		this.reversible = this.filters.getLevel(this.tileIndex, c) == 3;

		// If there is no data preextract it
		if (this.tileData[c] == null)
			{
			int i;
			int w = getTileCompWidth(this.tileIndex, c);
			int h = getTileCompHeight(this.tileIndex, c);
			int j;
			Object src;
			BaseRaster cdata;

			if (this.reversible)
				{
				this.tileData[c] = new IntArrayMatrix(0, 0, w, h);
				cdata = new IntArrayMatrix();
				}
			else
				{
				this.tileData[c] = new RasterBuffer(0, 0, w, h);
				cdata = new RasterBuffer();
				}

			src = this.tileData[c].getPayload();
			int sx = getCompULX(c);
			cdata.sizeX = sx;
			cdata.tileCount = w;
			cdata.levels = 1;
			int sy = getCompULY(c);
			for (i = 0, j = 0; i < h; i++, j += w, sy++)
				{
				cdata.sizeY = sy;
				cdata.sizeX = sx;
				cdata = this.source.getInternCompData(cdata, c);
				System.arraycopy(cdata.getPayload(), cdata.precision, src, j, w);
				}

			// Synthesize the data recursively

			this.synthesizeTree(this.tileData[c], this.getTileComp(this.tileIndex, c),
				c);

			// Initialize for block generation
			this.currentTileComps[c] = this.advanceTileComp(c);
			this.blockIndexX[c] = -1;
			this.blockIndexY[c] = 0;
			}

		// Fill in block information
		do
			{
			this.blockGrid = this.currentTileComps[c].anchor;
			this.blockIndexX[c]++;
			if (this.blockIndexX[c] == this.blockGrid.x)
				{
				this.blockIndexX[c] = 0;
				this.blockIndexY[c]++;
				}

			if (this.blockIndexY[c] < this.blockGrid.y)
				{
				int xRed = this.xReduction;
				int yRed = this.yReduction;
				switch (this.currentTileComps[c].childPath)
					{
				case 0:
					break;
				case 1:
					xRed = 0;
					break;
				case 2:
					yRed = 0;
					break;
				case 3:
					xRed = yRed = 0;
					break;
				default:
					throw new Error(MessageCodec.decode("")
							);
					}

				if (cblk == null)
					{
					if (this.reversible)
						{
						cblk = new DataBlockImpl();
						}
					else
						{
						cblk = new CodeBlockCache();
						}
					}
				int ax = this.blockIndexX[c];
				int ay = this.blockIndexY[c];
				CodeBlockInfo cc = this.currentTileComps[c];
				cblk.samples = ax;
				cblk.limit = ay;
				cblk.curve = cc;
				int rx = cc.gridX - xRed;
				int ry = cc.gridY - yRed;
				int px = (rx + cc.leafIndex) / cc.leafIndex - 1;// Single
				// precinct
				// x-origin
				int py = (ry + cc.sizeClass) / cc.sizeClass - 1;// Single
				// precinct
				// y-origin
				cblk.length = (ax == 0) ? cc.originX : (px + ax)
					* cc.leafIndex - rx + cc.originX;
				cblk.depth = (ay == 0) ? cc.originY : (py + ay)
					* cc.sizeClass - ry + cc.originY;
				if (ax < this.blockGrid.x - 1)
					{
					cblk.step = (px + ax + 1) * cc.leafIndex - rx + cc.originX
						- cblk.length;
					}
				else
					{// Last block in a row
					cblk.step = cc.originX + cc.width - cblk.length;
					}

				if (ay < this.blockGrid.y - 1)
					{
					cblk.offset = (py + ay + 1) * cc.sizeClass - ry
						+ cc.originY - cblk.depth;
					}
				else
					{// Last block in a column
					cblk.offset = cc.originY + cc.height - cblk.depth;
					}
				cblk.scale = 1.0f;
				cblk.rate = cblk.depth * this.tileData[c].tileCount + cblk.length;
				cblk.start = this.tileData[c].tileCount;

				cblk.apply(((BaseRaster) this.tileData[c])
					.getPayload());

				return cblk;
				}

			// All blocks of this node are done, move on to the next node
			this.currentTileComps[c] = this.advanceTileComp(c);
			this.blockIndexX[c] = -1;
			this.blockIndexY[c] = 0;
			}
		while (this.currentTileComps[c] != null);

		// No more code-blocks, return null
		this.tileData[c] = null;
		return null;
		}

	/**
	 * Gets the next leaf of the code-block-info tree for the specified
	 * component, walking the tree depth-first from the current node.
	 * 
	 * @param c
	 *            The component index.
	 * 
	 * @return The next node or 'null'.
	 */
	private CodeBlockInfo advanceTileComp(int c)
		{
		final int d = 0, u = 1;
		int dir = u;
		CodeBlockInfo rt = this.currentTileComps[c];
		if (rt == null)
			{
			rt = this.getTileComp(this.tileIndex, c);
			if (!rt.internal)
				{
				return rt;
				}
			}
		while (rt != null)
			{
			if (!rt.internal)
				{
				// Up node
				switch (rt.childIndex)
					{
				case 0:
					rt = (CodeBlockInfo) rt.parent();
					dir = d;
					break;
				case 1:
					rt = (CodeBlockInfo) rt.parent().childNW();
					dir = u;
					break;
				case 2:
					rt = (CodeBlockInfo) rt.parent().childNE();
					dir = u;
					break;
				case 3:
					rt = (CodeBlockInfo) rt.parent().childSW();
					dir = u;
					break;
				default:
					break;
					}
				}
			else if (rt.internal)
				{
				if (dir == u)
					{
					// Descend to the SE child
					rt = (CodeBlockInfo) rt.childSE();
					}
				else if (dir == d)
					{
					// Up node
					switch (rt.childIndex)
						{
					case 0:
						rt = (CodeBlockInfo) rt.parent();
						dir = d;
						break;
					case 1:
						rt = (CodeBlockInfo) rt.parent().childNW();
						dir = u;
						break;
					case 2:
						rt = (CodeBlockInfo) rt.parent().childNE();
						dir = u;
						break;
					case 3:
						rt = (CodeBlockInfo) rt.parent().childSW();
						dir = u;
						break;
					default:
						break;
						}
					}
				}
			if (rt == null || !rt.internal)
				{
				break;
				}
			}
		// Return possibly null CodeBlockInfo object
		return rt;
		}

	/**
	 * Sets the code-block size and the number of code-blocks on each leaf of
	 * the tree.
	 */
	private void computeBlockSize(int tile, int comp, QuadNode treeNode)
		{
		int cbW = this.codeBlockSize.getBlockWidth((byte) 3, tile,
			comp);
		int cbH = this.codeBlockSize.getBlockHeight((byte) 3, tile,
			comp);
		if (!treeNode.internal)
			{
			// We are in a leaf
			int prW = this.precinctPartition.getPrecinctWidth(tile, comp,
				treeNode.zoom);
			int prH = this.precinctPartition.getPrecinctHeight(tile, comp,
				treeNode.zoom);
			if (prW == 65535 && prH == 65535)
				{
				// Code-block size is used as precinct.
				treeNode.leafIndex = cbW;
				treeNode.sizeClass = cbH;
				}
			else
				{
				int lpw = NUL.F(prW);
				int lph = NUL.F(prH);
				int lcw = NUL.F(cbW);
				int lch = NUL.F(cbH);

				// Use the smaller of code-block and precinct size
				switch (treeNode.zoom)
					{
				case 0:
					treeNode.leafIndex = lcw < lpw ? (1 << lcw) : (1 << lpw);
					treeNode.sizeClass = lch < lph ? (1 << lch) : (1 << lph);
					break;
				default:
					treeNode.leafIndex = lcw < lpw - 1 ? (1 << lcw) : (1 << (lpw - 1));
					treeNode.sizeClass = lch < lph - 1 ? (1 << lch) : (1 << (lph - 1));
					}
				}

			if (treeNode.anchor == null)
				{
				treeNode.anchor = new Point();
				}

			if (treeNode.width == 0 || treeNode.height == 0)
				{
				treeNode.anchor.x = treeNode.anchor.y = 0;
				}
			else
				{
				int xRed = this.xReduction;
				int yRed = this.yReduction;

				switch (treeNode.childPath)
					{
				case 0:
					break;
				case 1:
					xRed = 0;
					break;
				case 2:
					yRed = 0;
					break;
				case 3:
					xRed = yRed = 0;
					break;
				default:
					throw new Error(aUX.F("")
							);
					}

				if (treeNode.gridX - xRed < 0 || treeNode.gridY - yRed < 0)
					{
					throw new IllegalArgumentException(MessageCodec.decode("")
							);
					}
				treeNode.anchor.x = ((treeNode.gridX - xRed + treeNode.leafIndex + treeNode.width - 1) / treeNode.leafIndex)
					- ((treeNode.gridX - xRed + treeNode.leafIndex) / treeNode.leafIndex - 1);
				treeNode.anchor.y = ((treeNode.gridY - yRed + treeNode.sizeClass + treeNode.height - 1) / treeNode.sizeClass)
					- ((treeNode.gridY - yRed + treeNode.sizeClass) / treeNode.sizeClass - 1);
				}
			}
		else
			{
			// Visit children
			this.computeBlockSize(tile, comp, treeNode.childNW());
			this.computeBlockSize(tile, comp, treeNode.childNE());
			this.computeBlockSize(tile, comp, treeNode.childSW());
			this.computeBlockSize(tile, comp, treeNode.childSE());
			}
		}

	/**
	 * Returns the CodeBlockInfo for a specific tile and a specific component.
	 */
	public CodeBlockInfo getTileComp(int t, int c)
		{
		if (this.tileComps[t][c] == null)
			{
			this.tileComps[t][c] = new CodeBlockInfo(getTileCompWidth(
				this.tileIndex, c), getTileCompHeight(this.tileIndex, c), getCompULX(c),
				getCompULY(c), getCompDecompLevel(t, c),
				getFilterBanks(t, c), getSynthesisFilters(t, c));
			this.computeBlockSize(t, c, this.tileComps[t][c]);
			}
		return this.tileComps[t][c];
		}

	/** Moves to the given tile and drops the buffered tile data */
	public void setTile(int x, int y)
		{
		super.setTile(x, y);
		if (this.tileData != null)
			{
			for (int c = this.tileData.length - 1; c >= 0; c--)
				{
				this.tileData[c] = null;
				this.currentTileComps[c] = null;
				}

			}
		}

	/** Moves to the next tile and drops the buffered tile data */
	public void nextTile()
		{
		super.nextTile();
		if (this.tileData != null)
			{
			for (int c = this.tileData.length - 1; c >= 0; c--)
				{
				this.tileData[c] = null;
				this.currentTileComps[c] = null;
				}
			}
		}

	}
