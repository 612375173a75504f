package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of rectangular ranges.
 */
public final class Header {
    private final List<Rectangle2> rectangles;

    public Header(BinaryReader in) {
        int count = in.readUShort();
        rectangles = new ArrayList<Rectangle2>(count);
        for (int i = 0; i < count; i++) {
            rectangles.add(new Rectangle2(in));
        }
    }

    public int size() {
        return rectangles.size();
    }

    public Rectangle2 getRectangle(int index) {
        return rectangles.get(index);
    }

    public int getByteSize() {
        return RecordUtil.computeListSize(rectangles.size());
    }

    public void writeTo(DataSink out) {
        out.writeShort(rectangles.size());
        for (Rectangle2 r : rectangles) {
            r.write(out);
        }
    }
}
