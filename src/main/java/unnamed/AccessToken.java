package unnamed;

/**
 * Marks the constructors that other classes of the package may call.
 */
public final class AccessToken {

    /**
     * Private and never called here, so no instance exists and callers can pass only null.
     */
    private AccessToken() {
    }
}
