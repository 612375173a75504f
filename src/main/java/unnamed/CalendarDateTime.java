package unnamed;

import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A date and time of day held field by field, with the time zone where one is known (else the
 * system's default time zone holds).
 */
public class CalendarDateTime implements DateTime {

    /** An ISO 8601 date, optionally with a time of day and a time zone: 2024-05-17T13:45:30.250+02:00. */
    private static final Pattern ISO_8601 = Pattern.compile(
            "(-?\\d{1,4})(?:-(\\d\\d)(?:-(\\d\\d)(?:T(\\d\\d):(\\d\\d)(?::(\\d\\d)(?:[.,](\\d+))?)?"
            + "(Z|[+-]\\d\\d:?\\d\\d)?)?)?)?");

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private int millis;
    private TimeZone timeZone;

    /** A date and time whose fields are all zero. */
    public CalendarDateTime() {
    }

    /** The date and time a calendar is set to, in its time zone. */
    public CalendarDateTime(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        if (calendar.get(Calendar.ERA) == GregorianCalendar.BC) {
            // Years before the era count astronomically: 1 BC is 0, 2 BC is -1.
            year = 1 - year;
        }
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
        millis = calendar.get(Calendar.MILLISECOND);
        timeZone = calendar.getTimeZone();
    }

    /**
     * The date and time an ISO 8601 text gives ({@code YYYY[-MM[-DD[Thh:mm[:ss[.s...]][TZD]]]]}).
     *
     * @throws FlagException where the text is no such date or a field is out of its range
     */
    public CalendarDateTime(String text) throws FlagException {
        // The text is trimmed and must match as a whole; trailing text is refused.
        Matcher m = ISO_8601.matcher(text.trim());
        if (!m.matches()) {
            throw new FlagException(text);
        }
        // The year is not range checked and may be negative or 0.
        year = Integer.parseInt(m.group(1));
        // Missing fields take defaults through field: 1 for month and day, 0 for the time fields.
        month = field(m.group(2), 1, 12, text);
        day = field(m.group(3), 1, 31, text);
        hour = field(m.group(4), 0, 23, text);
        minute = field(m.group(5), 0, 59, text);
        second = field(m.group(6), 0, 59, text);
        if (m.group(7) != null) {
            // The fraction is padded or cut to three digits: ".5" gives 500, ".1234" gives 123,
            // without rounding.
            String digits = (m.group(7) + "00").substring(0, 3);
            millis = Integer.parseInt(digits);
        }
        String zone = m.group(8);
        if (zone != null) {
            if (zone.equals("Z")) {
                timeZone = TimeZone.getTimeZone(ZoneOffset.UTC);
            } else {
                // "+05:30" and "+0530" both become "+0530", hours at 1 to 3 and minutes at 3 to 5.
                String digits = zone.replace(":", "");
                int hours = field(digits.substring(1, 3), 0, 23, text);
                int minutes = field(digits.substring(3, 5), 0, 59, text);
                // The sign goes on both parts, as ZoneOffset.ofHoursMinutes requires hours and
                // minutes of the same sign.
                int sign = zone.charAt(0) == '-' ? -1 : 1;
                timeZone = TimeZone.getTimeZone(ZoneOffset.ofHoursMinutes(sign * hours, sign * minutes));
            }
        }
    }

    private static int field(String digits, int min, int max, String text) throws FlagException {
        if (digits == null) {
            // A minimum of 1 marks month or day, which default to 1; time fields default to 0.
            return min == 1 ? 1 : 0;
        }
        // The pattern allows only digits here, so parseInt does not fail.
        int value = Integer.parseInt(digits);
        if (value < min || value > max) {
            throw new FlagException(text);
        }
        return value;
    }

    @Override
    public Calendar getCalendar() {
        // Without a zone, the default zone at the time of the call applies.
        GregorianCalendar calendar = new GregorianCalendar(timeZone != null ? timeZone : TimeZone.getDefault());
        // Clearing first leaves no field at the current time before the ones set below.
        calendar.clear();
        // Year 0 is 1 BC and -1 is 2 BC, mirroring the Calendar constructor.
        if (year <= 0) {
            calendar.set(Calendar.ERA, GregorianCalendar.BC);
            calendar.set(Calendar.YEAR, 1 - year);
        } else {
            calendar.set(Calendar.YEAR, year);
        }
        // Calendar counts months from 0.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millis);
        return calendar;
    }

    @Override
    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public void setMonth(int month) {
        this.month = month;
    }

    @Override
    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public void setHour(int hour) {
        this.hour = hour;
    }

    @Override
    public void setMinute(int minute) {
        this.minute = minute;
    }

    @Override
    public void setSecond(int second) {
        this.second = second;
    }

    @Override
    public void setMillis(int millis) {
        this.millis = millis;
    }
}
