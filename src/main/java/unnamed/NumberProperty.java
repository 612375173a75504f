package unnamed;

/**
 * A property that holds a number. As an oscillator it stays at its number: each next value is the number.
 */
public abstract class NumberProperty extends AbstractOscillator {

    /** @return the number held */
    public abstract float getFloat();

    @Override
    public float computeValue() {
        // Returns the held number on every call; no state is kept between calls.
        return getFloat();
    }
}
