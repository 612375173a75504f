package unnamed;

/**
 * A {@link Predicate} met by objects equal to a given text; without a text it is met by nothing.
 */
public class TextMatchers extends PredicateBase<Object> {

    private final String text;

    public TextMatchers(String text) {
        this.text = text;
    }

    @Override
    public boolean matches(Object item) {
        // A null text matches nothing, null items included; String.equals means only String items
        // can match.
        return text != null && text.equals(item);
    }

    @Override
    public void describeTo(Consumer consumer) {
        // Without a text this appends null as the description.
        consumer.appendValue(text);
    }

    /** @return a predicate that no object meets */
    @Factory
    public static Predicate<Object> nothing() {
        return new TextMatchers(null);
    }

    /** @return a predicate met by objects equal to the text */
    @Factory
    public static Predicate<Object> equalTo(String text) {
        return new TextMatchers(text);
    }
}
