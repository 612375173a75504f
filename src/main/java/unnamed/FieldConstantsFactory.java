package unnamed;

import java.io.Serializable;

/**
 * Representation of a pair of {@link FieldElement field elements}.
 *
 */
public class FieldConstantsFactory implements Pair2<FieldElement>, Serializable {

    /** Serializable version identifier. */
    private static final long serialVersionUID = -1257768487499119313L;

    /**
     * Private constructor.
     * Enforce singleton pattern.
     */
    private FieldConstantsFactory() {
    }

    public FieldConstantsFactory(Marker marker) {
        this();
    }

    /**
     * Handle deserialization of the singleton.
     * @return the singleton instance
     */
    private Object readResolve() {
        return DefaultInstances.getDefault();
    }

    /**
     * Get the unique instance.
     * @return the unique instance
     */
    public static FieldConstantsFactory getInstance() {
        return DefaultInstances.getDefault();
    }

    /**
     * First element of the pair, always FieldElement.LEFT.
     * @return FieldElement.LEFT.
     */
    @Override
    public FieldElement getLeft() {
        return FieldElement.LEFT;
    }

    /**
     * Second element of the pair, always FieldElement.RIGHT.
     * @return FieldElement.RIGHT.
     */
    @Override
    public FieldElement getRight() {
        return FieldElement.RIGHT;
    }

}
