package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Externalizable state whose vectors and matrices are filled from the
 * values of the underlying model.
 *
 */
public class EstimatorState implements Curve
{
    private HistogramInterval model;

    private double[] state;
    private double[][] covariance;
    private double[][] extendedJacobian;
    private double[] gradient;
    private double[][] sensitivity;
    private double[][] extendedHessian;

    /**
     * Copies from a vector to another of the same size.
     * @param from the source vector.
     * @param to the destination vector
     */
    private static void copyVector(double[] from, double[] to)
    {
        System.arraycopy(from, 0, to, 0, from.length);
    }

    /**
     * Reads a vector from a stream.
     * @param in the source stream.
     * @param vector the vector to be filled
     * @throws IOException on I/O errors
     */
    private static void readVector(ObjectInput in, double[] vector) throws IOException
    {
        // read the vector contents
        for (int i = 0; i < vector.length; i++)
        {
            vector[i] = in.readDouble();
        }
    }

    /**
     * Reads a matrix from a stream.
     * @param in the source stream.
     * @param matrix the matrix to be filled
     * @throws IOException on I/O errors
     */
    private static void readMatrix(ObjectInput in, double[][] matrix) throws IOException
    {
        // read the matrix contents
        for (int i = 0; i < matrix.length; i++)
        {
            readVector(in, matrix[i]);
        }
    }

    /**
     * Copies from a matrix to another of the same size.
     * @param from the source matrix
     * @param to the destination matrix
     */
    private static void copyMatrix(double[][] from, double[][] to)
    {
        for (int i = 0; i < from.length; i++)
        {
            copyVector(from[i], to[i]);
        }
    }

    /**
     * Writes the contents of a vector to a stream. The size of the vector
     * is not written.
     * @param out the destination stream
     * @param vector the vector to be written out
     * @throws IOException on I/O errors
     */
    private static void writeVector(ObjectOutput out, double[] vector) throws IOException
    {
        // write the vector contents
        for (int i = 0; i < vector.length; i++)
        {
            out.writeDouble(vector[i]);
        }
    }

    /**
     * Writes the contents of a matrix to a stream. The size of the matrix
     * is not written.
     * @param out the destination stream
     * @param matrix the matrix to be written out
     * @throws IOException on I/O errors
     */
    private static void writeMatrix(ObjectOutput out, double[][] matrix) throws IOException
    {
        // write the matrix contents
        for (int i = 0; i < matrix.length; i++)
        {
            writeVector(out, matrix[i]);
        }
    }

    public void setWeight(double weight) {
        model.setWeight(weight);
    }

    /**
     * Default constructor.
     */
    public EstimatorState()
    {
    }

    public EstimatorState(HistogramInterval model, int numControlPoints, int dimension)
    {
        this.model = model;
        this.state = new double[numControlPoints];
        this.covariance = new double[numControlPoints][numControlPoints];
        this.extendedJacobian = new double[numControlPoints][dimension];
        this.gradient = new double[numControlPoints];
        this.sensitivity = new double[numControlPoints][numControlPoints];
        this.extendedHessian = new double[numControlPoints][dimension];
    }
    
    public Curve copy() throws RenderException
    {
        int numControlPoints = state.length;
        int dimension = extendedJacobian[0].length;
        EstimatorState copy = new EstimatorState(this.model.copy(),
                numControlPoints, dimension);
        copyVector(state, copy.state);
        copyMatrix(covariance, copy.covariance);
        copyMatrix(extendedJacobian, copy.extendedJacobian);
        copyVector(gradient, copy.gradient);
        copyMatrix(sensitivity, copy.sensitivity);
        copyMatrix(extendedHessian, copy.extendedHessian);
        return copy;
    }

    /* (non-Javadoc)
     * @see unnamed.Curve#getValues()
     */
    public double[] getValues() throws RenderException
    {
        double[] values = model.getValues();
        System.arraycopy(values, 0, state, 0, state.length);
        return state;
    }

    /* (non-Javadoc)
     * @see unnamed.Curve#getDerivatives()
     */
    public double[][] getDerivatives() throws RenderException
    {
        double[] values = model.getValues();
        int k = 0;
        int s = state.length;
        int r = extendedJacobian[0].length;
        int idx = s * (s + 1);
        while (k < s)
        {
            System.arraycopy(values, idx, extendedJacobian[k], 0, r);
            idx += r;
            ++k;
        }
        return extendedJacobian;
    }

    /* (non-Javadoc)
     * @see unnamed.Curve#getKnots()
     */
    public double[] getKnots() throws RenderException
    {        
        double[] values = model.getSecondaryValues();
        System.arraycopy(values, 0, gradient, 0, gradient.length);
        return gradient;
    }
    
    /* (non-Javadoc)
     * @see unnamed.Curve#getHessian()
     */
    public double[][] getHessian() throws RenderException
    {
        double[] values = model.getSecondaryValues();
        int k = 0;
        int s = state.length;
        int idx = s;
        while (k < s)
        {
            System.arraycopy(values, idx, sensitivity[k], 0, s);
            idx += s;
            ++k;
        }
        return sensitivity;
    }

    /* (non-Javadoc)
     * @see unnamed.Curve#getJacobian()
     */
    public double[][] getJacobian() throws RenderException
    {
        double[] values = model.getSecondaryValues();
        int k = 0;
        int s = state.length;
        int r = extendedHessian[0].length;
        int idx = s * (s + 1);
        while (k < s)
        {
            System.arraycopy(values, idx, extendedHessian[k], 0, r);
            idx += r;
            ++k;
        }
        return extendedHessian;
    }

    /* (non-Javadoc)
     * @see unnamed.Curve#getControlPoints()
     */
    public double[][] getControlPoints() throws RenderException
    {
        double[] values = model.getValues();
        int k = 0;
        int s = state.length;
        int idx = s;
        while (k < s)
        {
            System.arraycopy(values, idx, covariance[k], 0, s);
            idx += s;
            ++k;
        }
        return covariance;
    }

    /* (non-Javadoc)
     * @see unnamed.Curve#isClosed()
     */
    public boolean isClosed()
    {
        return model.isClosed();
    }

    /* (non-Javadoc)
     * @see unnamed.Curve#getCurvature()
     */
    public double getCurvature()
    {
        return model.getCurvature();
    }

    /* (non-Javadoc)
     * @see unnamed.Curve#getArcLength()
     */
    public double getArcLength()
    {
        return model.getArcLength();
    }

    /* (non-Javadoc)
     * @see unnamed.Curve#getLength()
     */
    public double getLength()
    {
        return model.getLength();
    }

    /* (non-Javadoc)
     * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
     */
    public void writeExternal(ObjectOutput out) throws IOException
    {
        out.writeObject(model);

        // write out the array dimensions
        out.writeInt(state.length);
        out.writeInt(extendedJacobian[0].length);

        writeVector(out, state);
        writeMatrix(out, covariance);
        writeMatrix(out, extendedJacobian);
        writeVector(out, gradient);
        writeMatrix(out, sensitivity);
        writeMatrix(out, extendedHessian);
    }

    /* (non-Javadoc)
     * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        model = (HistogramInterval) in.readObject();

        // read the matrix dimensions first
        int numControlPoints = in.readInt();
        int dimension = in.readInt();

        state = new double[numControlPoints];
        covariance = new double[numControlPoints][numControlPoints];
        extendedJacobian = new double[numControlPoints][dimension];
        gradient = new double[numControlPoints];
        sensitivity = new double[numControlPoints][numControlPoints];
        extendedHessian = new double[numControlPoints][dimension];

        readVector(in, state);
        readMatrix(in, covariance);
        readMatrix(in, extendedJacobian);
        readVector(in, gradient);
        readMatrix(in, sensitivity);
        readMatrix(in, extendedHessian);
    }   
}
