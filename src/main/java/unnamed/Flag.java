/*
 * Holds one JPEG marker segment as its encoded marker bytes, length bytes and payload, writes them
 * back in file order, and tells EXIF, XMP and APP13 segments apart by marker and leading payload
 * bytes. The short constructor derives the marker and length bytes itself, while the long one
 * takes them as given.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * One marker segment of a JPEG file: marker, length and data.
 */
public class Flag extends StreamWritable implements Scannable {
    private static final int APP1 = 0xffe1;
    private static final int APP13 = 0xffed;

    public final int marker;
    private final byte[] markerBytes;
    private final byte[] lengthBytes;
    public final byte[] data;

    public Flag(int marker, byte[] data) {
        // The length counts its own two bytes but not the marker: a 10-byte payload gives 12.
        this(marker, Decoder.encode(marker, 77), Decoder.encode(data.length + 2, 77), data);
    }

    public Flag(int marker, byte[] markerBytes, byte[] lengthBytes, byte[] data) {
        this.marker = marker;
        this.markerBytes = markerBytes;
        this.lengthBytes = lengthBytes;
        this.data = data;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(markerBytes);
        out.write(lengthBytes);
        out.write(data);
    }

    /** An EXIF segment. */
    public boolean isSet() {
        return marker == APP1 && Decoder.startsWith(data, exifHeader);
    }

    /** An XMP segment. */
    public boolean isValid() {
        return marker == APP1 && Decoder.startsWith(data, header);
    }

    /** An APP13 segment. */
    public boolean isApp13() {
        return marker == APP13;
    }
}
