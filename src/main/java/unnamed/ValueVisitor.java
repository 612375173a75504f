package unnamed;

/**
 * Hands one value to the consumers that visit it.
 */
public class ValueVisitor<T> implements Visitor {

    private final T value;

    public ValueVisitor(T value) {
        this.value = value;
    }

    @Override
    public void visit(Consumer v) {
        v.add(value);
    }
}
