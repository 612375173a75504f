/*
 * Marker callback that keeps reading until end of image, or until an APP13 segment whose last
 * argument passes the Photoshop check. That second case sets foundIptc[0], and the caller reads
 * the result from the one-element array it shares.
 */
package unnamed;

import java.io.IOException;

public class JpegMarkerFilter implements MarkerHandler {
    private final boolean[] foundIptc;
    
    private final JpegSegmentReader delegate;

    public boolean process(int marker, byte[] tag, int length, byte[] content, byte[] thumbnail) throws LookupException, IOException {
        // 0xFFD9: end of image, stop reading
        if (marker == 65497) {
            return false;
        }
        // 0xFFED: APP13 segment
        if (marker != 65517 || !new PhotoshopHeader().isPhotoshopSegment(thumbnail)) {
            // True means keep reading, so every other marker is passed over.
            return true;
        }
        this.foundIptc[0] = true;
        return false;
    }

    public JpegMarkerFilter(JpegSegmentReader markerForwarder, boolean[] foundIptc) {
        this.delegate = markerForwarder;
        this.foundIptc = foundIptc;
    }

    public boolean isDone() {
        return false;
    }

    public void visit(int marker, byte[] tag, byte[] length) {
    }
}
