package unnamed;

/**
 * The raster decoder {@link ModelSelector} gives for the newer camera models it lists; it decodes as
 * {@link ImageRasterDecoder} does.
 */
public class ExtendedRasterDecoder extends ImageRasterDecoder {
}
