package unnamed;

/**
 * A wavelet filter pair that splits a signal into a low and a high subband (analysis) and joins them again
 * (synthesis), described by its taps, their lengths and supports.
 */
public abstract class SubbandFilter {

    /** @return the length of the high-pass analysis filter, on the negative side */
    public abstract int getHighAnalysisLength();

    /** @return the length of the high-pass synthesis filter, on the negative side */
    public abstract int getHighSynthesisLength();

    /** @return the length of the low-pass analysis filter, on the negative side */
    public abstract int getLowAnalysisLength();

    /** @return the length of the low-pass synthesis filter, on the negative side */
    public abstract int getLowSynthesisLength();

    /** @return the support of the high-pass filter */
    public abstract int getHighSupport();

    /** @return the support of the low-pass filter */
    public abstract int getLowSupport();

    /** @return the support of the synthesis filters */
    public abstract int getSynthesisSupport();

    /** @return the taps of the high-pass filter */
    public abstract float[] getHighTaps();

    /** @return the taps of the low-pass filter */
    public abstract float[] getLowTaps();

    /** @return the delay of the filter in samples */
    public abstract int getDelay();

    /** @return the overlap of neighbouring blocks in samples */
    public abstract int getOverlap();

    /** @return whether the filter is symmetric */
    public abstract boolean isSymmetric();
}
