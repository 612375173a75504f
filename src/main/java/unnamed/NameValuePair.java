package unnamed;

/**
 * An entry of a {@link NamedValueMap}: the id, type and value of a {@link DataEntry} under a name.
 */
public class NameValuePair extends DataEntry {

    private String name;

    public NameValuePair(DataEntry entry) {
        // The name stays null, so getName returns null for such an entry.
        this(entry, null);
    }

    public NameValuePair(DataEntry entry, String name) {
        this.id = entry.id;
        this.type = entry.type;
        this.value = entry.value;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
