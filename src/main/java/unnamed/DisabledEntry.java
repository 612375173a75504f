package unnamed;

public class DisabledEntry extends FormatInfo {
    public boolean isValid() {
        return false;
    }

    public DisabledEntry(int elementType, String defaultValue) {
        super(elementType, defaultValue);
    }
}
