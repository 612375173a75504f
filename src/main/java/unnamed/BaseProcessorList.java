package unnamed;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * A base class for implementing a fixed set of processors.
 *
 */
public abstract class BaseProcessorList implements MetadataProcessor {
    private final List<ImageProcessor> processors = new ArrayList<ImageProcessor>();
    private static final String className = BaseProcessorList.class.getName();
    private static final ImageLog log = ImageLog.getLogger(className);

    /**
     * Triggers processing of this set of metadata-processors in the following
     * order:
     *
     * <ol>
     * <li>The setup method of every processor is called.
     * <li>The process method is called. Only processors for which the
     * <code>isImplemented</code> method returns <code>true</code> are executed.
     * </ol>
     *
     * @return the resulting image
     */
    @Nonnull
    public final BufferedImage process(@Nonnull BufferedImage image, @Nonnull Metadata2 metadata, @Nonnull ObjectReadParam param) {
        log.logFine(BundleKeys.decode(""), image, metadata, param);
        MetadataContext context = new MetadataContext(image, metadata, param);
        runFirstPass(context);
        runConditionalPass(context);
        return context.getImage();
    }

    public final void prepare(@Nonnull Metadata2 metadata, @Nonnull ObjectReadParam param) {
        log.logFine(Strings2.decode(""), metadata, param);
        MetadataContext context = new MetadataContext(null, metadata, param);
        runFirstPass(context);
        runFinalPass(context);
    }
    
    public abstract void registerProcessors(@Nonnull List<ImageProcessor> processors);

    private final void runFirstPass(MetadataContext context) {
        for (Processor3 processor : processors) {
            log.logFine(BundleKeys.decode(""), processor.getClass());
            try {
                processor.setup(context);
            }
            catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public BaseProcessorList() {
        registerProcessors(processors);
    }

    private final void runConditionalPass(@Nonnull MetadataContext context) {
        for (ImageProcessor processor : processors) {
            String processName = processor.getClass().getName();
            try {
                long start = 0;
                Defaults options = context.getDirectory(Directory2.class).getDefaults();
                if (!processor.hasOption(options)) {
                    log.logFine(Strings2.decode(""), processName, options);
                    continue;
                }
                start = System.currentTimeMillis();
                log.logFine(BundleKeys.decode(""), processName);
                processor.onEvent(context);
                start = System.currentTimeMillis() - start;
                log.logFiner(Strings2.decode(""), processName, start);
            }
            catch (Exception e) {
                log.logWarning(BundleKeys.decode(""), processName);
                throw new RuntimeException(e);
            }
        }
    }

    private final void runFinalPass(@Nonnull MetadataContext context) {
        for (ImageProcessor processor : processors) {
            String processName = processor.getClass().getName();
            try {
                long start = System.currentTimeMillis();
                log.logFine(Strings2.decode(""), processName);
                processor.onEventAsync(context);
                start = System.currentTimeMillis() - start;
                log.logFiner(BundleKeys.decode(""), processName, start);
            }
            catch (Exception e) {
                log.logWarning(Strings2.decode(""), processName);
                throw new RuntimeException(e);
            }
        }
    }
}
