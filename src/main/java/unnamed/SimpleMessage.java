package unnamed;

/**
 * A {@link MessagePattern} given as its plain text, the same for every locale.
 */
public class SimpleMessage extends LiteralPattern {
    /**
     * A fixed version id; changing it stops messages written earlier from being read back.
     */
    private static final long serialVersionUID = 1L;

    public SimpleMessage(String text) {
        super(text);
    }
}
