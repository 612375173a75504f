/*
 * Single-method interface that turns a ColorValue into a ComparisonResult.
 */
package unnamed;

public interface WriterFactory {
    ComparisonResult toWriter(ColorValue color);
}
