/*
 * Computes the color at (x, y) from the colors given for the four compass directions.
 */
package unnamed;

public interface ColorOperation extends BaseTransform {
    ColorValue apply(int x, int y, ColorValue east, ColorValue south, ColorValue west, ColorValue north);
}
