package unnamed;

/**
 * State shared by the property handlers while one property is resolved.
 */
public class ResolverContext {
    private boolean propertyResolved;

    public void setPropertyResolved(boolean resolved) {
        this.propertyResolved = resolved;
    }

    public boolean isPropertyResolved() {
        return propertyResolved;
    }
}
