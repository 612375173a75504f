package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Numeric comparison conditions created from an operator string.
 */
public abstract class Criterion
{    
    /**
     * Tests the given value against this condition.
     */
    public abstract boolean test (final double value);

    private static final int OP_EQUAL      = 0;
    private static final int OP_GREATER    = 1;
    private static final int OP_LESS       = 2;
    private static final int OP_LESS_OR_EQUAL  = 3;
    private static final int OP_GREATER_OR_EQUAL = 4;
    private static final int OP_NOT_EQUAL     = 5;

    private static final Map<String,Integer> OPERATORS =
            new HashMap<String,Integer>();

    /**
     * Factory method to create condition objects.
     * <p/>
     * {@code op} the operator between both sides.
     * <p/>
     * {@code rhs} the number the sides will be compared to
     * <p/>
     * @return a Condition object representing the  test
     */
    public static Criterion create (final String op, final String rhs)
    {
        if (!OPERATORS.containsKey (op))
            throw new IllegalArgumentException (solvazo.photo.TimelapseSettings.decode("") + op);

        final int code = OPERATORS.get (op).intValue();
        final double value = Double.parseDouble (rhs);

        switch (code)
        {
            case (OP_EQUAL):
                return new EqualsCondition (value);
            case (OP_LESS):
                return new LessThanCondition (value);
            case (OP_GREATER):
                return new GreaterThanCondition(value);
            case (OP_LESS_OR_EQUAL):
                return new LessOrEqualCondition (value);
            case (OP_GREATER_OR_EQUAL):
                return new GreaterOrEqualCondition(value);
            case (OP_NOT_EQUAL):
                return new NotEqualsCondition (value);
            default:
                throw new IllegalArgumentException (ConditionText.decode("")
                                        + code
                                        + solvazo.photo.TimelapseSettings.decode(
                                        "")
                                        + op
                                        + ConditionText.decode(""));
        }
    }

    /**
     * build map for operators and their meaning
     */
    static
    {
        OPERATORS.put ("", OP_EQUAL);
        OPERATORS.put (solvazo.photo.TimelapseSettings.decode(""), OP_GREATER);
        OPERATORS.put ("", OP_LESS);
        OPERATORS.put (ConditionText.decode (""), OP_LESS_OR_EQUAL);
        OPERATORS.put (solvazo.photo.TimelapseSettings.decode(""), OP_GREATER_OR_EQUAL);
        OPERATORS.put (ConditionText.decode (""), OP_GREATER_OR_EQUAL);
        OPERATORS.put (solvazo.photo.TimelapseSettings.decode(""), OP_NOT_EQUAL);
        OPERATORS.put (ConditionText.decode (""), OP_NOT_EQUAL);
    }
}
