package unnamed;

/**
 * Provides values addressed by a pair of indices.
 */
public interface PairFactory extends BlockSource
{
    /**
     * Retrieves the value at a location.
     * @param i  first index.
     * @param j  second index.
     * @return   the value.
     */
    public ColorValue getBlock(int i, int j);
}
