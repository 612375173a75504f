package unnamed;

import com.drew.metadata.Tag;

import java.io.IOException;
import java.io.InputStream;

/**
 * A <code>BinaryBlock</code> with a textual description of its detail.
 */
public class TagDescriptor2 extends BinaryBlock
{
    public TagDescriptor2(int tagType, byte[] data) 
        throws LookupException, IOException
    { super(tagType, data); }

    public TagDescriptor2(int tagType, int dataLength, InputStream stream) 
        throws LookupException, IOException
    { super(tagType, dataLength, stream); }

    /**
     * Returns a description built around the block's detail.
     */
    public String describe() {
        return new StringBuffer()
            .append(Tag.F(""))
            .append(getDetail())
            .append(TreeNode.decryptString(""))
            .toString();
    }


}
