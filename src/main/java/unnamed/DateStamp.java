package unnamed;

import java.util.Calendar;

/**
 * A date stamp taken from a calendar.
 */
public final class DateStamp {

   /** This is a date stamp. */
   public static final int KIND_DATE = 1;
   /** This is a time stamp. */
   public static final int KIND_TIME = 2;

   /** The stamp's year, month (starting at 1) and day of month. */
   public final int year, month, day;

   /**
    * The calendar's time, in epoch milliseconds.
    */
   public long timeMillis;

   /**
    * Constructs a new date stamp from the given calendar.
    */
   public DateStamp(final Calendar calendar) {
      this.year = calendar.get(Calendar.YEAR);
      this.month = calendar.get(Calendar.MONTH) + 1;
      this.day = calendar.get(Calendar.DAY_OF_MONTH);
      this.timeMillis = calendar.getTimeInMillis();
   }

}
