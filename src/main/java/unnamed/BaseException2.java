package unnamed;

/**
 * Base of the checked exceptions of reading and converting data.
 */
public class BaseException2 extends Exception {

    public BaseException2() {
        super();
    }

    public BaseException2(String msg) {
        super(msg);
    }

    public BaseException2(String msg, Throwable cause) {
        super(msg, cause);
    }

    public BaseException2(Throwable cause) {
        super(cause);
    }

    public static String text(Object text) {
        // Throws NullPointerException on a null text.
        return text.toString();
    }
}
