package unnamed;

/**
 * A brightness correction of a photo (the deflicker or smoothing result).
 */
public class Adjustment extends DoubleHolder {

    public Adjustment(double value) {
        super(value);
    }

    public static String decodeText(Object text) {
        return text.toString();
    }

    public static String decode(Object text) {
        return text.toString();
    }
}
