package unnamed;

import java.util.List;

/**
 * The pieces of a JPEG file: all of them in order, and the marker segments alone.
 */
public class ParseResult {
    public final List segments;
    public final List markerSegments;

    public ParseResult(List segments, List markerSegments) {
        // Both lists are stored as given, not copied, so the caller shares them.
        this.segments = segments;
        this.markerSegments = markerSegments;
    }
}
