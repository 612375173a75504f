package unnamed;

/**
 * The maker-note directory of an embedded-image metadata tree ({@link EmbeddedImageEntry#getPage()}): the
 * child of the EXIF directory.
 */
public interface Page extends Source {
}
