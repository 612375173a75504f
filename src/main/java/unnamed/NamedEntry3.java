package unnamed;

/**
 * A named entry with a timestamp.
 */
public class NamedEntry3 {

	private final RollingAverage cache = new RollingAverage(50);

	private long timestamp = 0;

	private String name;

	/**
	 * Gets the name.
	 * 
	 * @return name of string
	 */
	public String getName() {
		return this.name;
	}

	public String toString() {
		return name;
	}

	
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * Method return a new NamedEntry3.
	 * @param name  object for the name
	 * @param timestamp object for the timestamp
	 * @return NamedEntry3
	 */
	public NamedEntry3 create(String name, long timestamp) {
		return new NamedEntry3(name, timestamp);
	}

	/**
	 * Sets the name.
	 * 
	 * @param name
	 *            the new name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets the cache.
	 * 
	 * @return the cache
	 */
	public RollingAverage getCache() {
		return cache;
	}

	/**
	 * Primary constructor that sets name and timestamp.
	 * 
	 * @param name
	 *            for this entry
	 * @param timestamp
	 *            for this thing
	 */
	public NamedEntry3(String name, long timestamp) {
		this.timestamp = timestamp;
		this.name = name;
	}

}
