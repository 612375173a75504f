package unnamed;

public abstract class BaseNode extends Element2 {
    private int level;

    @Override
    public void onStart() {
    }

    @Override
    public void onReset() {
    }

    public BaseNode(int level, PropertyAccessor source, PropertyAccessor secondSource, String name) {
        super(null, source, null, secondSource, name);
        this.level = level;
        setFlag(true);
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }
}
