package unnamed;

/**
 * The owner of the properties that an {@link ExtendedTagEntry} reports on.
 */
public interface TagContainer {
}
