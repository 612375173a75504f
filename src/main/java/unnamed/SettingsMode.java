package unnamed;

/**
 * The mode of an {@link ImageSettings} translation.
 */
public enum SettingsMode {
    /**
     * The only mode; translate never reads it.
     */
    DEFAULT
}
