/*
 * Declares two operations that take a column, a row, a layer, a QuadEdge and a target BaseRaster
 * and return a BaseRaster.
 */
package unnamed;

public interface LinearSolverSource extends Transformable {

	public abstract BaseRaster applyTo(int col, int row, int layer, QuadEdge edge, BaseRaster target);

	public abstract BaseRaster apply(int col, int row, int layer, QuadEdge edge, BaseRaster target);

}
