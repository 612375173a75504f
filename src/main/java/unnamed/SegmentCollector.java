/*
 * Collects a JPEG file's pieces as the file is read. Every segment goes into both lists. The
 * start-of-scan marker, with the image data after it, goes only into the items list.
 */
package unnamed;

import java.util.List;

/**
 * Collects the pieces of a JPEG file for {@link ListFilter}.
 */
public class SegmentCollector implements SegmentVisitor {
    private final List items;
    private final List segments;

    public SegmentCollector(ListFilter owner, List items, List segments) {
        this.items = items;
        this.segments = segments;
    }

    public boolean isEnabled() {
        return true;
    }

    public void logBytes(int marker, byte[] markerBytes, byte[] imageData) {
        items.add(new BytePairWriter(markerBytes, imageData));
    }

    public boolean logSegment(int marker, byte[] markerBytes, int segmentLength, byte[] lengthBytes,
            byte[] segmentBytes) {
        Flag segment = new Flag(marker, markerBytes, lengthBytes, segmentBytes);
        items.add(segment);
        segments.add(segment);
        // Returning true lets reading go on after each segment.
        return true;
    }
}
