package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 * <p>
 * It is also the base of the oscillators: a wave of an amplitude about an offset, whose phase (in radians,
 * 0 to 2 pi) moves on by the frequency at each value it gives. A modulated oscillator moves its phase by its
 * frequency plus the value of another oscillator instead.
 * <p>
 * The oscillators name the same state and steps in several ways, and the base gives each under every name:
 * the phase is {@link #phase} or {@link #angle}, the offset {@link #offset} or {@link #center}, the frequency
 * {@link #baseFrequency}, {@link #baseSpeed}, {@link #time} or {@link #speed}. The phase moves on by a step
 * with {@link #advance}, {@link #setFrequency} or {@link #setSpeed}. The next value is {@link #computeValue},
 * {@link #evaluate}, {@link #update} or {@link #next}: each reaches the next, so an oscillator that gives one
 * gives them all. The phase goes back to where it started with {@link #reset} or {@link #resetChain}; it is
 * kept with {@link #init}, {@link #start} or {@link #updateChain}, and the kept phase comes back with
 * {@link #finish}, {@link #stop} or {@link #stepChain}.
 */
public class AbstractOscillator {

    /**
     * 2 pi as a float, the length of one turn the phase wraps within.
     */
    private static final float TWO_PI = 6.2831855F;

    /** The last value given. */
    public float value;

    public float amplitude;

    public float phase;
    public float angle;

    public float offset;
    public float center;

    public float baseFrequency;
    public float baseSpeed;
    public float time;
    public float speed;

    private float startPhase;
    private float keptPhase;

    public AbstractOscillator() {
        this(0, 0);
    }

    /**
     * An oscillator of amplitude 1 about 0.
     */
    public AbstractOscillator(float phase, float frequency) {
        this(phase, frequency, 1, 0);
    }

    public AbstractOscillator(float phase, float frequency, float amplitude, float offset) {
        setPhase(phase);
        // Both the start and the kept phase take the wrapped phase, not the argument.
        startPhase = this.phase;
        keptPhase = this.phase;
        // The four names are equal only after construction; a later write to one public field
        // leaves the others unchanged.
        this.baseFrequency = frequency;
        this.baseSpeed = frequency;
        this.time = frequency;
        this.speed = frequency;
        this.amplitude = amplitude;
        this.offset = offset;
        this.center = offset;
    }

    /**
     * F, decode and message all return toString, so a null text throws NullPointerException.
     */
    public static String F(Object text) {
        return text.toString();
    }

    public static String decode(Object text) {
        return text.toString();
    }

    public static String message(Object text) {
        return text.toString();
    }

    private void setPhase(float newPhase) {
        // phase and angle are always set together here, so both names hold the same wrapped value.
        phase = RandomUtil.wrap(newPhase, TWO_PI);
        angle = phase;
    }

    // ---- the next value

    public float computeValue() {
        // The four calls form a ring, so a subclass must override at least one; otherwise a call
        // never returns.
        return evaluate();
    }

    public float evaluate() {
        return update();
    }

    public float update() {
        return next();
    }

    public float next() {
        return computeValue();
    }

    // ---- moving the phase on

    /** Moves the phase on by {@code step} radians. */
    public void advance(float step) {
        // Steps from phase, not angle, so a direct write to angle is lost. A negative step or one
        // over 2 pi is folded back by the wrap.
        setPhase(phase + step);
    }

    public void setFrequency(float step) {
        advance(step);
    }

    public void setSpeed(float step) {
        advance(step);
    }

    // ---- back to the start

    public void reset() {
        // Goes back to the phase given at construction; the amplitude, the offset and the last
        // value stay as they are.
        setPhase(startPhase);
    }

    public void resetChain() {
        setPhase(startPhase);
    }

    // ---- keeping the phase

    public void init() {
        keptPhase = phase;
    }

    public void start() {
        keptPhase = phase;
    }

    public void updateChain() {
        keptPhase = phase;
    }

    // ---- back to the kept phase

    public void finish() {
        setPhase(keptPhase);
    }

    public void stop() {
        setPhase(keptPhase);
    }

    public void stepChain() {
        setPhase(keptPhase);
    }
}
