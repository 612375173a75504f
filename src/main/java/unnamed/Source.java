package unnamed;

/**
 * Something that hands out a value; {@link HandleSource} hands out a {@link Handle}. As the source of a
 * {@link Line} it hands out a point and a direction.
 */
public interface Source {

    /** @return the point the line passes through */
    Vector32 getPoint();

    /** @return the line's direction */
    ComboBoxPainter getDirection();
}
