package unnamed;

/**
 * The parameter type of the constructor of {@link Flow} that its variants ({@link EmptyResult},
 * {@link Outcome2}) call with {@code null}; nothing creates one.
 */
public final class FlowAccess {

    /**
     * Never called, so the constructors that take this type can only be passed null.
     */
    private FlowAccess() {
    }
}
