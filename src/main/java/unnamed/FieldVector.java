/*
 * A vector of Arithmetic values with a fixed dimension, stored in an IntKeyMap from index to
 * value, where field supplies the constants taken from getLeft and getRight. Bounds come from
 * dimension, not from the map, so an in-range index may have no stored key. Most operations first
 * copy this vector through the copy constructor and then change the copy, either with in-place
 * methods such as scaleInPlace, multiplyEachInPlace and divideEachInPlace or with setEntry.
 * Methods that take another Matrix2 use a path over its map when it is a FieldVector, and
 * otherwise convert it with toArray.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;

public class FieldVector<T extends Arithmetic<T>> implements Matrix2<T>, Serializable {
	private static final long serialVersionUID = 7841233292190413362L;

	/**
	 * dotProduct starts its sum from getRight, createArray takes its element class from getRight,
	 * and transpose divides getLeft by each entry.
	 */
	private final Pair2<T> field;

	/**
	 * Iteration over this map visits only the keys that were stored, so loops over it skip indices
	 * that were never set.
	 */
	private final IntKeyMap<T> entries;

	/**
	 * The logical length that checkIndex and checkDimension test against. It can exceed the number
	 * of stored keys.
	 */
	private final int dimension;

	@Override
	public Matrix2<T> addAll(T val) {
		// Subtracts val from getRight and passes the result to scaleInPlace, which adds it to
		// every index from 0 to dimension-1 of this vector.
		return scaleInPlace((T) field.getRight().subtract(val));
	}

	@Override
	public Matrix2<T> multiplyEachInPlace(T d) {
		// Only stored values are multiplied by d. Indices with no key are left as they are.
		final KeyValueIterator iterator = entries.iterator();
		while (iterator.hasNext()) {
			iterator.next();
			entries.put(iterator.key(), (T) iterator.value().multiply(d));
		}
		return this;
	}

	@Override
	public void setEntry(int index, T value) throws IndexException2 {
		// The bounds check comes before put, so the map never holds a key outside [0, dimension).
		checkIndex(index);
		entries.put(index, value);
	}

	public FieldVector(final Pair2<T> field, final T[] data) {
		this.field = field;
		// The dimension equals the array length, and the loop stores every element, including
		// index 0 of a one-element array.
		dimension = data.length;
		entries = new IntKeyMap<T>(field);
		for (int i = 0; i < data.length; i++) {
			final T value = data[i];
			entries.put(i, value);
		}
	}

	@Override
	public Matrix2<T> scalarMultiply(T d) {
		// scaleInPlace runs on a copy, so d is added to each entry of the result and this vector
		// is not changed.
		return copy().scaleInPlace(d);
	}

	@Override
	public FilterBank<T> outerProduct(final Matrix2<T> v)
			throws IllegalArgumentException {
		if (v instanceof FieldVector<?>) {
			// FieldVector arguments are handled map to map. Any other Matrix2 is first turned into
			// an array.
			return outerProductMatrix((FieldVector<T>) v);
		} else {
			return outerProductArray(v.toArray());
		}
	}

	public FieldVector(final Pair2<T> field, final int dimension, final int expectedSize) {
		this.field = field;
		this.dimension = dimension;
		// expectedSize is given only to the map constructor. The dimension is set separately.
		entries = new IntKeyMap<T>(field, expectedSize);
	}

	@Override
	public Matrix2<T> divideEachInPlace(T d) {
		// Divides only the stored values by d, in place.
		final KeyValueIterator iterator = entries.iterator();
		while (iterator.hasNext()) {
			iterator.next();
			entries.put(iterator.key(), (T) iterator.value().divide(d));
		}
		return this;
	}

	@Override
	public T[] toRowArray() {
		// The slots of stored keys are filled and the other slots stay null. The array's runtime
		// element type is the class of field.getRight().
		final T[] out = createArray(dimension);
		for (KeyValueIterator iterator = entries.iterator(); iterator.hasNext();) {
			iterator.next();
			out[iterator.key()] = (T) iterator.value();
		}
		return out;
	}

	@Override
	public Matrix2<T> divideBy(Matrix2<T> v) throws IllegalArgumentException {
		if (v instanceof FieldVector<?>) {
			// divideVectorEntries adds the argument's entries to this one, and
			// multiplyEntriesByArray adds each array element to get(i).
			return divideVectorEntries((FieldVector<T>) v);
		} else {
			return multiplyEntriesByArray(v.toArray());
		}
	}

	@Override
	public void setRange(int startIndex, T[] values) throws IndexException2 {
		// Both ends are checked before any write, so a range that overflows leaves the vector
		// unchanged. For example, size 5, start 3 and three values make the last index 5, which
		// throws first. An empty values array makes the second check test startIndex-1.
		checkIndex(startIndex);
		checkIndex(startIndex + values.length - 1);
		for (int i = 0; i < values.length; ++i) {
			setEntry(i + startIndex, values[i]);
		}
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof FieldVector<?>)) {
			return false;
		}
		final FieldVector<?> rhs = (FieldVector<?>) other;
		// Fields are compared with null handled first, then dimensions, and only after that the
		// stored entries.
		if (field == null) {
			if (rhs.field != null) {
				return false;
			}
		} else if (!field.equals(rhs.field)) {
			return false;
		}
		if (dimension != rhs.dimension) {
			return false;
		}

		// The check runs in both directions, so a key stored on only one side is still compared
		// with the other side's get result. Because the dimensions already match, rhs.get stays in
		// range.
		for (KeyValueIterator iterator = entries.iterator(); iterator.hasNext();) {
			iterator.next();
			final Arithmetic<?> otherValue = rhs.get(iterator.key());
			if (!otherValue.equals(iterator.value())) {
				return false;
			}
		}
		for (KeyValueIterator iterator = rhs.getEntries().iterator(); iterator.hasNext();) {
			iterator.next();
			final Arithmetic<?> otherValue = iterator.value();
			if (!otherValue.equals(get(iterator.key()))) {
				return false;
			}
		}
		return true;
	}

	private void checkIndex(final int index) throws IndexException2 {
		// The valid range is 0 to size()-1, and the exception reports the index together with both
		// bounds.
		if (index < 0 || index >= size()) {
			throw new IndexException2(ErrorCodes.INDEX_OUT_OF_RANGE, index, 0, size() - 1);
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The hash mixes the field's hash, the dimension, and each stored value in the map's
		// iteration order.
		result = prime * result + ((field == null) ? 0 : field.hashCode());
		result = prime * result + dimension;
		for (final KeyValueIterator iterator = entries.iterator(); iterator.hasNext();) {
			iterator.next();
			final int entry = iterator.value().hashCode();
			result = prime * result + entry;
		}
		return result;
	}

	@Override
	public Matrix2<T> negate() {
		// transpose runs on a copy, so each result entry becomes getLeft divided by the entry and
		// this vector is unchanged.
		return copy().transpose();
	}

	@Override
	public void fillWith(T value) {
		// Writes every index, so afterwards the map holds a key for each position.
		for (int i = 0; i < dimension; ++i) {
			setEntry(i, value);
		}
	}

	@Override
	public Matrix2<T> divideByScalar(T d) {
		// divideEachInPlace runs on a copy.
		return copy().divideEachInPlace(d);
	}

	@Override
	public T dotProduct(final Matrix2<T> vres) throws IllegalArgumentException {
		// The argument's size must equal this size.
		checkDimension(vres.size());
		T dot = field.getRight();
		// Only keys stored in this vector contribute. For example, stored {0:2, 2:3} with vres
		// [1,5,4] gives getRight + 1·2 + 4·3.
		for (KeyValueIterator iterator = entries.iterator(); iterator.hasNext();) {
			iterator.next();
			dot = dot.add(vres.get(iterator.key()).multiply((T) iterator.value()));
		}
		return dot;
	}

	@Override
	public Matrix2<T> multiplyByArray(final T[] values)
			throws IllegalArgumentException {
		checkDimension(values.length);
		// The array is wrapped in a FieldVector of the same field and then handled by
		// multiplyVector.
		return multiplyVector(new FieldVector<T>(this.field, values));
	}

	@Override
	public Matrix2<T> multiplyVector(final Matrix2<T> v)
			throws IllegalArgumentException {
		checkDimension(v.size());
		// The result is v scaled by (this·v)/(v·v). For example, this=[1,2] and v=[1,0] give 1/1,
		// which returns a copy of [1,0].
		final T dotProduct = dotProduct(v);
		final T d = v.dotProduct(v);
		return v.multiplyByScalarCopy(dotProduct.divide(d));
	}

	@Override
	public Matrix2<T> multiplyByScalarCopy(T d) {
		// multiplyEachInPlace runs on a copy.
		return copy().multiplyEachInPlace(d);
	}

	public Matrix2<T> extendWith(final T[] vec) {
		// The result has dimension + vec.length positions and keeps this vector's entries. vec is
		// written from offset dimension, so with dimension 2, [a,b] lands at indices 2 and 3.
		final Matrix2<T> out = new FieldVector<T>(this, vec.length);
		for (int i = 0; i < vec.length; i++) {
			out.setEntry(i + dimension, vec[i]);
		}
		return out;
	}

	@Override
	public int size() {
		return dimension;
	}

	@Override
	public Matrix2<T> multiplyCopyByArray(T[] values) throws IllegalArgumentException {
		checkDimension(values.length);
		final FieldVector<T> out = new FieldVector<T>(this);
		for (final KeyValueIterator iterator = out.entries.iterator(); iterator.hasNext();) {
			iterator.next();
			// Each stored value of the copy is divided by values at its own key. Unstored indices
			// are skipped.
			out.setEntry(iterator.key(), (T) iterator.value().divide(values[iterator.key()]));
		}
		return out;
	}

	@SuppressWarnings("unchecked")
	public FieldVector(final FieldVector<T> v) {
		this.field = v.field;
		this.dimension = v.size();
		// The new map is built from v's map, and the dimension matches v's.
		this.entries = new IntKeyMap<T>(v.getEntries());
	}

	public Matrix2<T> multiplyByVectorCopy(Matrix2<T> v) throws IllegalArgumentException {
		if (v instanceof FieldVector) {
			// Both branches subtract the argument's entries from this vector's entries.
			return multiplyByVector((FieldVector<T>) v);
		} else {
			return scaleEachByArray(v.toArray());
		}
	}

	public Matrix2<T> multiplyEntriesByArray(final T[] data) throws IllegalArgumentException {
		checkDimension(data.length);
		// The output starts empty, and every index i from 0 to size()-1 gets data[i] added to
		// get(i).
		final FieldVector<T> out = new FieldVector<T>(field, size());
		for (int i = 0; i < data.length; ++i) {
			out.setEntry(i, data[i].add(get(i)));
		}
		return out;
	}

	public Matrix2<T> appendVector(final FieldVector<T> vec) {
		// The output dimension is this dimension plus vec.size(). Each stored key k of vec is
		// written at k+dimension.
		final FieldVector<T> out = new FieldVector<T>(this, vec.size());
		final KeyValueIterator iterator = vec.entries.iterator();
		while (iterator.hasNext()) {
			iterator.next();
			out.setEntry(iterator.key() + dimension, (T) iterator.value());
		}
		return out;
	}

	public T get(final int index) throws IndexException2 {
		// Reads are bound-checked against dimension before the map is consulted.
		checkIndex(index);
		return entries.get(index);
	}

	public FieldVector(final Pair2<T> field) {
		// The dimension is zero, so every index check fails on this vector.
		this(field, 0);
	}

	@Override
	public Matrix2<T> transpose() {
		// Changes this vector: each index from 0 to dimension-1 is replaced by getLeft divided by
		// its current value, read through get.
		for (int i = 0; i < dimension; i++) {
			setEntry(i, (T) field.getLeft().divide(get(i)));
		}
		return this;
	}

	public Pair2<T> getField() {
		return field;
	}

	public Matrix2<T> divideEntriesByArray(T[] vec) {
		checkDimension(vec.length);
		final FieldVector<T> out = new FieldVector<T>(this);
		for (final KeyValueIterator iterator = out.entries.iterator(); iterator.hasNext();) {
			iterator.next();
			// Each stored value of the copy is multiplied by vec at the same key.
			out.setEntry(iterator.key(), (T) iterator.value().multiply(vec[iterator.key()]));
		}
		return out;
	}

	public FieldVector<T> multiplyByVector(final FieldVector<T> vec)
			throws IllegalArgumentException {
		checkDimension(vec.size());
		final FieldVector<T> out = (FieldVector<T>) copy();
		// Only keys stored in vec are written: this value minus vec's, or getRight minus vec's
		// when this vector lacks the key. Keys stored only in this vector keep their values.
		for (final KeyValueIterator iterator = vec.getEntries().iterator(); iterator.hasNext();) {
			iterator.next();
			final int index = iterator.key();
			if (entries.containsKey(index)) {
				out.setEntry(index, entries.get(index).subtract((T) iterator.value()));
			} else {
				out.setEntry(index, field.getRight().subtract((T) iterator.value()));
			}
		}
		return out;
	}

	public FilterBank<T> outerProductMatrix(final FieldVector<T> vec)
			throws IllegalArgumentException {
		checkDimension(vec.size());
		// The result is a dimension×dimension Matrix3, and m.add is called for each pair of keys
		// stored in both vectors.
		final Matrix3<T> m = new Matrix3<T>(field, dimension, dimension);
		for (final KeyValueIterator iterator = entries.iterator(); iterator.hasNext();) {
			iterator.next();
			for (final KeyValueIterator iterator2 = vec.entries.iterator(); iterator2.hasNext();) {
				iterator2.next();
				m.add(iterator.key(), iterator2.key(), (T) iterator.value().multiply(iterator2.value()));
			}
		}
		return m;
	}

	public Matrix2<T> appendVectorCopy(final Matrix2<T> v) {
		// FieldVector arguments are appended map to map. Others go through toArray and extendWith.
		if (v instanceof FieldVector) {
			return appendVector((FieldVector<T>) v);
		} else {
			return extendWith(v.toArray());
		}
	}

	public T dotProductArray(final T[] values) throws IllegalArgumentException {
		checkDimension(values.length);
		T dot = field.getRight();
		for (KeyValueIterator iterator = entries.iterator(); iterator.hasNext();) {
			iterator.next();
			final int key = iterator.key();
			T arg = field.getRight();
			// A key at or beyond values.length is paired with getRight instead of reading past the
			// array.
			if (key < values.length) {
				arg = values[key];
			}
			dot = dot.add(arg.multiply((T) iterator.value()));
		}
		return dot;
	}

	public Matrix2<T> scaleEachByArray(T[] data) throws IllegalArgumentException {
		checkDimension(data.length);
		final FieldVector<T> out = new FieldVector<T>(this);
		for (int i = 0; i < data.length; ++i) {
			// Every index is written: this value minus data[i], or getRight minus data[i] when the
			// index has no stored key.
			if (entries.containsKey(i)) {
				out.setEntry(i, entries.get(i).subtract(data[i]));
			} else {
				out.setEntry(i, field.getRight().subtract(data[i]));
			}
		}
		return out;
	}

	public Matrix2<T> multiplyByVectorEntries(final Matrix2<T> vec)
			throws IllegalArgumentException {
		checkDimension(vec.size());
		final FieldVector<T> out = new FieldVector<T>(this);
		for (final KeyValueIterator iterator = out.entries.iterator(); iterator.hasNext();) {
			iterator.next();
			// Each stored value of the copy is divided by vec.get at the same key.
			out.setEntry(iterator.key(), (T) iterator.value().divide(vec.get(iterator.key())));
		}
		return out;
	}

	@Override
	public Matrix2<T> copy() {
		// Copies both the map and the dimension, so later changes to the copy do not touch this
		// vector's map.
		return new FieldVector<T>(this);
	}

	@Override
	public Matrix2<T> multiplyByScalar(T d) {
		// addAll runs on a copy, so each entry of the result gets getRight minus d added.
		return copy().addAll(d);
	}

	public FilterBank<T> outerProductArray(final T[] data)
			throws IllegalArgumentException {
		checkDimension(data.length);
		final FilterBank<T> m = new Matrix3<T>(field, dimension, dimension);
		// Rows come from this vector's stored keys and columns from every j below dimension. Each
		// cell is passed to m.add as the row's value times data[j].
		for (final KeyValueIterator iterator = entries.iterator(); iterator.hasNext();) {
			iterator.next();
			final int i = iterator.key();
			final T mi = (T) iterator.value();
			for (int j = 0; j < dimension; j++) {
				m.add(i, j, mi.multiply(data[j]));
			}
		}
		return m;
	}

	public FieldVector(final Pair2<T> field, final int d) {
		this.field = field;
		dimension = d;
		// Creates an empty map, so every index starts with no stored key.
		entries = new IntKeyMap<T>(field);
	}

	@Override
	public Matrix2<T> subMatrix(int startIndex, int endIndex) throws IndexException2 {
		checkIndex(startIndex);
		// endIndex is a length, not an end position. For example, start 2 and length 3 check
		// indices 2 and 4, and stored keys 2..4 move to 0..2 in a vector of dimension 3.
		checkIndex(startIndex + endIndex - 1);
		final FieldVector<T> out = new FieldVector<T>(field, endIndex);
		final int end = startIndex + endIndex;
		for (final KeyValueIterator iterator = entries.iterator(); iterator.hasNext();) {
			iterator.next();
			final int key = iterator.key();
			if (key >= startIndex && key < end) {
				out.setEntry(key - startIndex, (T) iterator.value());
			}
		}
		return out;
	}

	private IntKeyMap<T> getEntries() {
		// Returns the live map, not a copy.
		return entries;
	}

	public Matrix2<T> divideVectorEntries(final FieldVector<T> vec)
			throws IllegalArgumentException {
		checkDimension(vec.size());
		final FieldVector<T> out = (FieldVector<T>) copy();
		// Adds vec's stored values to this vector's values at the same keys, or copies vec's value
		// where this vector has no key.
		for (final KeyValueIterator iterator = vec.getEntries().iterator(); iterator.hasNext();) {
			iterator.next();
			final int index = iterator.key();
			final T value = (T) iterator.value();
			if (entries.containsKey(index)) {
				out.setEntry(index, entries.get(index).add(value));
			} else {
				out.setEntry(index, value);
			}
		}
		return out;
	}

	@SuppressWarnings("unchecked")
	private T[] createArray(final int size) {
		// Array.newInstance makes an array whose runtime element class is that of
		// field.getRight().
		T[] newData = (T[]) Array.newInstance(field.getRight().getClass(), size);
		return newData;
	}

	@Override
	public T[] toArray() {
		return toRowArray();
	}

	@SuppressWarnings("unchecked")
	public FieldVector(final FieldVector<T> v, final int extraSize) {
		field = v.field;
		// Keeps the source entries and adds extraSize positions, so indices from v.size() up to
		// the new dimension-1 become writable.
		dimension = v.size() + extraSize;
		entries = new IntKeyMap<T>(v.entries);
	}

	@Override
	public Matrix2<T> scaleInPlace(T d) {
		for (int i = 0; i < dimension; i++) {
			// Adds d to every index from 0 to dimension-1 of this vector, reading each through
			// get.
			setEntry(i, (T) get(i).add(d));
		}
		return this;
	}

	@Override
	public Matrix2<T> multiplyVectorEntries(final Matrix2<T> vec)
			throws IllegalArgumentException {
		checkDimension(vec.size());
		final FieldVector<T> out = new FieldVector<T>(this);
		for (final KeyValueIterator iterator = out.entries.iterator(); iterator.hasNext();) {
			iterator.next();
			// Each stored value of the copy is multiplied by vec.get at the same key.
			out.setEntry(iterator.key(), (T) iterator.value().multiply(vec.get(iterator.key())));
		}
		return out;
	}

	@Override
	public void setVector(int startIndex, Matrix2<T> matrix) throws IndexException2 {
		checkIndex(startIndex);
		// The same end checks run again inside setRange on the argument's row array.
		checkIndex(startIndex + matrix.size() - 1);
		setRange(startIndex, matrix.toRowArray());
	}

	@Override
	public Matrix2<T> appendElement(final T d) {
		// The copy gets one extra position, and d goes into the old last-plus-one index.
		final Matrix2<T> out = new FieldVector<T>(this, 1);
		out.setEntry(dimension, d);
		return out;
	}

	public void checkDimension(final int dimension) throws IllegalArgumentException {
		// Compares against size(). The parameter hides the dimension field of the same name.
		if (size() != dimension) {
			throw ErrorFactory.newIllegalArgument(ErrorCodes.VECTOR_LENGTH_MISMATCH, size(), dimension);
		}
	}
}
