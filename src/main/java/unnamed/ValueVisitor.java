package unnamed;

/**
 * A value that describes itself to a {@link Consumer} as the value it holds.
 */
public class ValueVisitor<T> implements Visitor {
    private final T value;

    public ValueVisitor(T value) {
        this.value = value;
    }

    public void visit(Consumer v) {
        // Each visit adds the same held value, null included.
        v.add(value);
    }
}
