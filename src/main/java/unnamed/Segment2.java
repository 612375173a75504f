/*
 * Groups an owner, its raw bytes and a list of items. The fields are final, but the array and list
 * are stored as passed in, without copying.
 */
package unnamed;

import java.util.ArrayList;

public class Segment2 {
    public final SegmentOwner owner;
    public final byte[] data;
    public final ArrayList items;

    public Segment2(SegmentOwner owner, byte[] data, ArrayList items) {
        this.owner = owner;
        this.data = data;
        this.items = items;
    }
}
