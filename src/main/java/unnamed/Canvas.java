package unnamed;

/**
 * What a processing step of a raw image works on, as {@link ScaledTransformer} takes it: the canvas it comes
 * from and that canvas's content, the task it belongs to ({@link ColorCorrectionCache} reads it as an
 * {@link ImageTask3}), and the coefficients the step sets. Only handed in by the step's caller.
 */
public interface Canvas {

    /** @return the canvas this one comes from */
    Canvas getSource();

    /** @return what the canvas holds */
    Object getContent();

    /** @return the task the canvas belongs to */
    Object getTask();

    /**
     * Only the processing step's caller hands in the canvas these are set on.
     */
    void setA(double value);

    void setB(double value);

    void setD(double value);
}
