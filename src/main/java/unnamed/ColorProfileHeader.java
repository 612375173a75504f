/*
 * Parses a header from a byte array. A leading big-endian tag picks one of two layouts, then
 * single bytes at fixed offsets fill the fields. The colour space code is looked up in a
 * properties resource that is loaded once at class initialisation. toString lists each field after
 * a label.
 */
package unnamed;

import com.twelvemonkeys.util.FilterIterator;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Properties;

import javax.annotation.Nonnull;

public class ColorProfileHeader {
    private int headerTag;
    private byte colorSpaceCode;
    private byte versionMajor;
    private byte versionMinor;
    private byte flags;
    private byte platformCode;
    private byte renderingIntent;
    private byte creatorCode;
    private String colorSpaceName;
    private static final String CLASS_NAME = ColorProfileHeader.class.getName();
    private static final ImageLog LOG = ImageLog.getLogger(CLASS_NAME);

    /**
     * Only these two tags are accepted: the first puts the fields at byte 11, the second at byte
     * 6.
     */
    private static final int HEADER_TAG_LONG = 0x30313031;
    private static final int HEADER_TAG_SHORT = 0x30313030;


    @Override
    @Nonnull
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(FormatTable.decode("")+ Integer.toHexString(headerTag));
        sb.append(FilterIterator.F("")+colorSpaceCode);
        sb.append(FormatTable.decode("")+colorSpaceName);
        sb.append(FilterIterator.F("")+versionMajor);
        sb.append(FormatTable.decode("")+versionMinor);
        sb.append(FilterIterator.F("")+flags);
        sb.append(FormatTable.decode("")+platformCode);
        sb.append(FilterIterator.F("")+renderingIntent);
        sb.append(FormatTable.decode("")+creatorCode);

        return sb.toString();
    }


    private static Properties PROPERTIES = new Properties();
    static {
        try {
            InputStream is = ColorProfileHeader.class.getResourceAsStream(FilterIterator.F(""));
            if(is==null) throw new RuntimeException(FormatTable.decode(""));
            PROPERTIES.load(is);

            is.close();
        } catch (IOException e) {
            LOG.logSevere(e.toString(), new Object[0]);
            LOG.logThrowing(CLASS_NAME, FilterIterator.F(""), e);
        }
    }

    public ColorProfileHeader(@Nonnull byte[] bytes) {
        ByteBuffer data = ByteBuffer.wrap(bytes);
        headerTag = data.getInt();

        int offset = 6;
        if (headerTag == HEADER_TAG_LONG) {
            offset = 11;
        }

        // Unknown tags stop here, leaving the later fields 0 and colorSpaceName null.
        if ((headerTag != HEADER_TAG_SHORT && headerTag != HEADER_TAG_LONG)) {
            return;
        }

        // Absolute gets leave the position alone; an array too short for offset+5 throws
        // IndexOutOfBoundsException.
        colorSpaceCode = data.get(offset);
        // The key is the signed decimal byte, so 0x85 looks up "-123"; an absent key gives null.
        colorSpaceName = PROPERTIES.getProperty("" + colorSpaceCode);
        versionMajor = data.get(offset + 1);
        versionMinor = data.get(offset + 2);
        flags = data.get(offset + 3);
        platformCode = data.get(offset + 4);
        renderingIntent = data.get(offset + 5);
        creatorCode = data.get(12);
    }

    public String getColorSpaceName() {
        return colorSpaceName;
    }
}
