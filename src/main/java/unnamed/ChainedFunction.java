/*
 * Computes an oscillator value from a scaled wave of the phase, then advances by time plus an
 * inner oscillator's output, and forwards reset, init and finish to that inner oscillator after
 * its own.
 */
package unnamed;

public class ChainedFunction extends AbstractOscillator {

	public AbstractOscillator inner;

	public ChainedFunction(float amplitude, float phase, float offset,
			float time, AbstractOscillator inner) {
		super(amplitude, phase, offset, time);
		this.inner = inner;
	}

	public ChainedFunction(float amplitude, float phase) {
		this(amplitude, phase, 1, 0);
	}

	@Override
	public void reset() {
		super.reset();
		inner.reset();
	}

	public ChainedFunction(float amplitude, float phase, float offset,
			float time) {
		this(amplitude, phase, offset, time, new FloatProperty(0));
	}

	/**
	 * A wave result of 0 gives offset minus amplitude; the value is set before advance runs, so
	 * the returned value belongs to the position before the step.
	 */
	@Override
	public float evaluate() {
		// 0.31830987F is 1 / PI
		value = 2.0F * amplitude * (
				RandomUtil.wave(3.1415927F - phase) * 0.31830987F - 0.5F
		)
				+ offset;
		advance(time + inner.evaluate());
		return value;
	}

	@Override
	public void init() {
		super.init();
		inner.init();
	}

	@Override
	public void finish() {
		super.finish();
		inner.finish();
	}
}
