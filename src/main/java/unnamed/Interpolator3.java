package unnamed;

public interface Interpolator3 {
    Signal interpolate(double[] locs, double[] pts) throws BaseException;
}
