/*
 * Flow holding one value and a Consumer. test returns true on a match; on a miss it sends the
 * label to the consumer, lets the predicate report the value there and returns false. mapTo hands
 * both value and consumer to the mapper.
 */
package unnamed;

public final class Outcome2<T> extends Flow<T> {
    private final Consumer sink;
    private final T value;

    Outcome2(T value, Consumer sink) {
        super(null);
        this.value = value;
        this.sink = sink;
    }

    @Override
    public boolean test(Predicate<T> predicate, String label) {
        if (predicate.matches(value)) {
            return true;
        }
        sink.accept(label);
        predicate.report(value, sink);
        return false;
    }

    @Override
    public <U> Flow<U> mapTo(Mapper<? super T, U> mapper) {
        return mapper.apply(value, sink);
    }
}
