package unnamed;

/**
 * A wavelet filter of the JPEG 2000 transform ({@link Cdf97Lifting}): the shift of its phase,
 * the lengths of its low-pass and high-pass analysis filters, whether it is symmetric, and
 * which block ranges it can transform.
 */
public abstract class Wavelet {

    public abstract int getShift();

    public abstract int getLowAnalysisLength();

    public abstract int getHighAnalysisLength();

    public abstract boolean isSymmetric();

    /**
     * Each filter decides for itself which start, end and offset it accepts.
     */
    public abstract boolean isValidRange(int start, int end, int offset);
}
