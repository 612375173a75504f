package unnamed;

import java.io.IOException;
import java.util.Collection;

/**
 * Something that hands out a value; {@link HandleSource} hands out a {@link Handle}. As the source of a
 * {@link Line} it hands out a point and a direction.
 * <p>
 * The image readers use the name for a directory of tags read from an image stream (an IFD): it holds
 * fields, named child directories, sub-directories and the next directory of its chain.
 * A directory has no point nor direction.
 */
public interface Source {

    /** @return the point the line passes through */
    default Vector32 getPoint() {
        // A directory has no point, so only line sources override this; the default throws.
        throw new UnsupportedOperationException();
    }

    /** @return the line's direction */
    default ComboBoxPainter getDirection() {
        // A directory has no direction, so only line sources override this; the default throws.
        throw new UnsupportedOperationException();
    }

    /** Reads the directory that starts at the given offset of the stream. */
    void read(ImageStream stream, long offset) throws IOException;

    /** @return the child directory of the given name, or null */
    Source getChild(String name);

    /** @return the child directory of the given name, or null */
    Source get(String name);

    /** Holds a child directory under the given name. */
    void put(String name, Source child);

    /** @return the names of the child directories */
    String[] getChildNames();

    /** @return the sub-directories */
    Collection<Source> getSubDirectories();

    /** @return the next directory of the chain, or null */
    Source getNext();

    /** @return the fields, as {@link MetadataField}s */
    Collection<MetadataField> getFields();

    /** @return the tag set of the fields */
    TagDescriptor getTagDescriptor();

    /** @return the offset at which the directory was read */
    long getOffset();

    /** @return the number of bytes that the directory's entries take */
    long getSize();
}
