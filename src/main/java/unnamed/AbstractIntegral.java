/*
 * Integrates a distribution-style function over an interval as the difference of its cumulative
 * values, rejecting reversed bounds.
 */
package unnamed;

import java.io.Serializable;

/**
 * Base class for integrable functions.
 *
 */
public abstract class AbstractIntegral implements Function2, Serializable {

    /** Serializable version identifier */
    private static final long serialVersionUID = -38038050983108802L;

    /**
     * @see unnamed.Function2#integrate(double, double)
     */
    @Override
    public double integrate(final double lower, final double upper)
            throws BaseException {
        if (lower > upper) {
            throw MessageFormatter.newIllegalArgument(
                    Messages4.LOWER_BOUND_ABOVE_UPPER, lower, upper);
        }
        // For example, cumulative values 0.9 at 2 and 0.6 at 1 give 0.3; equal bounds give 0.
        return cumulativeProbability(upper) - cumulativeProbability(lower);
    }
}
