package unnamed;

public class StringsAlt {
    public static String unscramble(Object text) {
        return text.toString();
    }
}
