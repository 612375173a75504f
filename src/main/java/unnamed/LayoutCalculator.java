package unnamed;

/**
 * Precomputes the sample offsets of a pixel and of its right, lower and diagonal neighbors for three bands.
 */
public class LayoutCalculator extends PixelLayout{
   
    /**
     * Caches offset calculations.
     */
    @Override
    public void onLayoutChanged() {
        
        // Force offset evaluation

    	final int stridePerSample = getPixelStride();
        final int strideOfNeighbor = getScanlineStride(); 
        final int columnMinusBand = strideOfNeighbor + stridePerSample;
        band0Offset00 = bandOffset0;
        band1Offset10 = stridePerSample + bandOffset1;
        band1Offset01 = strideOfNeighbor + bandOffset1;
        band2Offset11 = columnMinusBand + bandOffset2;
        band0Offset10  = stridePerSample + bandOffset0;
        band0Offset01  = strideOfNeighbor + bandOffset0;
        band0Offset11    = columnMinusBand + bandOffset0;
        band1Offset00  = bandOffset1;
        band1Offset11 = columnMinusBand  + bandOffset1;
        band2Offset01 = strideOfNeighbor + bandOffset2;
        band2Offset10  = stridePerSample + bandOffset2;
        band2Offset00 = bandOffset2;
    }
}
