package unnamed;

/**
 * Inflates zlib-compressed data: the name under which TaggedRecord (an international text
 * chunk) calls the ZlibDecoder.
 */
public class Decompressor extends ZlibDecoder {
}
