/*
 * Ignores type and index and returns a TextPixel of the current time formatted by CalendarUtil.
 */
package unnamed;

import java.util.Date;

public final class TimestampProvider extends StampProvider {

    public Pixel createStamp(int type, int index) {
        return new TextPixel(CalendarUtil.format(new Date(System.currentTimeMillis())));
    }

}
