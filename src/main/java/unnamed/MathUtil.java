package unnamed;

/**
 * Math functions of the numeric code.
 */
public final class MathUtil {

    private MathUtil() {
    }

    public static double abs(double x) {
        return Math.abs(x);
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    public static double max(double a, double b) {
        return Math.max(a, b);
    }

    public static double floor(double x) {
        return Math.floor(x);
    }

    public static double ceil(double x) {
        return Math.ceil(x);
    }
}
