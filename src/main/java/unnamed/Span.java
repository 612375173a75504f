package unnamed;

/**
 * A stretch of a file between two positions; {@link SourceSpan} is the one of a field's value.
 * Nothing in the tree reads the positions back, so it keeps none.
 */
public class Span {

    /**
     * Any start and end are accepted, including start after end.
     */
    public Span(int start, int end) {
    }
}
