package unnamed;

public class UnsupportedMessages {
    public static String unscramble(Object text) {
        return text.toString();
    }

    public static String decode(Object text) {
        return text.toString();
    }

    public static String message(Object text) {
        return text.toString();
    }
}
