package unnamed;

/**
 * Transformation codec.
 */
public interface Codec {
    /**
     * Transforms an object.
     * @param object object to transform from.
     * @return resulting object.
     * @throws FormatException if the transformation fails.
     */
    Object transform(Object object) throws FormatException;
}
