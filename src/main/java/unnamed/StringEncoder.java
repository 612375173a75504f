package unnamed;

/**
 * An encoder of texts (the phonetic encoders {@link Soundex}, {@link Metaphone},
 * {@link ColognePhonetic} and the encoded-word codec {@link UrlEncoder}).
 * Each names its own encoding methods; the code calls none through this type.
 */
public interface StringEncoder {
}
