package unnamed;

/**
 * The kind of texts an {@link ImageSettings} translation is made for.
 */
public enum SettingsKind {
    /**
     * The only kind; translate never reads it.
     */
    DEFAULT
}
