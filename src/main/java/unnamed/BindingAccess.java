package unnamed;

/**
 * The parameter type of the public constructor of {@link PropertyBinding2}, which its property calls with
 * {@code null}; nothing creates one.
 */
public final class BindingAccess {

    /**
     * The constructor is private so that no instance exists; callers pass null instead.
     */
    private BindingAccess() {
    }
}
