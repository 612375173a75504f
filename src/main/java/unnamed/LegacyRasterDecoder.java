package unnamed;

/**
 * The raster decoder {@link ModelSelector} gives for the older camera models it lists; it decodes as
 * {@link ImageRasterDecoder} does.
 */
public class LegacyRasterDecoder extends ImageRasterDecoder {
}
