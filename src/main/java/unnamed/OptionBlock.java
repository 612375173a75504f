package unnamed;

/**
 * The irreversible floating point 9/7 wavelet filter.
 */
public class OptionBlock extends CodingBlock {

    /**
     * Always reports content, whatever the block holds.
     */
    public boolean isEmpty() {
        return false;
    }

    public int getLevel() {
        return BaseRaster.MODE_FOURTH;
    }
}
