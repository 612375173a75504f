/*
 * An ordered list of OptionItem segments that renders the segments after the first as one
 * slash-joined string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of {@link OptionItem} segments.
 */
public class SegmentList
{
    /**
     * The raw list holds OptionItem objects; getSegment casts them back on read.
     */
    private List segments = new ArrayList(5);

    public int size()
    {
        return segments.size();
    }

    public void addSegment(OptionItem segment)
    {
        segments.add(segment);
    }

    public OptionItem getSegment(int index)
    {
        return (OptionItem)segments.get(index);
    }

    /**
     * Joins the segments from index 1 on; a '/' is put before each segment of type 1 or 2.
     */
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        // The loop starts at 1, so segment 0 never appears in the string.
        for (int index = 1; index < size(); index++)
        {
            buffer.append(getSegment(index));
            if (index < size() - 1)
            {
                // The slash is decided by the type of the next segment. With segments [x, a, b]
                // and b of type 1 or 2, the result is "a/b"; with b of type 3, it is "ab".
                int elemType = getSegment(index + 1).getType();
                if (elemType == SegmentList.TYPE_DIRECTORY || elemType == SegmentList.TYPE_SUBDIRECTORY)
                {
                    buffer.append('/');
                }
            }
        }
        return buffer.toString();
    }

    // segment types

    public final static int TYPE_INVALID = Integer.MIN_VALUE;
    public final static int TYPE_NONE = 0;
    public final static int TYPE_DIRECTORY = 1;
    public final static int TYPE_SUBDIRECTORY = 2;
    public final static int TYPE_FILE = 3;
    public final static int TYPE_LINK = 4;
    public final static int TYPE_SPECIAL = 5;
    public final static int TYPE_ROOT = 6;
    /**
     * TYPE_NAME has the same value as TYPE_DIRECTORY, so a segment of this type also gets a '/'
     * put before it.
     */
    public final static int TYPE_NAME = 1;
}
