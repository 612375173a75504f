package unnamed;

/**
 * A shape of a given type that holds text: its parent shape, its anchor, its type and its colour
 * flags.
 */
public class ConfigElement {

    /**
     * Parent and anchor are fixed at construction; type and flags can change later.
     */
    private final StyledNode parent;
    private final TextUtil anchor;
    /**
     * Written only; nothing in this class reads it back.
     */
    private int type;

    /** The colour flags of the shape. */
    protected int flags;

    public ConfigElement(StyledNode parent, TextUtil anchor) {
        this.parent = parent;
        this.anchor = anchor;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** {@link #setType(int)} under its other name. */
    public void setTypeId(int type) {
        setType(type);
    }
}
