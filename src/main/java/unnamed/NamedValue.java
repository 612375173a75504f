package unnamed;

public class NamedValue implements Tag2 {
    public final ChildIterator factory;
    public final String name;
    public final String description;
    public final Object value;
    public final TagNode context;

    public NamedValue(ChildIterator factory, String name, String description, Object value, TagNode context) {
        this.factory = factory;
        this.name = name;
        this.description = description;
        this.value = value;
        this.context = context;
    }

    public String getName() {
        return this.name;
    }

    public OptionFlags getDefinition() {
        return this.context.getFlags();
    }

    public String getDescription() {
        return this.description;
    }
    
    public String getUnit() {
        return null;
    }

    public Object getValue() {
        return this.value;
    }
}
