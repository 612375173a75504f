package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Vector value.
 */
public class ValueVector implements Serializable {
	/** Serializable version identifier */
	private static final long serialVersionUID = 8223009086481006892L;

	private final CountTracker[] elements;

	/**
	 * Constructs a new instance.
	 *
	 * @param d dimension of the vector
	 */
	public ValueVector(final int d) {
		elements = new CountTracker[d];
		for (int i = 0; i < d; i++) {
			elements[i] = new CountTracker();
		}
	}

	/**
	 * obtain vector data
	 * 
	 * @return vector data
	 */
	public double[] getValues() {
		final double[] out = new double[elements.length];
		for (int i = 0; i < out.length; i++) {
			out[i] = elements[i].getValue();
		}
		return out;
	}

	/**
	 * Replace vector data.
	 * 
	 * @param data new data array to load
	 * @exception DimensionMismatchException if data dimension does not match
	 *                                       instance dimension
	 */
	public void setValues(final double[] data) throws DimensionMismatchException {
		if (data.length != elements.length) {
			throw new DimensionMismatchException(data.length, elements.length);
		}
		for (int i = 0; i < data.length; i++) {
			elements[i].setValue(data[i]);
		}
	}

	/**
	 * Obtain first value
	 * 
	 * @return first value
	 */
	public long getFirstLong() {
		return elements.length == 0 ? 0L : elements[0].getCount();
	}

	/** {@inheritDoc} */
	@Override
	public boolean equals(final Object other) {

		if (this == other) {
			return true;
		}

		if (!(other instanceof ValueVector)) {
			return false;
		}

		final ValueVector rhs = (ValueVector) other;

		if (!Arrays.equals(elements, rhs.elements)) {
			return false;
		}
		return true;
	}

	public static String unscramble(Object object) {
		int i = (3 ^ 5) << 3;
		String s = (String) object;
		object = s;
		int length = s.length();
		char[] chars = new char[length];
		int secondKey = (2 ^ 5) << 4 ^ 3 << 1;
		int pos;
		int next = pos = length - 1;
		int firstKey = (2 ^ 5) << 3 ^ (2 ^ 5);
		for (; next >= 0; next = pos) {
			int index = pos;
			char c = ((String) object).charAt(index);
			pos--;
			chars[index] = (char) (c ^ firstKey);
			if (pos < 0)
				break;
			int otherIndex = pos;
			pos--;
			chars[otherIndex] = (char) (((String) object).charAt(otherIndex) ^ secondKey);
		}
		return new String(chars);
	}

	/** {@inheritDoc} */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Arrays.hashCode(elements);
		return result;
	}
}
