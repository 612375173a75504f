/*
 * Per-pixel contract: evaluate a value at (i, j), apply over a region.
 */
package unnamed;

public interface Evaluator {

	double evaluate(int i, int j, double value) throws FormattedArgumentException2;

	void apply(int i, int j, int width, int height, int rgbcol, int alphacol);
	
	double getValue();
}
