/*
 * Deprecated contract for a curve that exposes sampled values, knots, control points, derivative
 * data, length and curvature. Because it is Externalizable, implementations must write and read
 * their own state.
 */
package unnamed;

import java.io.Externalizable;

@Deprecated
public interface Curve extends Externalizable
{
    double[] getValues () throws RenderException;

    boolean isClosed ();

    double[] getKnots () throws RenderException;

    double getLength ();

    double[][] getJacobian () throws RenderException;

    double[][] getHessian () throws RenderException;

    Curve copy () throws RenderException;

    double[][] getControlPoints () throws RenderException;
    
    void setWeight (double weight);

    double[][] getDerivatives () throws RenderException;

    double getArcLength ();
    
    double getCurvature ();
}
