package unnamed;

/**
 * What tokens belong to; tokens are ordered by their anchor's level first.
 */
public class Anchor {

    /**
     * Tokens are compared by this value before anything else.
     */
    public int level;
}
