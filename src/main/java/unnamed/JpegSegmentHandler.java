/*
 * Walks JPEG segments and stops the walk at end of image, or early once an Exif APP1 segment is
 * seen, reporting the Exif case through the caller's one-element boolean array.
 */
package unnamed;

import java.io.IOException;

public class JpegSegmentHandler implements SegmentHandler
{
    /**
     * One-element out-parameter owned by the caller. Only index 0 is written, it is only ever set
     * to true, and it is never reset here.
     */
    private final boolean[] _storeExifSegmentOnly;
    private final SegmentSource _reader;
    
    public JpegSegmentHandler(final SegmentSource reader, final boolean[] storeExifSegmentOnly) {
        this._reader = reader;
        this._storeExifSegmentOnly = storeExifSegmentOnly;
    }
    
    public void onMarker(final int n, final byte[] array, final byte[] array2) {
    }
    
    /**
     * Returns false to stop at end of image, or at an APP1 whose last byte array starts with the
     * Exif header. Any other segment, including an APP1 without that header, returns true.
     */
    public boolean onSegment(final int n, final byte[] array, final int n2, final byte[] array2, final byte[] array3) throws LookupException, IOException {
        // 0xFFD9: end of image
        if (n == 65497) {
            return false;
        }
        // 0xFFE1: APP1 segment
        if (n == 65505) {
            if (Decoder.startsWith(array3, Scannable.exifHeader)) {
                this._storeExifSegmentOnly[0] = true;
                return false;
            }
        }
        return true;
    }
    
    public boolean shouldStop() {
        return false;
    }
}
