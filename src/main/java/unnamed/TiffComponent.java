package unnamed;

/**
 * A part of a TIFF structure that is written out: {@link TiffNode}.
 */
public interface TiffComponent {
}
