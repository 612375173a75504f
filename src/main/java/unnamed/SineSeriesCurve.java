/*
 * A wave formed from odd sine harmonics whose angle is driven by an inner oscillator, and which
 * forwards reset, prepare and update to that oscillator.
 */
package unnamed;

public class SineSeriesCurve extends AbstractOscillator {

    public AbstractOscillator innerSignal;
    /**
     * The highest harmonic included. Only odd indices up to this value are summed.
     */
    public int harmonicCount = 3;

    @Override
    public float evaluate() {
        this.value = 0F;

        // With harmonicCount 3 the sum is sin(a) + sin(3a)/3, the odd-harmonic partial sum of a
        // square wave's Fourier series.
        for (int i = 1; i <= harmonicCount; i += 2) {
            this.value += (1D / i) * ((float) Math.sin(i * this.angle));
        }

        this.value *= this.amplitude;
        this.value += this.offset;
        // Sets the angle for the next call only, so the returned value uses the angle from the
        // previous evaluation.
        this.setAngle(this.baseAngle + this.innerSignal.evaluate());
        return this.value;
    }

    /**
     * Uses a ConstantOscillator(0) as the inner signal, so the angle is reset to baseAngle after
     * each evaluation.
     */
    public SineSeriesCurve(float amplitude, float offset, float cosAngle, float sinAngle) {
        this(amplitude, offset, cosAngle, sinAngle, new ConstantOscillator(0.0F));
    }

    public SineSeriesCurve(float amplitude, float offset, AbstractOscillator innerSignal) {
        super(amplitude, offset);
        this.innerSignal = innerSignal;
    }

    @Override
    public void reset() {
        super.reset();
        this.innerSignal.reset();
    }

    @Override
    public void prepare() {
        super.prepare();
        this.innerSignal.prepare();
    }

    @Override
    public void update() {
        super.update();
        this.innerSignal.update();
    }

    public SineSeriesCurve(float amplitude, float offset, float cosAngle, float sinAngle, AbstractOscillator innerSignal) {
        super(amplitude, offset, cosAngle, sinAngle);
        this.innerSignal = innerSignal;
    }
}
