/*
 * Picks a color for each pixel. It blends the current color at (x, y), finds that value's index
 * against the first sample of the index map, and reads that index from the sample chosen at the
 * lookup table's position. Any CodeException is turned into its code and returned as the color,
 * and the five-argument form supplies DEFAULT_COLOR.
 */
package unnamed;

public final class IndexedLookupFunction extends ColorOp {
    private static final ColorValue DEFAULT_COLOR = ColorConstants.DEFAULT_VALUE;

    public ColorValue evaluate(int x, int y, ColorValue currentColor, ColorValue indexMap, ColorValue lookupTable) {
        return evaluate(x, y, currentColor, indexMap, lookupTable, DEFAULT_COLOR);
        
    }

    private Sample sampleAt(RowSource source, int index) throws CodeException {
        // Only the upper bound is checked; index 4 on a four-row source throws.
        if (index >= source.length()) {
            throw CodeException.invalidFormat();
        }
        return Pixels.at(source, index);
    }

    public ColorValue evaluate(int x, int y, ColorValue currentColor, ColorValue indexMap, ColorValue lookupTable, ColorValue defaultColor) {
        try {
            ColorValue hostValue = Blend.blend(currentColor, x, y);
            RowSource lookupSource = Pixels.toSource(indexMap);
            boolean useFit = Pixels.isInside(defaultColor, x, y);
            int fitIndex = Pixels.findIndex(hostValue, Pixels.at(lookupSource, 0), useFit);
            int containerIndex = Pixels.toIndex(lookupTable, x, y);
            Sample selected = sampleAt(lookupSource, containerIndex);
            return selected.get(fitIndex);
        } catch (CodeException ce) {
            return ce.getCode();
            
        }
    }

}
