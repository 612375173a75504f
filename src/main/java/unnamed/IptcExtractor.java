package unnamed;

/**
 * A step of {@link ExtractorRegistry}. Nothing in the code tells what it does beyond its name, so it runs
 * in the default mode and does nothing in any phase.
 */
public class IptcExtractor extends ImageProcessor {

    /**
     * The default mode is the only setting; no phase is overridden here.
     */
    public IptcExtractor() {
        super(Defaults.DEFAULT);
    }
}
