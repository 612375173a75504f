package solvazo;

/**
 * How the curve view is shown: its scale ratio, tilt and pan.
 */
public class ViewSettings {

	/**
	 * The defaults show the curve view unscaled, untilted and unpanned.
	 */
	public double ratio = 1.0;

	public int tilt = 0;

	public int pan = 0;
}
