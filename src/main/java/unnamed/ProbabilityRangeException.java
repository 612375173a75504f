package unnamed;

public class ProbabilityRangeException {
    public static String decode(Object text) {
        return text.toString();
    }
}
