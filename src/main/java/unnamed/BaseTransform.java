/*
 * Declares one operation that chooses a ColorValue from an array, given a length and an index.
 */
package unnamed;

public interface BaseTransform {

    public ColorValue select(ColorValue[] input, int length, int index);

}
