package unnamed;

/**
 * An ImageProcessor whose handleEvent ignores the context and does nothing.
 */
public class NoOpEventHandler extends ImageProcessor {

    public void handleEvent(MetadataContext context) {
    }

    public NoOpEventHandler() {
        super();
    }
}
