/*
 * Interface exposing a shape's start, end, center, pivot and bounds.
 */
package unnamed;

public interface Shape {
    
	public RealMatrix getStart();
	
	public RealMatrix getEnd();
	
	public RealMatrix getCenter();
	
	public MatrixSolver2 getBounds();
	
	public RealMatrix getPivot();
}
