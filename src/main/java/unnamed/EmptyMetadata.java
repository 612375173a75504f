package unnamed;

import java.awt.Rectangle;

import javax.annotation.CheckForNull;

/**
 * The clip of a settings segment whose XML chunk is empty: there is no clip.
 */
public class EmptyMetadata extends ClipBounds {

    /**
     * Always null, so callers must check for null before they use the clip.
     */
    @Override
    @CheckForNull
    public Rectangle getBounds() {
        return null;
    }
}
