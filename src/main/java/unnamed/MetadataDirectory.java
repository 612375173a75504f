/*
 * Processes a chain of linked tag directories from an ImageStream starting at a given offset, and
 * recursively handles child directories at each directory's child offsets. writeEntries returns
 * the next directory's offset, and a new MetadataDirectory is linked through next for each further
 * offset. The ICC getters turn stored profile bytes into ICC_Profile objects.
 */
package unnamed;

import java.awt.color.ICC_Profile;
import java.io.IOException;

public class MetadataDirectory extends TagDirectory
{

    public int getIntValue()
    {
        return readIntValue();
    }

    public ICC_Profile getIccProfile()
    {
        return toIccProfile(getProfileBytes());
    }

    public ICC_Profile getEmbeddedIccProfile()
    {
        return toIccProfile(getEmbeddedProfileBytes());
    }

    public void writeChildren(ImageStream iStream)
        throws IOException
    {
        int aoffsets[] = getChildOffsets();
        // Each child offset gets its own new directory, attached before it is processed, so
        // children of children go through the same recursion.
        if(aoffsets != null) {
            for(int i = 0; i < aoffsets.length; i++) {
                logger.logFiner(TextDecodeException.unscramble(""), i);
                MetadataDirectory mdir = new MetadataDirectory();
                attachDirectory(mdir);
                mdir.writeDirectory(iStream, aoffsets[i]);
                logger.logFiner(DataBlock.unscramble(""), i);
            }

        }
    }

    private static ICC_Profile toIccProfile(byte[] data)
    {
        ICC_Profile profile = null;
        // Null bytes give a null profile; ICC_Profile.getInstance throws IllegalArgumentException
        // for bytes that are not a valid profile.
        if(data != null)
            profile = ICC_Profile.getInstance(data);
        return profile;
    }

    @Override
    public void writeDirectory(ImageStream stream, long offset)
        throws IOException
    {
        logger.logFine(TextDecodeException.unscramble(""), stream, offset);
        MetadataDirectory mdir = this;
        // follow the chain of linked directories until the offset runs out
        while(offset > 0L) {
            offset = mdir.writeEntries(stream, offset);
            mdir.writeChildren(stream);
            // A successor is created only while another offset remains; e.g. offsets 8, 200, then
            // 0 yield two directories, and a start offset of 0 or less processes nothing.
            if(offset > 0L) {
                mdir.next = new MetadataDirectory();
                mdir = (MetadataDirectory) mdir.next;
            }
        }

        logger.logFine(DataBlock.unscramble(""));
    }

    private static final String CLASS_NAME;
    private static final ImageLog logger;
    public static final String EXIF_NAME = "EXIF";
    public static final String GPS_NAME = "GPS";
    public static final String INTEROPERABILITY_NAME = "INTEROPERABILITY";
    public static final String MAKER_NOTE_NAME = "MakerNote";
    private static final long VERSION_ID = -4451964246159369585L;

    static {
		CLASS_NAME = MetadataDirectory.class.getName();
		logger = ImageLog.getLogger(CLASS_NAME);
	}
}
