/*
 * Exposes CalendarCodes.computeValue through this subclass, passing both arguments unchanged.
 */
package unnamed;

import java.util.Calendar;

public class CalendarUtil extends CalendarCodes {

	public static int computeValue(final Calendar calendar, final boolean includeLimits) {
		return CalendarCodes.computeValue(calendar, includeLimits);
	}

}
