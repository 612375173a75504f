/*
 * Maps decimal values onto the JSlider's int positions by dividing by the scale and rounding, and
 * maps positions back by multiplying by the scale.
 */
package unnamed;

import javax.swing.JSlider;

/**
 * A slider over decimal values: its int positions are the values divided by
 * the scale.
 */
public class ScaledSlider extends JSlider {

	private double scale;

	public ScaledSlider(double minimum, double maximum, double value, double scale) {
		super();
		this.scale = scale;
		// The range is set first, so the value is not clamped to the default 0 to 100 range.
		setScaledMinimum(minimum);
		setScaledMaximum(maximum);
		setScaledValue(value);
	}

	public double getScale() {
		return scale;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}

	public Double getScaledValue() {
		return Double.valueOf(getValue() * scale);
	}

	public void setScaledValue(double value) {
		// At scale 0.1, 2.34 becomes position 23, which reads back as 2.3.
		setValue((int) Math.round(value / scale));
	}

	public void setScaledMaximum(double maximum) {
		setMaximum((int) Math.round(Math.min(maximum / scale, Integer.MAX_VALUE)));
	}

	public void setScaledMinimum(double minimum) {
		setMinimum((int) Math.round(Math.max(minimum / scale, Integer.MIN_VALUE)));
	}
}
