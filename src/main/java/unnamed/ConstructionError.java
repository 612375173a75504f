/*
 * Error subclass whose public constructor accepts a Cause but keeps nothing from it.
 */
package unnamed;

public final class ConstructionError extends Error {
    private ConstructionError(){}

    public ConstructionError(Cause cause) {
        this();
    }
}
