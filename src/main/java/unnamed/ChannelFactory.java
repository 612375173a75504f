package unnamed;

import java.io.BufferedReader;

/**
 * Gives the channel that feeds the values of a source into a {@link BinnedDistribution}: a reader of text lines
 * ({@link ReaderValueTask}) or an array of values ({@link DoubleValueTask}).
 */
public class ChannelFactory {

    private final BinnedDistribution owner;

    public ChannelFactory(BinnedDistribution owner, ChannelAccess access) {
        this.owner = owner;
    }

    public ReadWriteChannel create(Object source) {
        // Only these two source types are taken; anything else, null included, throws.
        if (source instanceof BufferedReader) {
            return new ReaderValueTask(owner, (BufferedReader) source);
        }
        if (source instanceof double[]) {
            return new DoubleValueTask(owner, (double[]) source);
        }
        // A null source is reported with a null class name instead of a NullPointerException.
        throw MessageFormatter.newIllegalArgument(Messages4.UNSUPPORTED_SOURCE,
                source == null ? null : source.getClass().getName());
    }
}
