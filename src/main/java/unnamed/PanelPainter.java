package unnamed;

/**
 * A shape in three dimensions that can tell whether a point belongs to it.
 */
public interface PanelPainter {

    /**
     * True where the given point lies in the shape.
     */
    boolean accepts(ComboBoxPainter point);
}
