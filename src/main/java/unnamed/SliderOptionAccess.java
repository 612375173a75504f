package unnamed;

/**
 * Marker type of the {@link SliderOption} and {@link ValueChangeHandler} constructors.
 */
public final class SliderOptionAccess {
    /**
     * Private, so code outside this class can only pass null as this type.
     */
    private SliderOptionAccess() {
    }
}
