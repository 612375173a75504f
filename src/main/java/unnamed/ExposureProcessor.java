/*
 * Copies two scale factors from image metadata into the context. When the directory has both
 * resolution and aspect entries, the first element of each is used. Otherwise, when the directory
 * has XMP, the first two factors of the XMP directory are used. A missing directory, or a missing
 * XMP directory, leaves the context untouched. Each value is divided by 256.0, so a raw 512
 * becomes 2.0.
 */
package unnamed;

import javax.annotation.Nonnull;

public class ExposureProcessor extends ImageProcessor
{
    private static final String className = ExposureProcessor.class.getName();
    private static final ImageLog logger = ImageLog.getLogger(className);
    
    public ExposureProcessor()
    {
        super(Defaults.DEFAULT_OPTIONS);
    }
    
    public void applyTo(@Nonnull MetadataContext c)
    {
        logger.logFine(ModeController.unscramble(""), c);
        ExifSegmentReader dir = (ExifSegmentReader)c.getMetadata()
            .getDirectory();
        if(dir == null)
            return;
        if(dir.hasResolution() && dir.hasAspect())
        {
            logger.logFinest(ArchiveExtractor.unscrambleString(""));
            c.setX(dir.getResolution()[0] / 256.0);
            c.setY(dir.getAspect()[0] / 256.0);
        }
        else if(dir.hasXmp())
        {
            logger.logFinest(ModeController.unscramble(""));
            DefaultDirectory metaDir = dir.getXmpDirectory();
            if(metaDir != null && metaDir.hasFactors())
            {
                int[] array = metaDir.getFactors();
                c.setX(array[0] / 256.0);
                c.setY(array[1] / 256.0);
            }
        }
    }
}
