package unnamed;

/**
 * An entry that can be shown as its summary ({@link DirectoryEntry}). The code calls no member through this type.
 */
public interface EntryInfo {
}
