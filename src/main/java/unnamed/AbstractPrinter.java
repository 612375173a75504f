package unnamed;

/**
 * A {@link Consumer} that writes what it is given as text; subclasses say where the characters go.
 */
public abstract class AbstractPrinter implements Consumer {

    /** Writes one character. */
    public abstract void emit(char c);

    /** Writes a text. */
    public void emit(String text) {
        // Written one character at a time; a null text throws NullPointerException.
        for (int i = 0; i < text.length(); i++) {
            emit(text.charAt(i));
        }
    }

    @Override
    public Consumer withName(String text) {
        emit(text);
        return this;
    }

    /** Writes a value as its text (a {@link Predicate}'s text is its description). */
    @Override
    public Consumer add(Object value) {
        // String.valueOf writes "null" for a null value.
        emit(String.valueOf(value));
        return this;
    }

    @Override
    public Consumer addItem(RowLoadRunnable item) {
        // The item writes its own description into this printer.
        item.describeTo(this);
        return this;
    }
}
