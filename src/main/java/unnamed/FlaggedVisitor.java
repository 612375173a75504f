/*
 * MetadataCollector that still adds each entity through the parent yet always returns false from
 * addEntry, and reports the constructor flag as shouldReadThumbnails.
 */
package unnamed;

public class FlaggedVisitor extends MetadataCollector {
    private final boolean flag;

    public boolean addEntry(Container2 entity) {
        super.addEntry(entity);
        return false;
    }

    public FlaggedVisitor(boolean flag) {
        this.flag = flag;
    }

    public boolean shouldReadThumbnails() {
        return flag;
    }
}
