package unnamed;

/**
 * Looks up indices, levels and cells of a raster by row and column.
 */
public interface RasterSampler
	extends LevelResolver, IndexMapping
{
	int levelAt(int row, int col);
	SampleCell[] primaryCellsAt(int row, int col);
	SampleCell[] secondaryCellsAt(int row, int col);
	int indexAt(int row, int col);
}
