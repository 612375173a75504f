/*
 * TileEncoder holding a filter array and a fixed width and height. encodeTile ignores the tiles
 * list and builds a PipelineTileEncoding from the input, those stored dimensions, its other
 * arguments and this pipeline. getFilters returns the constructor's array itself, and isReversible
 * is false.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class Pipeline extends TileEncoder {
   private final int width;
   private final int height;
   public final TileFilter[] filters;

   public TileEncoding encodeTile(ArrayList tiles, TileImage input, int index, int[] offsets, int x, int y, int columns, int rows, int level) throws IOException, LookupException {
      return new PipelineTileEncoding(input, this.width, this.height, index, offsets, x, y, columns, rows, level, this);
   }

   public TileFilter[] getFilters() {
      return this.filters;
   }

   public Pipeline(TileFilter[] filters, int width, int height) {
      this.filters = filters;
      this.width = width;
      this.height = height;
   }

   public boolean isReversible() {
      return false;
   }
}
