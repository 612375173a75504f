/*
 * A handler that holds a required name, which apply passes to a consumer it is given.
 */
package unnamed;

import com.twelvemonkeys.image.BufferedImageFactory;

public abstract class NamedTask<T> extends TypeCheckedHandler<T> {
    private final String name;

    public NamedTask(String name) {
        // A null name is rejected at construction, so apply never passes null to the consumer.
        if (name == null)
            throw new IllegalArgumentException(BufferedImageFactory.F(""));
        this.name = name;
    }

    public final void apply(Consumer consumer) {
        consumer.consume(this.name);
    }
}
