package unnamed;

/**
 * A {@link KeyValue} with two further string values.
 */
public class NamedPair extends KeyValue {
	public final String key;

	public final String value;

	public NamedPair(final String key, final String pattern, final String key2, final String value) {
		super(key, pattern);
		this.key = key2;
		this.value = value;
	}
}
