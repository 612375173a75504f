package unnamed;

/**
 * Marks the constructors of {@link PointSample} that its own code calls.
 */
public final class ParentHint {

    /**
     * No instances can be made; it exists only as a type.
     */
    private ParentHint() {
    }
}
