/*
 * Sets the context's X, Z and Y from slots 0, 1 and 2 of the metadata's third block table,
 * converted to double; slot 1 feeds Z and slot 2 feeds Y.
 */
package unnamed;

public class SampleLayer extends ImageProcessor
{
    private static final ImageLog logger = getLogger(SampleLayer.class);
    
    public SampleLayer()
    {
        super(Defaults.DEFAULT_OPTIONS);
    }
    
    public void applyTo(MetadataContext c)
    {
        logger.logFine(KeyText.decode(""));
        ImageMetadataReader2 tmp = (ImageMetadataReader2)c.getMetadata();
        QuadTable table = tmp.getMetadata().getBlockThree();
        c.setX(table.getSlot0().doubleValue());
        c.setZ(table.getSlot1().doubleValue());
        c.setY(table.getSlot2().doubleValue());
    }
}
