package unnamed;

/**
 * The owner of the {@link PresetActionListener}s: the main window, which registers one on the help
 * menu's entry that tells the program's name and version.
 */
public interface PresetHolder {
}
