package unnamed;

public class ModeNames {
    public static String unscramble(Object text) {
        return text.toString();
    }
}
