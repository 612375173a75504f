package unnamed;

/**
 * The key under which {@link EntryCache} keeps a group of entries.
 */
public interface GroupKey {
}
