package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Dates as day numbers.
 */
public class CalendarCodes {

    /**
     * The day number of the calendar's date as spreadsheets count it: 1 on the first day of 1900, counting
     * the 29th of February 1900 that they hold (so that from March 1900 on day 0 is the 30th of December 1899,
     * as the text function reads it back); 0 on the first day of 1904 where includeLimits.
     */
    public static int computeValue(final Calendar calendar, final boolean includeLimits) {
        final int base = includeLimits ? 1904 : 1900;
        final int year = calendar.get(Calendar.YEAR);
        // Counts from the first day of the base year: 1 January 1900 gives 0 + 0 + 1 = 1.
        final int days = 365 * (year - base) + leapYearsBefore(year) - leapYearsBefore(base)
            + calendar.get(Calendar.DAY_OF_YEAR);
        if (includeLimits) {
            // From 1904 the count starts at 0: 1 January 1904 gives 1 - 1 = 0.
            return days - 1;
        }
        // From 1 March 1900 (computed 60) on, one day is added, so 60 stands for the 29th of
        // February.
        return days >= 60 ? days + 1 : days;
    }

    private static int leapYearsBefore(final int year) {
        final int y = year - 1;
        // Gregorian leap years up to and including y: before 1900 that is 474 - 18 + 4 = 460.
        return y / 4 - y / 100 + y / 400;
    }

    /** The day number of the date, its fraction giving the time of day. */
    public static double format(final Date date) {
        final Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        final long millis = ((calendar.get(Calendar.HOUR_OF_DAY) * 60L + calendar.get(Calendar.MINUTE)) * 60L
            + calendar.get(Calendar.SECOND)) * 1000L + calendar.get(Calendar.MILLISECOND);
        // The time of day is a fraction of 86400000 ms: noon adds 0.5.
        return computeValue(calendar, false) + millis / 86400000.0;
    }
}
