/*
 * Adapts a RandomSource to java.util.Random so it can be passed wherever a Random is expected,
 * forwarding each overridden generator method to the delegate. The seeding methods skip the call
 * when delegate is null. wrap is a factory that returns the adapter typed as Random.
 */
package unnamed;

import java.util.Random;

public class DelegatingRandom extends Random implements RandomSource
{
    private static final long serialVersionUID = 2306581345647615033L;
    /**
     * Final, so the same source backs the object for its whole lifetime.
     */
    private final RandomSource delegate;
    
    @Override
    public int nextInt(int range)
    {
        return delegate.nextInt(range);
    }
    
    @Override
    public void nextBytes(byte[] buf)
    {
        delegate.nextBytes(buf);
    }
    
    @Override
    public long nextLong()
    {
        return delegate.nextLong();
    }
    
    public DelegatingRandom(RandomSource delegate)
    {
        this.delegate = delegate;
    }
    
    /**
     * Uses the same null guard as setSeed, so seeding an instance without a delegate does nothing.
     */
    public void setSeedInt(int i)
    {
        if(delegate != null)
            delegate.setSeedInt(i);
    }
    
    @Override
    public double nextDouble()
    {
        return delegate.nextDouble();
    }
    
    @Override
    public void setSeed(long seed)
    {
        // Random's constructor calls setSeed before the delegate is assigned
        if(delegate != null)
            delegate.setSeed(seed);
    }
    
    public static Random wrap(RandomSource s)
    {
        return new DelegatingRandom(s);
    }
    
    private DelegatingRandom()
    {
        delegate = null;
    }
    
    @Override
    public float nextFloat()
    {
        return delegate.nextFloat();
    }
    
    @Override
    public double nextGaussian()
    {
        return delegate.nextGaussian();
    }
    
    @Override
    public boolean nextBoolean()
    {
        return delegate.nextBoolean();
    }
    
    @Override
    public int nextInt()
    {
        return delegate.nextInt();
    }
    
    public void setSeedArray(int[] in)
    {
        // Same guard again, for array seeds.
        if(delegate != null)
            delegate.setSeedArray(in);
    }
}
