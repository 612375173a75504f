/*
 * Oscillator that forwards reset, update and step to a child oscillator. In computeValue it
 * produces a square wave and then retunes its own frequency by adding the child's output to
 * baseFrequency.
 */
package unnamed;

public class ChainedElement extends AbstractOscillator {
    public AbstractOscillator child;

    public ChainedElement(float damping, float targetSignal, AbstractOscillator inner) {
        super(damping, targetSignal);
        child = inner;
    }

    @Override
    public void resetChain() {
        super.resetChain();
        child.resetChain();
    }

    @Override
    public void updateChain() {
        super.updateChain();
        child.updateChain();
    }

    @Override
    public void stepChain() {
        super.stepChain();
        child.stepChain();
    }

    @Override
    public float computeValue() {
        // square wave: positive in the first half of the cycle, negative in the second
        value = (phase / 6.2831855F < 0.5 ? 1 : -1) * amplitude + offset;
        // The child is evaluated after this value is computed, so the new frequency affects only
        // later values.
        setFrequency(baseFrequency + child.computeValue());
        return value;
    }

    public ChainedElement(float targetSignal, float response, float restFrequency, float timeConstant) {
        // The child defaults to a FloatProperty built with 0.0F.
        this(targetSignal, response, restFrequency, timeConstant, new FloatProperty(0.0F));
    }

    public ChainedElement(float targetSignal, float damping, float restFrequency, float timeConstant, AbstractOscillator inner) {
        super(targetSignal, damping, restFrequency, timeConstant);

        this.child = inner;
    }

}
