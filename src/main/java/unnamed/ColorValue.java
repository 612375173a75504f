package unnamed;

/**
 * A value of the expression language: a number, a text, a truth value, an error, a blank,
 * a reference to one cell or an area of cells.
 */
public interface ColorValue extends Pixel {
}
