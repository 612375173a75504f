package unnamed;

public class UnsupportedMessages {
    public static String unscramble(Object text) {
        return text.toString();
    }
}
