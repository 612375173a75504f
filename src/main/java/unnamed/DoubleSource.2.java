package unnamed;

public interface DoubleSource extends ValueSource {

    @Deprecated
    void setValue(double value);

    double valueAt( int particle ) throws ValueException;

    double getValue();

}
