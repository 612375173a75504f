package unnamed;

/**
 * An encoder of texts ({@link Soundex2}). The code calls no member through this type.
 */
public interface TextEncoder {
}
