package unnamed;

/**
 * One entry of a property set: its id, its type code and its value.
 */
public class DataEntry {

    protected long id;

    protected long type;

    /**
     * Any value, null included; nothing checks it against the type code.
     */
    protected Object value;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setType(long type) {
        this.type = type;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
