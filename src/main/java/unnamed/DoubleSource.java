package unnamed;

public interface DoubleSource
{
    double value();
}
