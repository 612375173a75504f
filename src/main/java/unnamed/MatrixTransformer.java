/*
 * Reads the color space values from a context's image header and stores three of them, divided by
 * 256, as the context's red, green and alpha.
 */
package unnamed;

public class MatrixTransformer extends ImageProcessor {
    private static final ImageLog logger = getLogger(MatrixTransformer.class);

    public void transform(MetadataContext context) {
        logger.log(QuadNode.decodeText(""));

        ImageHeader header = (ImageHeader)context.getHeader();
        ImageInfo info = header.getInfo();
        ColorSpace colorSpace = info.getColorSpace();
        short[] vals = colorSpace.getValues();

        // Needs at least four values; a value of 128 becomes 0.5.
        context.setGreen(vals[1] / 256.0);
        context.setRed(vals[0] / 256.0);
        context.setAlpha(vals[3] / 256.0);
    }

    public MatrixTransformer() {
        super(Defaults.DEFAULT);
    }
}
