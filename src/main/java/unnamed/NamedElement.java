/*
 * Base element with a required, fixed name: the constructor rejects null, and writeName hands the
 * name to a Consumer.
 */
package unnamed;

import com.twelvemonkeys.io.StringArrayReader;

public abstract class NamedElement<T> extends PredicateBase<T> {

	private final String name;

	public NamedElement(final String n) {
		if (n == null) {
			throw new IllegalArgumentException(
					StringArrayReader.F(""));
		}
		name = n;
	}

	public final void writeName(final Consumer data) {
		data.write(name);
	}

}
