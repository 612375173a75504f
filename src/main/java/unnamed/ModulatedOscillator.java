package unnamed;

/**
 * A variation of the Oscillator which modulates its frequency.
 *
 */
public class ModulatedOscillator extends Messages3 {

  public Messages3 modulator;

  /* Resets the modulator as well. */
  @Override
  public void reset() {
    super.reset();
    modulator.reset();
  }


  public ModulatedOscillator( float frequency, float amp, Messages3 modulator) {
    super(frequency, amp);
    this.modulator = modulator;
  }


  public ModulatedOscillator(float freq, float amp, float off, float phase) {
    this(freq, amp, off, phase, new FloatProperty(0f));
  }


  /**
   * Creates a new oscillator whose frequency is modulated by another
   * oscillator.
   * @param freq the initial base frequency of the oscillation.
   * @param amp the base amplitude of the resulting oscillation.
   * @param off the base offset of the resulting oscillation.
   * @param phase the initial phase of the oscillation.
   * @param modulator the source whose next value is added to the frequency.
   */
  public ModulatedOscillator(float freq, float amp, float off,
          float phase, Messages3 modulator) {
    super(freq, amp, off, phase);
    this.modulator = modulator;
  }


  /**
   * Computes the value from the current phase, then adds the modulator's
   * next value to the frequency.
   * @return the computed value.
   */
  @Override
  public float nextValue() {
    value = ((phase / ((float)Math.PI*2f) * 2 - 1) * amplitude + offset);
    setFrequency(frequency + modulator.nextValue());
    return value;
  }


  /* Ticks the modulator as well. */
  @Override
  public void tick() {
    super.tick();
    modulator.tick();
  }


  /* Starts the modulator as well. */
  @Override
  public void start() {
    super.start();
    modulator.start();
  }
}
