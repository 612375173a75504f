package unnamed;

/**
 * The raster decoder {@link ModelSelector} gives for the camera models it names by a common prefix and lists
 * under no name of their own; it decodes as {@link ImageRasterDecoder} does.
 */
public class FallbackRasterDecoder extends ImageRasterDecoder {
}
