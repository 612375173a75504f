package unnamed;

/**
 * An error value of a table, known by its code.
 */
public final class CodedValue {

    private final int code;

    private CodedValue(int code) {
        this.code = code;
    }

    public static CodedValue of(int code) {
        return new CodedValue(code);
    }

    /** The code, as the 8-byte field that holds it. */
    public long toLong() {
        // The int is widened, so a negative code keeps its sign in the long.
        return code;
    }
}
