package unnamed;

/**
 * Base of the validators of an encoding's byte sequences, such as {@link Utf8Validator}.
 */
public abstract class EncodingValidator {

    /**
     * The options are not kept, and null is accepted.
     */
    protected EncodingValidator(EncodingOptions options) {
    }
}
