package unnamed;

import java.util.Calendar;

/**
 * A date and time of day, field by field.
 */
public interface DateTime {

    /** A calendar set to the date and time, in its time zone. */
    Calendar getCalendar();

    void setYear(int year);

    /** Sets the month, 1 to 12. */
    void setMonth(int month);

    void setDay(int day);

    void setHour(int hour);

    void setMinute(int minute);

    void setSecond(int second);

    /**
     * Fraction of the second in milliseconds, set apart from the seconds.
     */
    void setMillis(int millis);
}
