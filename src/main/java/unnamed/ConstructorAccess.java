package unnamed;

/**
 * Marks the calls of {@link StringSequence}'s constructor from its own kinds of sequence
 * ({@link SingleStringSequence}, {@link MultiStringSequence}); it holds nothing.
 */
public final class ConstructorAccess {
}
