/*
 * Metadata tree variant that treats directories of kind PRIMARY as holding an image and those of
 * kind NONE as primary.
 */
package unnamed;

public class DirectionalFilter extends ImageMetadataTree {

    @Override
    public boolean hasImage(MetadataDirectory d) {
        return d.getKind() == Kind.PRIMARY;
    }

    @Override
    public boolean isPrimary(MetadataDirectory d) {
        return d.getKind() == Kind.NONE;
    }

    public DirectionalFilter(Source file, ImageStream io, FormatReader manager) {
        super(file, io, manager);
    }
}
