package unnamed;

import com.twelvemonkeys.image.GrayFilter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * DateTimes
 * <p>
 * Provides factory methods for {@link DateTime} objects.
 */
public final class DateTimes {

   private static final TimeZone timeZone = TimeZone.getTimeZone(GrayFilter.F(""));

   /**
    * <p>
    * Sets the system's default time-zone on the calendar of the given
    * date-time and wraps that calendar in a new date-time.
    * </p>
    *
    * @param dateTime the date-time to convert.
    * @return a date-time with the system's default time-zone.
    */
   public static DateTime withDefaultTimeZone(final DateTime dateTime) {
      final Calendar calendar = dateTime.getCalendar();
      calendar.setTimeZone(TimeZone.getDefault());
      return new CalendarDateTime(calendar);
   }

   /**
    * Creates a new date-time-object from the given string.
    *
    * @param dateTime a string representation of a date-time.
    * @return the created date-time.
    * @throws FlagException if the string can not be parsed.
    */
   public static DateTime parse(String dateTime) throws FlagException {
      return new CalendarDateTime(dateTime);
   }

   /**
    * Constructor, not for instances.
    */
   private DateTimes() {
      // Nothing to do here
   }

   /**
    * Creates a new date-time object from the given parameters.
    *
    * @param year  the year.
    * @param month the month.
    * @param day   the day (in month).
    * @param hour  the hour.
    * @param mins  the minutes.
    * @param secs  the seconds.
    * @param mils  the fraction of the second.
    * @return a new date-time.
    */
   public static DateTime fromFields(int year, int month, int day, int hour, int mins, int secs, int mils) {
      final DateTime result = new CalendarDateTime();
      result.setYear(year);
      result.setMonth(month);
      result.setDay(day);
      result.setHour(hour);
      result.setMinute(mins);
      result.setSecond(secs);
      result.setMillis(mils);

      return result;
   }

   /**
    * Creates a new date-time object that corresponds to the current system time.
    *
    * @return a new date-time.
    */
   public static DateTime now() {
      final Calendar calendar = new GregorianCalendar();
      return new CalendarDateTime(calendar);
   }

   /**
    * Creates a new date-time object for the same instant as the given one,
    * in the system's default time-zone.
    *
    * @param dateTime a date-time object.
    * @return a new date-time object.
    */
   public static DateTime copy(final DateTime dateTime) {
      final long time = dateTime.getCalendar().getTimeInMillis();
      final GregorianCalendar calendar = new GregorianCalendar();
      calendar.setTimeInMillis(time);
      return new CalendarDateTime(calendar);
   }

   /**
    * <p>
    * Converts a date-time to a purely proleptic gregorian calendar (no
    * Julian cutover) in the fixed time-zone of this class, for the same
    * instant.
    * </p>
    *
    * @param dateTime a date-time that might be proleptic or not.
    * @return a date-time that is proleptic.
    */
   public static DateTime toProlepticGregorian(DateTime dateTime) {
      final long time = dateTime.getCalendar().getTimeInMillis();
      final Calendar calendar = new GregorianCalendar(timeZone);
      ((GregorianCalendar)calendar).setGregorianChange(new Date(Long.MIN_VALUE));
      calendar.setTimeInMillis(time);
      return new CalendarDateTime(calendar);
   }

   /**
    * <p>
    * Creates a date-time object from a java calendar.
    * </p>
    *
    * @param calendar a calendar object.
    * @return a new date-time object.
    */
   public static DateTime fromCalendar(final Calendar calendar) {
      return new CalendarDateTime(calendar);
   }

}
