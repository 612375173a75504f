package unnamed;

public class ProbabilityRangeException {
    public static String decode(Object text) {
        return text.toString();
    }

    public static String decodeString(Object text) {
        return text.toString();
    }

    public static String decodeText(Object text) {
        return text.toString();
    }
}
