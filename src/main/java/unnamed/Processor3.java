package unnamed;

/**
 * A step of a metadata processor list ({@link BaseProcessorList}): it is set up on every run, runs on the kinds
 * of image it names ({@link Defaults}), and is prepared when only the metadata is processed. The list names the
 * phases isImplemented, process and prepare; the steps ({@link ImageProcessor}) name them hasOption, onEvent
 * and onEventAsync, and some steps override process itself. A step does nothing in a phase it does not override.
 */
public interface Processor3 {

    /**
     * Empty by default, so a step with nothing to set up need not override it.
     */
    default void setup(MetadataContext context) throws Exception {
    }

    /**
     * @return whether the step names the given kind among its own
     */
    boolean hasOption(Defaults mode);

    /**
     * @return whether the step runs on the given kind: it runs on the kinds it names
     */
    default boolean isImplemented(Defaults mode) {
        // A step overrides this to run on kinds it does not name itself.
        return hasOption(mode);
    }

    void onEvent(MetadataContext context) throws Exception;

    void onEventAsync(MetadataContext context) throws Exception;

    /**
     * A step that overrides process replaces this call, so its onEvent is not reached from here.
     */
    default void process(MetadataContext context) throws Exception {
        onEvent(context);
    }

    /**
     * The metadata-only path goes to onEventAsync, never to onEvent.
     */
    default void prepare(MetadataContext context) throws Exception {
        onEventAsync(context);
    }
}
