package unnamed;

public class LiteralsA extends Exception {

    private Throwable cause;

    /**
     * @return The cause of the exception or <code>null</code> if no cause
     *         exists.
     */
    public Throwable getWrappedCause() {
        return cause;
    }

    /**
     * Creates an exception with an explicit detail message.
     *
     * @param message The detail message
     */
    public LiteralsA(final String message) {
        super(message);
    }

    /**
     * Creates an exception with an explicit detail message and cause.
     *
     * @param message The detail message
     * @param cause The cause
     */
    public LiteralsA(final String message, final Throwable cause) {
        super(message);
        this.cause = cause;
    }

    /**
     * Creates an exception with an explicit cause.
     *
     * @param cause The cause
     */
    public LiteralsA(final Throwable cause) {
        this.cause = cause;
    }

    /**
     * Creates an exception without a detail message.
     */
    public LiteralsA() {
    }

    // Decodes an obfuscated literal string by XOR-ing alternating characters from the end
    public static String unscramble(Object methodParameter) {
        StringBuilder methodResult;

        methodResult = new StringBuilder((String) methodParameter);
        for (int i = methodResult.length() - 1; i >= 0; i -= 2) {
            methodResult.setCharAt(i, (char) (methodResult.charAt(i) ^ (5 << 4)));
            if (i - 1 >= 0) {
                methodResult.setCharAt(i - 1, (char) (methodResult.charAt(i - 1) ^ (4 << 4 ^ 1 << 1)));
            }
        }

        return methodResult.toString();
    }
}
