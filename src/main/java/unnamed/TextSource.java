package unnamed;

public interface TextSource {
    Dimensions getSettings();
    String getKey();
    String getLabel();
    String getText();
}
