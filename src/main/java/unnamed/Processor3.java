package unnamed;

/**
 * A step of a metadata processor list ({@link BaseProcessorList}): it is set up on every run, runs in the
 * modes it is implemented for, and is prepared when only the metadata is processed. A step does nothing
 * in a phase it does not override.
 */
public interface Processor3 {

    default void setup(MetadataContext context) throws Exception {
    }

    /**
     * @return whether the step names the given mode among its own
     */
    boolean hasOption(Defaults mode);

    /**
     * @return whether the step runs in the given mode: it runs in the modes it names
     */
    default boolean isImplemented(Defaults mode) {
        return hasOption(mode);
    }

    default void process(MetadataContext context) throws Exception {
    }

    default void prepare(MetadataContext context) throws Exception {
    }
}
