/*
 * Supplies Math.acos as the arccos operation of a DoubleFunction3.
 */
package unnamed;

/**
 * Arccos function.
 */
public final class ArcCosineFunction extends DoubleFunction3 {
	@Override
	public double arccos(double z) {
		return Math.acos(z);
	}
}
