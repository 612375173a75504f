package unnamed;

import java.util.Locale;

/**
 * Message patterns of the solver exceptions. Their texts are hidden, so they are blank.
 */
public enum ErrorCodes implements MessagePattern {
    GENERIC_ERROR(""),
    CODED_ERROR(""),
    NO_RESULT(""),
    NOT_POLYNOMIAL(""),
    INSUFFICIENT_DEGREE(""),
    INVALID_BOUNDS(""),
    NULL_ARGUMENT(""),
    INVALID_ORDER(""),
    ITERATIONS_OUT_OF_RANGE(""),
    DIMENSION_MISMATCH(""),
    NULL_PARAMETERS(""),
    TRUE_CODE(""),
    FALSE_CODE(""),
    NAN_RESULT("");

    /** The error value of a number out of the range a function takes (#NUM!). */
    public static final ErrorCode NUMBER_OUT_OF_RANGE = ErrorCode.BAD_CHECKSUM;

    private final String text;

    ErrorCodes(String text) {
        this.text = text;
    }

    public String getName() {
        return text;
    }

    /**
     * The locale is ignored, so every locale gets the same text.
     */
    public String getLocalizedName(Locale locale) {
        return text;
    }
}
