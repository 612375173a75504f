package unnamed;

/**
 * Holds a float in a field and returns autoboxed value on demand.
 */
public class FloatHolder extends ObjectHolder {
    /**
     * Gets value held by the float.
     * @return floating-point value held.
     */
    public float getFloatValue() {
        final Float f = (Float) value;
        return f;
    }

    /**
     * Assigns at instantiation.
     * @param v value to set.
     */
    public FloatHolder(final float v) {
        super(new Float(v));
    }
}
