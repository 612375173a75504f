/*
 * Abstract base that holds a fixed distribution source for subclasses that read and write; the
 * public constructor passes only the source on.
 */
package unnamed;

import java.io.IOException;

public abstract class ReadWriteChannel {
	
	public final BinnedDistribution source;
	
	private ReadWriteChannel(BinnedDistribution source) {
		this.source = source;
	}
	public abstract void read() throws IOException;

	public abstract void write() throws IOException;

	public ReadWriteChannel(BinnedDistribution source, ChannelAccess access) {
		this(source);
	}
	
}
