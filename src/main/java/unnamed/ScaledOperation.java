/*
 * Takes the group's shape and the shape of its first attachment, and combines a second
 * attachment's shape into that one when present. It scales the attachment shape by the stored
 * value times the group size, then returns a one-element list holding the group shape combined
 * with it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ScaledOperation extends ScalableFloat {
    public ScaledOperation(float value) {
        super(value);
    }

    @Override
    public List<CircleShape> group(Sample3 group) {
        CircleShape shape = group.getShape();
        // The group needs at least one attachment. An empty list throws IndexOutOfBoundsException.
        CircleShape secondary = group.attachments.get(0).shape;
        if (group.attachments.size() > 1) {
            CircleShape third = group.attachments.get(1).shape;
            secondary.combine(third);
        }
        secondary.scaleBy(super.value * group.getSize());
        List<CircleShape> result = new ArrayList<>(3);
        result.add(shape.combine(secondary));
        return result;
    }
}
