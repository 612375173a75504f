package unnamed;

/**
 * The settings a {@link SampledRaster} takes: for each part, which band transform applies
 * ({@link #lookup}) and which bands it uses ({@link #bitTester}).
 */
public class RasterModel {
    /**
     * Both fields are public and start as null until a caller assigns them.
     */
    public KeyLookup lookup;
    public BitTester bitTester;
}
