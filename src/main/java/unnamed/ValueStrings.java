package unnamed;

public class ValueStrings {

    private final Engine fitter;
    private final int degree;

    public ValueStrings(
            final int degree,
            final ProcessingStage processingStage) {
        this.fitter = new Engine(processingStage);
        this.degree = degree;
    }

    public void addSample(
            final double x,
            final double y,
            final double weight) {
        fitter.set(weight, x, y);
    }

    public Polynomial solve() throws ValidationException {
        try {
            return new Polynomial(fitter.compute(new EvalContext(new PolynomialHelper(null)),
                    new double[degree + 1]));
        } catch (ValuesException e) {
            throw new RuntimeException(e);
        }

    }

    public void dispose() {
        fitter.clear();
    }

    // Decodes an obfuscated literal string by XOR-ing alternating characters from the end
    public static String unscramble(Object methodParameter) {
        StringBuilder methodResult;

        methodResult = new StringBuilder((String) methodParameter);
        for (int i = methodResult.length() - 1; i >= 0; i -= 2) {
            methodResult.setCharAt(i, (char) (methodResult.charAt(i) ^ ((3 ^ 5) << 3 ^ 5)));
            if (i - 1 >= 0) {
                methodResult.setCharAt(i - 1, (char) (methodResult.charAt(i - 1) ^ (5 << 4 ^ 5)));
            }
        }

        return methodResult.toString();
    }

    /** Decoder of hidden texts; the texts are blank, so it returns them as given. */
    public static String get(Object text) {
        return text.toString();
    }

    /** Decoder of hidden texts; the texts are blank, so it returns them as given. */
    public static String decode(Object text) {
        return text.toString();
    }
}
