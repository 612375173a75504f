package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An edge of a mesh, as a {@link BaseValue} splits it: its middle, its length and the faces it belongs to.
 */
public abstract class Sample3 {
    /** The faces that share the edge. */
    public List<Attachment> attachments = new ArrayList<Attachment>(2);

    /** @return a new point: the middle of the edge */
    public abstract CircleShape getShape();

    /** @return the length of the edge */
    public abstract float getSize();
}
