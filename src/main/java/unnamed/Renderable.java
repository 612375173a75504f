package unnamed;

/**
 * A value of a table that gives its own text.
 */
public interface Renderable {

    /**
     * The text this value shows in its table.
     */
    String render();
}
