package unnamed;

import java.awt.Rectangle;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

import org.w3c.dom.Document;

/**
 * The clip of a settings segment that holds its settings as an XML document ({@link JpegSegmentReader}). No file
 * tells where in the document a clip stands, so it gives none.
 */
public class DomMetadata extends ClipBounds {

    /** @param document the settings document */
    public DomMetadata(@Nonnull final Document document) {
    }

    @Override
    @CheckForNull
    public Rectangle getBounds() {
        // Always null, so callers must cope with having no rectangle.
        return null;
    }
}
