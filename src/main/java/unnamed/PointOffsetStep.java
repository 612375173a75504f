package unnamed;

public class PointOffsetStep extends ImageProcessor {
    private static final ImageLog logger = getLogger(PointOffsetStep.class);

    public void process(MetadataContext context) {
        logger.logFine(CollectionWrappers.reverseXor(""));
        ThumbnailMetadata metadata = (ThumbnailMetadata) context.getMetadata();
        double[] offset = metadata.getOffset();
        if (offset != null) {
            context.setX(offset[0]);
            context.setY(offset[1]);
        }
    }

    public PointOffsetStep() {
        super(Defaults.DEFAULT);
    }
}
