// Stand-in for com.drew.metadata.exif.ExifSubIFDDirectory: the tags of the EXIF sub-IFD (the
// directory the IFD0 tag 34665 points to), with only the member SolvaZo calls, getDateOriginal.
package com.drew.metadata.exif;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import com.drew.metadata.Directory;

public class ExifSubIFDDirectory extends Directory {
    /** DateTimeOriginal. */
    private static final int DATE_ORIGINAL = 36867;

    /**
     * Returns the date and time the photo was taken (tag 36867, "yyyy:MM:dd HH:mm:ss") in the given
     * time zone, or null when the tag is missing or cannot be read.
     */
    public Date getDateOriginal(TimeZone timeZone) {
        String value = getString(DATE_ORIGINAL);
        if (value == null) {
            return null;
        }
        // Only this one pattern is tried here, and sub-seconds are ignored; the library accepts
        // several patterns and adds sub-seconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
        format.setLenient(false);
        if (timeZone != null) {
            format.setTimeZone(timeZone);
        }
        try {
            return format.parse(value.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
