/*
 * Numeric series contract: indexed reads and writes, whole-array access, reset and scaling.
 */
package unnamed;

public interface DataSeries
{
    void setValue(double v);

    void reset();

    double getValue(int idx);

    double[] getValues();

    int size();

    double scale(double s);

    void setValueAt(int idx, double v);
}
