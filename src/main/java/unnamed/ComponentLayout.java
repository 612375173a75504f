/*
 * Tile encoder that always reports itself reversible and, for each tile, builds a ComponentTile
 * from the tile, its index, rates, bounds and pph value. It also passes along the stored bit depth
 * and this layout.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class ComponentLayout extends TileEncoder {

	public final int bitDepth;
	public final ComponentFilter components[];

	public ComponentLayout(ComponentFilter[] filters, int depth) {
		components = filters;
		bitDepth = depth;
	}

	public ComponentFilter[] getFilters() {
		return components;
	}

	@Override
	public boolean isReversible() {
		return true;
	}

	@Override
	public EncodedTile encodeTile(ArrayList codeBlocks,TileImage tile,int tileIndex, int[] rates, int x0, int y0, int x1, int y1, int pph) throws IOException, LookupException {
		return new ComponentTile(tile, tileIndex, rates, x0, y0, x1, y1, pph,bitDepth, this);
	}
}
