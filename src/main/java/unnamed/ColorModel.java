package unnamed;

/**
 * The palette of an indexed PNG image that the row decoders ({@link TileDecoder}) are given.
 * The code calls no member of it.
 */
public interface ColorModel {
}
