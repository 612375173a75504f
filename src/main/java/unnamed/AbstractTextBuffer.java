package unnamed;

/**
 * A function of one text.
 */
public abstract class AbstractTextBuffer {

    /**
     * Builds the function's value from the one text it is given.
     */
    public abstract ColorValue createBuffer(String text);
}
