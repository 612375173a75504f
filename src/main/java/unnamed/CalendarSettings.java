/*
 * Contract for calendar settings (first day of week, minimal days in the first week, time zone)
 * together with date fields from year down to hour and a week of year, plus a display name and
 * conversion to a java.util.Calendar.
 */
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Extends the raw Comparable, so compareTo takes a plain Object and implementations must cast it
 * themselves.
 */
public interface CalendarSettings extends Comparable {

  public int getFirstDayOfWeek();
  public void setFirstDayOfWeek(int day);

  public TimeZone getTimeZone();

  public int getMinimalDaysInFirstWeek();
  public void setMinimalDaysInFirstWeek(int days);

  public void setTimeZone(TimeZone tz);

  public int getYear();
  public void setYear(int year);

  public void setMonth(int month);
  public int getMonth();

  public void setDayOfMonth(int d);
  public int getDayOfMonth();

  public void setHourOfDay(int h);
  public int getHourOfDay();

  public int getWeekOfYear();
  public void setWeekOfYear(int week);

  public String getDisplayName();

  public Calendar toCalendar();

}
