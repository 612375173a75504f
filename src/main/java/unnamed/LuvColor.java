package unnamed;

public class LuvColor {
    public static String decode(Object text) {
        return text.toString();
    }
}
