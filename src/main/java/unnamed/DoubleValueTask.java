/*
 * Read-write task that feeds one fixed array of samples into a binned distribution owned
 * elsewhere. read adds each sample to the bucket statistics chosen by the owner's bin index for
 * that value. write replaces the owner's overall counts with a fresh statistics object and adds
 * every sample again.
 */
package unnamed;

import java.io.IOException;

public class DoubleValueTask extends ReadWriteChannel {
    private double[] values;
    public final BinnedDistribution owner;
    
    @Override
    public void read() throws IOException {
        for (int i = 0; i < this.values.length; i++) {
            // Buckets are never reset here, so calling read twice adds each sample to its bucket
            // twice.
            SampleStatistics bucket = (SampleStatistics) BinnedDistribution.bucketsOf(this.owner)
                    .get(BinnedDistribution.binIndexOf(this.owner, this.values[i]));
            bucket.add(this.values[i]);
        }
    }
    
    @Override
    public void write() throws IOException {
        // The fresh object makes repeated writes idempotent: counts reflect only this array, not
        // earlier calls.
        BinnedDistribution.setCounts(this.owner, new SampleStatistics());
        for (int i = 0; i < this.values.length; i++) {
            BinnedDistribution.countsOf(this.owner).add(this.values[i]);
        }
    }
    
    public DoubleValueTask(BinnedDistribution owner, double[] values) {
        super(owner, null);
        this.owner = owner;
        this.values = values;
    }
}
