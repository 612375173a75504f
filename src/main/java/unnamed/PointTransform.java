/*
 * Declares a transform that yields a color from two int arguments and three input colors.
 */
package unnamed;

public interface PointTransform extends BaseTransform {

	public ColorValue interpolate(int arg0, int arg1,ColorValue color1,ColorValue color2	,ColorValue color3);

	
	
}
