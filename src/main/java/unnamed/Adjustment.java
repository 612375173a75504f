package unnamed;

public class Adjustment {
    public static String decodeText(Object text) {
        return text.toString();
    }
}
