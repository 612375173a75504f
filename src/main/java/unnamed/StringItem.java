package unnamed;

/**
 * A token of an encoded expression that holds a text.
 */
public abstract class StringItem extends Item {

    /**
     * Each kind of text token gives the text it holds.
     */
    public abstract String getValue();
}
