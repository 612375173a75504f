package unnamed;

/**
 * Column type of the photo table's parameter columns that get their own cell renderer.
 */
public final class ParameterCell {
    /**
     * No instances can be made; the class serves only as a type.
     */
    private ParameterCell() {
    }
}
