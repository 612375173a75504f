package unnamed;

/**
 * What an observer registers for in an {@link ObserverRegistry}: a type of event about an item. It also holds
 * the decoder of hidden texts that DurationFormat calls; the texts are blank, so it returns them as given.
 */
public final class ObserverKey {

    private final EventType event;
    private final String item;

    public ObserverKey(EventType event, String item) {
        this.event = event;
        this.item = item;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ObserverKey)) {
            return false;
        }
        ObserverKey key = (ObserverKey) other;
        // A null event or item equals only a null, so keys with missing parts still match.
        return (event == null ? key.event == null : event.equals(key.event))
                && (item == null ? key.item == null : item.equals(key.item));
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, with nulls as 0, so equal keys hash alike.
        return (event == null ? 0 : event.hashCode()) * 31 + (item == null ? 0 : item.hashCode());
    }

    public static String decode(Object text) {
        return text.toString();
    }
}
