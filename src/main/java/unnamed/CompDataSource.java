/*
 * Extends ImageData with per-component raster access and a per-component fixed-point int.
 */
package unnamed;

public interface CompDataSource extends ImageData {
    BaseRaster getInternCompData(BaseRaster out, int i);

    int getFixedPoint(int comp);

    BaseRaster getCompData(BaseRaster region, int i);

}
