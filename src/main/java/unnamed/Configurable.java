package unnamed;

public interface Configurable
    extends ConfigElement
{
    void
    setTitle(String title);

    void
    setPath(String path);

    String
    getDescription();

    void
    setDescription(String description);

    String
    getTitle();

    String
    getPath();
}
