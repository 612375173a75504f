package unnamed;

/**
 * The arithmetic mean of the values added, as {@link MeanTracker} (the code takes its value as the mean of the
 * values: {@code Variance} takes the mean of a range of values from its evaluation); NaN without values.
 */
public class CountTracker extends MeanTracker {

    private static final long serialVersionUID = 1L;
}
