/*
 * Oscillator whose next value is amplitude * sin(angle) + offset, after which the angle is
 * advanced by speed.
 */
package unnamed;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SinusoidalValue extends AbstractOscillator {

	public SinusoidalValue(float amplitude, float offset, float angle, float speed) {
		super(amplitude, offset, angle, speed);
	}

	/**
	 * No-argument constructor; JAXB requires one for XML binding.
	 */
	public SinusoidalValue() {
	}

	public SinusoidalValue(float amplitude, float offset) {
		super(amplitude, offset);
	}

	@Override
	public float next() {
		// The value is computed before advance, so the first call uses the starting angle;
		// amplitude 2, offset 1 and angle 0 give 1.
		this.value = (float)(Math.sin(angle) * (double)amplitude) + offset;
		this.advance(speed);
		return this.value;
	}

}
