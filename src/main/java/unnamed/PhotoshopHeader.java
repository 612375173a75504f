package unnamed;

import javax.annotation.Nonnull;

/**
 * Tells an APP13 segment of a JPEG file that holds Photoshop image resources (where the IPTC data stands): its
 * data begins with the signature "Photoshop 3.0" and a zero byte.
 */
public class PhotoshopHeader {

    /**
     * The closing zero is part of the 14 bytes, so it must match too.
     */
    private static final byte[] SIGNATURE = {
        'P', 'h', 'o', 't', 'o', 's', 'h', 'o', 'p', ' ', '3', '.', '0', 0
    };

    public boolean isPhotoshopSegment(@Nonnull final byte[] segment) {
        // A segment shorter than the signature cannot hold it; this check also keeps the loop
        // inside the array.
        if (segment.length < SIGNATURE.length) {
            return false;
        }
        // Only the first 14 bytes are compared; whatever follows them is not looked at.
        for (int i = 0; i < SIGNATURE.length; i++) {
            if (segment[i] != SIGNATURE[i]) {
                return false;
            }
        }
        return true;
    }
}
