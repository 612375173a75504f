package unnamed;

/**
 * The reversible integer 5/3 wavelet filter.
 */
public class LosslessBlock extends CodingBlock {

    /**
     * Always true, and getLevel always returns MODE_THIRD; no state is held.
     */
    public boolean isEmpty() {
        return true;
    }

    public int getLevel() {
        return BaseRaster.MODE_THIRD;
    }
}
