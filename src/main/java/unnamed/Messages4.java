package unnamed;

import java.util.Locale;

/**
 * Message patterns of the numeric code.
 */
public enum Messages4 implements MessagePattern {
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
    ZERO_NORM_VECTOR("");

    private final String text;

    private Messages4(String text) {
        this.text = text;
    }

    public String getName() {
        return text;
    }

    public String getLocalizedName(Locale locale) {
        return text;
    }
}
