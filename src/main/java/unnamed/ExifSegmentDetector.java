/*
 * Segment callback for a JPEG marker scan that records whether an EXIF APP1 segment exists. The
 * result goes into element 0 of the caller's boolean array, which the caller reads after the scan.
 * Returning false from onSegment ends the scan.
 */
package unnamed;

import java.io.IOException;

public class ExifSegmentDetector implements SegmentHandler {
    final private boolean[] exifFound;
    final private SegmentOwner owner;

    public ExifSegmentDetector(SegmentOwner sourceJPEGMetadata, boolean[] value) {
        owner = sourceJPEGMetadata;
        exifFound = value;
    }
    
    @Override
    public void onSegmentStart(int marker, byte[] markerBytes, byte[] data) {
    }

    @Override
    public boolean onSegment(int pos, byte[] marker, int markerLen, byte[] segment, byte[] data) throws LookupException, IOException {
        if (pos == 0xffd9) return false; // stop searching on EOI
        // An APP1 segment counts only when its data passes the signature check; any other APP1
        // segment lets the scan continue.
        if (pos == 0xffe1 && new SignatureAwareReader().matchesSignature(data)) {
            // check existence of TIFF APP1
            exifFound[0] = true;
            return false;
        }
        return true;
    }
    
    @Override
    public boolean isFinished() {
        return false;
    }

}
