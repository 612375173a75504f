package unnamed;

import java.awt.RenderingHints;

/**
 * Interpolation used by {@link ImageOps#resample} when an image is drawn at a new size.
 */
public enum Interpolation {
    BILINEAR(RenderingHints.VALUE_INTERPOLATION_BILINEAR);

    /**
     * The RenderingHints interpolation value that this choice stands for.
     */
    final Object hint;

    Interpolation(Object hint) {
        this.hint = hint;
    }
}
