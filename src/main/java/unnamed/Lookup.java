package unnamed;

/**
 * Lookup over doubles giving an index for a position, values by one or two indices, and slopes.
 */
public interface Lookup extends DoubleTransform {
    int indexOf(double x) throws BaseException;

    double valueAt(int i) throws BaseException;

    double valueAt2(int i, int j) throws BaseException;

    double slope(int i);
}
