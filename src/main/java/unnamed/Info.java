/*
 * Tag descriptor whose text is the raw byte count placed between two fixed text pieces.
 */
package unnamed;

import com.drew.metadata.Face;

public class Info extends ByteDescriptor
{
    public Info(int tagType, int length, byte[] bytes)
    {
        super(tagType, length, bytes);
    }

    public String describe(boolean noFormatting)
    {
        return Face.F("") + bytes.length + ItemSet.xorDecode("");
    }
}
