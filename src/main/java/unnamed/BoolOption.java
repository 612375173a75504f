/*
 * Metadata collector holding one fixed thumbnail-reading flag; addEntry lets the base collector
 * handle each container, then always returns false.
 */
package unnamed;

public class BoolOption extends MetadataCollector
{
    private final boolean _shouldReadThumbnails;

    public boolean shouldReadThumbnails() { return _shouldReadThumbnails; }

    public BoolOption(boolean shouldReadThumbnails)
    {
        _shouldReadThumbnails = shouldReadThumbnails;
    }

    @Override
    public boolean addEntry(Container2 container)
    {
        super.addEntry(container);
        return false;
    }
}
