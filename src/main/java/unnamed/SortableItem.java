package unnamed;

public class SortableItem {
    public static String decodeString(Object text) {
        return text.toString();
    }
}
