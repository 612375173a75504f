/*
 * Lets a count take in only values that are DoubleValueSource instances.
 */
package unnamed;

/**
 * Counts the numbers.
 */
public final class PixelSumOperator implements PixelOperator {

    public boolean matches(final ColorValue value) {
        return value instanceof DoubleValueSource;
    }
}
