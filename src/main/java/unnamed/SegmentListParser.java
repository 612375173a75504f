/*
 * Reads Segment objects from the stream one after another, asking source.next() for each, and
 * keeps only valid ones. It stops after the first segment that reports isLast, which is kept if
 * valid, so at least one segment is always read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SegmentListParser extends LazyItemList {
    public SegmentListParser(InputStream input, SegmentSource source) throws IOException {
        List segments = new ArrayList();
        Segment segment;
        do {
            segment = new Segment(input, source.next());
            if (segment.isValid()) {
                segments.add(segment);
            }
        } while(!segment.isLast());

        this.setItems((Item[])segments.toArray(new Segment[segments.size()]));
    }
}
