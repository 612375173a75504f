package unnamed;

/**
 * An encoder of objects ({@link BaseNCodec}); not the table-value {@link ObjectCodec}. The code calls no member
 * through this type.
 */
public interface ObjectEncoder {
}
