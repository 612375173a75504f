package unnamed;

/**
 * The anchor of a shape of its own, one without a parent shape.
 */
public abstract class RootStyle extends TextUtil {
}
