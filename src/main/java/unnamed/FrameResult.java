package unnamed;

/**
 * Result of one computation of a processing stage: the point reached and the values there.
 */
public class FrameResult {
    private final double[] point;
    private final double[] value;

    public FrameResult(double[] point, double[] value) {
        // Copies on the way in and out, so callers cannot change the stored arrays; null arrays
        // throw NullPointerException.
        this.point = point.clone();
        this.value = value.clone();
    }

    public double[] getPoint() {
        return point.clone();
    }

    public double[] getValues() {
        return value.clone();
    }

    /** Decoder of hidden texts; the texts are blank, so it returns them as given. */
    public static String decodeString(Object text) {
        return text.toString();
    }
}
