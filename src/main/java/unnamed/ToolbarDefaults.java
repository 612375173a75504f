/*
 * Directory whose tag descriptor is the shared static DEFAULT_SETTINGS, looked up by name once
 * when the class loads.
 */
package unnamed;

public class ToolbarDefaults extends Directory3 {

    private static final long serialVersionUID = 5050973459348573495L;

    public static final TagDescriptor DEFAULT_SETTINGS = TagDescriptor.forName(
            TextEntry.decode(""));

    public ToolbarDefaults() {
        super(DEFAULT_SETTINGS);
    }

}
