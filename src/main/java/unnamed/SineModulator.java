/*
 * Oscillator whose speed is driven by a second oscillator. Each update reads the sine value, then
 * sets the speed to baseSpeed plus the modulator's own update. start, stop and reset are also
 * passed on to the modulator.
 */
package unnamed;

public class SineModulator extends AbstractOscillator {
    public AbstractOscillator modulator;

    public SineModulator(float min, float max, float d, float c) {
        this(min, max, d, c, new FloatProperty(0.0F));
    }
    
    public SineModulator(float min, float max, AbstractOscillator modulator) {
        super(min, max);
        this.modulator = modulator;
    }

    public SineModulator(float min, float max, float d, float c, AbstractOscillator modulator) {
        super(min, max, d, c);
        this.modulator = modulator;
    }
    
    @Override
    public float update() {
        // Computed before setSpeed, so this call's value is not affected by the new speed; phase
        // π/2, amplitude 2 and center 5 give 7.
        value = (float)(Math.sin(phase)*amplitude)+center;
        setSpeed(baseSpeed+modulator.update());
        return value;
    }
    
    @Override
    public void reset() {
        super.reset();
        modulator.reset();
    }
    
    @Override
    public void start() {
        super.start();
        modulator.start();
    }
    
    @Override
    public void stop() {
        super.stop();
        modulator.stop();
    }
}
