package unnamed;

/**
 * A block of image data of a strip layout ({@link ComponentLayout}).
 */
public interface ComponentFilter extends WaveletFilter {
}
