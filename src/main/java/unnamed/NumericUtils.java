/*
 * Static helpers for rounding doubles and formatting millisecond durations.
 */
package unnamed;

import java.math.BigDecimal;

public abstract class NumericUtils {
    public static double roundTo(double v, int precision) {
        // Adds or subtracts 0.5 and truncates toward zero, so 2.5 gives 3 and -2.5 gives -3.
        if (precision == 0) {
            if (v > 0) {
                return (int) (v + 0.5);
            } else {
                return (int) (v - 0.5);
            }
        } else if (Double.isNaN(v)) {
            return 0;
        } else {
            return new BigDecimal(v).setScale(precision,
                    BigDecimal.ROUND_HALF_EVEN).
                    doubleValue();
        }
    }

    public static String formatDuration(long past) {
        // 125042 ms gives 2'5.42; milliseconds are not zero-padded.
        return (past / 1000L / 60L) + "'" + (past / 1000L % 60L) + "." + (past % 1000L);
    }

}
