/*
 * Read-through wrapper: get asks the delegate and copies each non-null result into its own cache,
 * while put is refused and a null delegate is rejected when the object is built.
 */
package unnamed;

import com.twelvemonkeys.image.GrayFilter;

public class CachingMap extends AbstractStore {

	private AbstractStore cache;

	private final AbstractStore delegate;

	@Override
	public AbstractReference get(String key) {
		AbstractReference v = delegate.get(key);
		if (v != null) {
			// The cache is created on the first hit, so getCache returns null until then.
			if (cache == null) {
				cache = new ObjectMap();
			}
			cache.put(key, v);
		}
		return v;
	}

	@Override
	public AbstractReference put(String key, AbstractReference value) {
		throw new UnsupportedOperationException(ErrorText.decode(""));
	}

	public AbstractStore getCache() {
		return cache;
	}

	public CachingMap(final AbstractStore delegate) {
		if (delegate == null) {
			throw new NullPointerException(GrayFilter.F(""));
		}
		this.delegate = delegate;
	}
}
