package unnamed;

/**
 * Something that hands out a value; {@link HandleSource} hands out a {@link Handle}.
 */
public interface Source {
}
