package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import solvazo.photo.TimelapseSettings;

/**
 * Util class that can format dates consistent
 */
public class DateFormatter {
    public final static SimpleDateFormat formatter = new SimpleDateFormat(TimelapseSettings.decode(""));
    public final static TimeZone fixedZone = TimeZone.getTimeZone(jj2000.j2k.AuX.F(""));

    /** Formats a date in the fixed time zone */
    public final static String formatDate(Date p) {
        return formatInZone(p, fixedZone);
    }

    /** Gets a String value from right now */
    public final static String formatNow() {
        return formatInZone(new Date(), fixedZone);
    }

    /** Gets a String value from a unix timestamp in the default time zone */
    public final static String formatMillisLocal(long timestamp) {
        return formatInZone(new Date(timestamp), null);
    }

    /** Gets a String value from a unix timestamp in the fixed time zone */
    public final static String formatMillis(long timestamp) {
        return formatInZone(new Date(timestamp), fixedZone);
    }

    /** Formats a date in the given zone, or in the default zone if none is given */
    public final static String formatInZone(Date p, TimeZone zone) {
        if (zone == null) {
            zone = TimeZone.getDefault();
        }
        formatter.setTimeZone(zone);
        return formatter.format(p);
    }

    /** Format time in time zone referenced by the ID */
    public final static String formatInZoneId(String zoneId, Date date) {
        return formatInZone(date, TimeZone.getTimeZone(zoneId));
    }

    public final static String formatNowLocal() {
        return formatInZone(new Date(), null);
    }

    public final static String formatDateLocal(Date p) {
        return formatInZone(p, null);
    }
}
