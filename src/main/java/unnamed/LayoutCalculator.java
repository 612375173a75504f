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
        offsetDiagonalBand0 = columnMinusBand + bandOffset0;
        offsetRightBand1 = stridePerSample + bandOffset1;
        offsetBelowBand1 = strideOfNeighbor + bandOffset1;
        offsetBand2 = bandOffset2;
        offsetBelowBand0  = strideOfNeighbor + bandOffset0;
        offsetRightBand0  = stridePerSample + bandOffset0;
        offsetBand0    = bandOffset0;
        offsetBand1  = bandOffset1;
        offsetDiagonalBand1 = columnMinusBand  + bandOffset1;
        offsetRightBand2 = stridePerSample + bandOffset2;
        offsetBelowBand2  = strideOfNeighbor + bandOffset2;
        offsetDiagonalBand2 = columnMinusBand  + bandOffset2;
    }
}
