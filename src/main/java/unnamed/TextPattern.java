package unnamed;

/**
 * A {@link MessagePattern} given directly as its text, the same for every locale.
 */
public class TextPattern extends LiteralPattern {
    private static final long serialVersionUID = 1L;

    public TextPattern(String text) {
        // The text reaches the parent unchanged, with no per-locale choice.
        super(text);
    }
}
