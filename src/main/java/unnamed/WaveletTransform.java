/*
 * Declares forward and inverse raster transforms at a level and edge, and padded-length
 * conversions.
 */
package unnamed;

public interface WaveletTransform extends Transformable
{
    BaseRaster forward(int width, int height, int level,
        QuadEdge edge, BaseRaster raster);
    
    BaseRaster inverse(int width, int height, int level,
        QuadEdge edge, BaseRaster raster);
    
    int paddedLength(int length);
    
    int unpaddedLength(int length);
}
