package unnamed;

/**
 * A value as the formatting and criteria functions of the expression language see it.
 */
public interface Pixel {
}
