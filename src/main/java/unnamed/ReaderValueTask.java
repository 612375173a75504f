package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Feeds the values of a reader, one number a line, into a {@link BinnedDistribution}: {@link #write()} sums them
 * up as the distribution's counts, {@link #read()} adds each to its bin.
 */
public class ReaderValueTask extends ReadWriteChannel {

    private final BufferedReader reader;

    public ReaderValueTask(BinnedDistribution owner, BufferedReader reader) {
        super(owner, null);
        this.reader = reader;
    }

    @Override
    public void read() throws IOException {
        String line;
        // Reads to the end of the reader, so whichever of read and write runs first uses up the
        // lines.
        while ((line = reader.readLine()) != null) {
            // Each line must be a number; a blank or non-numeric line throws NumberFormatException
            // and ends the loop.
            double value = Double.parseDouble(line);
            SampleStatistics bin = (SampleStatistics) BinnedDistribution.bucketsOf(source)
                    .get(BinnedDistribution.binIndexOf(source, value));
            bin.add(value);
        }
    }

    @Override
    public void write() throws IOException {
        // A new statistics object becomes the counts, so earlier counts are replaced, not added
        // to.
        SampleStatistics counts = BinnedDistribution.setCounts(source, new SampleStatistics());
        String line;
        while ((line = reader.readLine()) != null) {
            counts.add(Double.parseDouble(line));
        }
    }
}
