/*
 * A random number source: seeding from a long, an int array or an int, plus draws of booleans,
 * bytes, ints, bounded ints, longs, floats, doubles and Gaussians.
 */
package unnamed;

public interface RandomSource {
    void setSeed(long seed);
    void setSeedArray(int[] seedArray);
    void setSeedInt(int seedInt);
    boolean nextBoolean();
    void nextBytes(byte[] buf);
    double nextDouble();
    float nextFloat();
    double nextGaussian();
    int nextInt();
    int nextInt(int n);
    long nextLong();    
}
