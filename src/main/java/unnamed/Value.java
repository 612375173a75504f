package unnamed;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Serializable base for values that have a string form and can be converted to a requested type.
 * getOrDefault turns a failed conversion into the given default. of builds a ServiceRegistry from
 * its arguments.
 */
public abstract class Value implements Serializable {

	@Nonnull
	public abstract String asString();

	@Nonnull
	public abstract <T> T getValue(@Nonnull Class<T> fieldType) throws ValueException;

	@Nonnull
	public <T> T getOrDefault(@Nonnull Class<T> fieldType, @Nonnull T defaultValue) {
		// A ValueException is swallowed here, so callers cannot tell a failed conversion from a
		// real value equal to the default.
		try {
			return getValue(fieldType);
		} catch (ValueException ignored) {
		}

		return defaultValue;
	}

	@Nonnull
	public static Value of(@Nonnull final Object... args) {
		return new ServiceRegistry(args);
	}
  /**
   * Walks the string from its last character backwards, XOR-ing characters alternately with a and
   * b.
   */
  public static String xorDecode(final Object o) {
        String s = (String)o;
        int l = s.length();
        final char[] arr = new char[l];
        int a = (3 ^ 5) << 4 ^ 5 << 1;
        int b = 2 << 3 ^ 5;
        int c = l - 1;
        while (c >= 0) {
            arr[c] = (char)(s.charAt(c--) ^ a);
            if (c < 0) {
              break;
            }
            arr[c] = (char)(s.charAt(c--) ^ b);
        }

        return new String(arr);
    }
}
