package unnamed;

/**
 * Base of the text formatting function, of two arguments.
 */
public abstract class FormatHelper {
}
