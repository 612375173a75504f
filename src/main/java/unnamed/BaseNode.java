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

    /**
     * Copies the target value to the source (as {@link #readLeft}); a binding that is not a
     * {@link StateMachineNode}, whose state is its mode, gives the result of the copy as its state.
     *
     * @return null on success, else the failure
     */
    public final Result getState() {
        return readLeft();
    }
}
