package unnamed;

/**
 * One step of a resolved path: the object and the property of it that was read.
 */
public final class PropertyRef {
    private final Object target;
    /**
     * Target and path are stored as given and not checked.
     */
    private final Object path;

    public PropertyRef(Object target, Object path) {
        this.target = target;
        this.path = path;
    }

    public Object getTarget() {
        return target;
    }

    public Object getPath() {
        return path;
    }
}
