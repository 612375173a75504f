package unnamed;

/**
 * A translator of texts ({@link ImageSettings}). The code calls no member through this type.
 */
public interface Translator {
}
