/*
 * Integer tag layout. readValue returns a boxed Integer read at the handle's value offset when
 * count is one, otherwise an int array read from a copy of its bytes. writeValue turns an Integer,
 * int[] or Integer[] into ints to encode; other types raise BuildException2.
 */
package unnamed;

public class IntegerTag extends Layout {
	public Object readValue(Handle h) throws LookupException {
		if (h.count == 1) {
			return new Integer(readInt(label + Point3D2.decode("") + h.descriptor.name
					+ TextPartB.decode(""), h.valueOffset, h.byteOrder));
		}

		return readIntArray(label + Point3D2.decode("") + h.descriptor.name + TextPartB.decode(""),
				copyBytes(h), 0, h.count, h.byteOrder);
	}

	public byte[] writeValue(Object o, int dst) throws BuildException2 {
		if (o instanceof Integer) {
			int[] a = { ((Integer) o).intValue() };
			return encodeInts(a, dst);
		} else if (o instanceof int[]) {
			return encodeInts((int[]) o, dst);
		} else if (o instanceof Integer[]) {
			Integer[] a = (Integer[]) o;
			int[] a2 = new int[a.length];
			// A null element in the Integer array throws NullPointerException at intValue.
			for (int i = 0; i < a2.length; i++)
				a2[i] = a[i].intValue();

			return encodeInts(a2, dst);
		} else
			throw new BuildException2(Point3D2.decode("") + o + TextPartB.decode("")
					+ DebugLog.describe(o) + Point3D2.decode(""));
	}

	public IntegerTag(int type, String label) {
		super(type, 2, label);
	}
}
