/*
 * Adds title, path and description accessors to ConfigItem, each as a get and set pair.
 */
package unnamed;

public interface Configurable
    extends ConfigItem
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
