/*
 * A packet header whose constructor also reads an integer sample rate from the payload bytes. It
 * can report the matching period.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class SampleRateInfo extends PacketHeader
{
    public final int sampleRate;
    
    public SampleRateInfo(final int n, final int n2, final int n3, final byte[] data) throws LookupException, IOException {
        super(n, n2, n3, data);
        final ByteArrayInputStream input = new ByteArrayInputStream(data);
        this.sampleRate = readIntField(StringsAlt.decrypt((Object)""), input, DescriptorFactory.decrypt(""));
    }
    
    public double getPeriod() {
        // Equal to 100000 / sampleRate, so a rate of 50000 gives 2.0. A rate of 0 gives Infinity,
        // because the division is done in doubles.
        return 1.0 / (this.sampleRate / 100000.0);
    }
}
