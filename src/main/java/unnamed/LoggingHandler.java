/*
 * Handles image entries: when the entry's page has data, it parses that data with
 * JpegSegmentReader, logs the result and attaches the reader to the entry.
 */
package unnamed;

import javax.annotation.Nonnull;

/**
 * An event handler that logs a given image entry.
 */
public class LoggingHandler extends ImageProcessor {

    public LoggingHandler(RuleRegistration registry) {
        super(Defaults.PRIMARY, Defaults.SECONDARY);
        this.logger = registry;
    }

    public void onStart(@Nonnull MetadataContext context) throws Exception {}

    @Override
    public void onEventAsync(@Nonnull MetadataContext context) throws Exception {
        // The event source is cast without a check, so any other source type throws
        // ClassCastException.
        final EmbeddedImageEntry entry = (EmbeddedImageEntry)context.getSource();
        final Page page = entry.getPage();
        // Pages without data are skipped, so no reader is attached to their entries.
        if(page.hasData()) {
            final JpegSegmentReader segmentReader = new JpegSegmentReader(page.getData());
            RuleRegistration.getRegistry().log(segmentReader.toString());
            entry.setSegmentReader(segmentReader);
        }
    }

    public final RuleRegistration logger;
}
