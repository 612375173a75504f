package unnamed;

/**
 * The parameter type of the constructor of {@link PropertyBinding3} that {@link PropertyBinding} calls with
 * {@code null}; nothing creates one.
 */
public final class PropertyBindingAccess {

    /**
     * Private and never called here, so null is the only value of this type.
     */
    private PropertyBindingAccess() {
    }
}
