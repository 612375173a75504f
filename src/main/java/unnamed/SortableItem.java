package unnamed;

public class SortableItem {
    public static String decodeString(Object text) {
        return text.toString();
    }

    public static String decode(Object text) {
        return text.toString();
    }
}
