/*
 * Message patterns for the numeric code's errors. Each constant holds one pattern text and hands
 * it out through the MessagePattern methods. The pattern is fixed when the constant is built, and
 * both the plain and the localized name return it unchanged, so callers get the same text for
 * whatever locale they ask for.
 */
package unnamed;

import java.util.Locale;

/**
 * Message patterns of the numeric code.
 */
public enum Messages4 implements MessagePattern {
    /**
     * Each constant passes its pattern to the private constructor. The order of the constants sets
     * their ordinals, so inserting one shifts the ordinals of all that follow.
     */
    TOO_FEW_VECTORS(""),
    SIMPLE_MESSAGE(""),
    INTERNAL_ERROR(""),
    UNSUPPORTED_OPERATION(""),
    EMPTY_COEFFICIENTS(""),
    INDEX_OUT_OF_RANGE(""),
    PARAMETER_ERROR(""),
    DIMENSION_MISMATCH(""),
    MAX_ITERATIONS_EXCEEDED(""),
    MAX_EVALUATIONS_EXCEEDED(""),
    CB(""),
    TB(""),
    NOT_COMPARABLE(""),
    INCOMPARABLE_KEY(""),
    j(""),
    zB(""),
    PB(""),
    SAME_SIGN_AT_ENDPOINTS(""),
    NULL_NOT_ALLOWED(""),
    INVALID_INTERVAL_INITIAL_VALUE(""),
    FUNCTION(""),
    NOT_BRACKETING(""),
    INVALID_MAX_ITERATIONS(""),
    INVALID_BRACKETING_PARAMETERS(""),
    FAILED_BRACKETING(""),
    OUT_OF_RANGE(""),
    INFINITE_DIVERGENCE(""),
    NAN_DIVERGENCE(""),
    NON_CONVERGENT(""),
    NA(""),
    DEFAULT_SCHEMA_MESSAGE(""),
    UNPARSEABLE_NUMBER(""),
    INDEX_TOO_LARGE(""),
    NEGATIVE_INDEX(""),
    EMPTY_BUFFER(""),
    INVALID_INITIAL_CAPACITY(""),
    SHRINK_THRESHOLD_BELOW_GROWTH_FACTOR(""),
    SHRINK_THRESHOLD_TOO_SMALL(""),
    GROWTH_FACTOR_TOO_SMALL(""),
    TOO_MANY_TO_REMOVE(""),
    NEGATIVE_REMOVE_COUNT(""),
    NEGATIVE_POSITION(""),
    UNSUPPORTED_MODE(""),
    NEGATIVE_SIZE(""),
    NULL_ARGUMENT(""),
    NULL_INPUT_ARRAY(""),
    WRONG_MATRIX_DIMENSIONS(""),
    NEGATIVE_DETERMINANT(""),
    ORTHONORMALIZATION_FAILED(""),
    ZERO_NORM_AXIS(""),
    ZERO_NORM_VECTOR(""),
    NOT_POSITIVE_SAMPLE_SIZE(""),
    LOWER_BOUND_ABOVE_UPPER(""),
    LOWER_ABOVE_UPPER(""),
    CUMULATIVE_PROBABILITY_NAN(""),
    OUT_OF_RANGE_INCLUSIVE(""),
    OUT_OF_RANGE_EXCLUSIVE(""),
    UPPER_INCLUSIVE(""),
    UPPER_EXCLUSIVE(""),
    LIST_LARGER_THAN_LIMIT(""),
    NEGATIVE_LIMIT(""),
    EXPONENT(""),
    NUMBER_OF_ELEMENTS(""),
    LOWER_BOUND_NOT_BELOW_UPPER_BOUND(""),
    LENGTH(""),
    MEAN(""),
    PERMUTATION_EXCEEDS_N(""),
    PERMUTATION_SIZE(""),
    SAMPLE_SIZE_EXCEEDS_COLLECTION_SIZE(""),
    NUMBER_OF_SAMPLES(""),
    STANDARD_DEVIATION(""),
    fB(""),
    J(""),
    JC(""),
    dA(""),
    V(""),
    NOT_POSITIVE_MEAN(""),
    NOT_POSITIVE_SCALE(""),
    NOT_POSITIVE_SHAPE(""),
    NOT_POSITIVE_DEGREES_OF_FREEDOM(""),
    NOT_POSITIVE_STANDARD_DEVIATION(""),
    SIGNIFICANCE_OUT_OF_RANGE(""),
    INSUFFICIENT_DATA(""),
    NOT_POSITIVE(""),
    NEGATIVE_ELEMENT(""),
    NEGATIVE_ENTRY(""),
    NOT_RECTANGULAR(""),
    ZERO_TOTAL(""),
    BOTH_ZERO(""),
    INVALID_LENGTH(""),
    URL_HAS_NO_DATA(""),
    DISTRIBUTION_NOT_LOADED(""),
    NO_BIN_SELECTED(""),
    NOT_EMPTY(""),
    VALUES_ALREADY_ADDED(""),
    UNSUPPORTED_SOURCE(""),
    OUT_OF_BOUND_SIGNIFICANCE_LEVEL("");

    /**
     * The pattern text, set once for each constant and never changed afterwards.
     */
    private final String text;

    private Messages4(String text) {
        this.text = text;
    }

    /**
     * Returns the stored pattern unchanged; the localized form below gives the same text.
     */
    public String getName() {
        return text;
    }

    /**
     * The locale is ignored, so the result is the text getName returns for any locale, null
     * included.
     */
    public String getLocalizedName(Locale locale) {
        return text;
    }
}
