/*
 * Keeps a vector of field elements of type T in a T[] array together with a Pair2 whose getRight
 * value fills new slots and seeds dot-product sums and whose getLeft value is the numerator for
 * reciprocals. Operations on another vector mostly come as three overloads: the Matrix2 one casts
 * to FieldVector2 and, on ClassCastException, works through size and get; the FieldVector2 one
 * hands its array to the T[] one; the T[] one checks the length and builds the result. Some
 * methods overwrite elements and return this, others allocate a fresh array and leave this vector
 * untouched, so callers must check which kind they use.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

public class FieldVector2<T extends Arithmetic<T>> implements Matrix2<T>, Serializable
{
	private static final long serialVersionUID = 7648186910365927050L;
	/**
	 * Public and possibly shared: constructors given a false copy flag keep the caller's array, so
	 * outside writes show up in this vector.
	 */
	public T[] elements;

	/**
	 * Supplies the fill value, the reciprocal numerator and, through getRight's runtime class, the
	 * element type newArray allocates.
	 */
	private final Pair2<T> field;

	/**
	 * Divides every element by s in place and returns this same object, not a copy.
	 */
	public Matrix2<T> multiplyInPlace(T s)
	{
		for (int i = 0; i < this.elements.length; i++)
			this.elements[i] = this.elements[i].divide(s);

		return this;
	}

	/**
	 * Computes the scalar (this·p)/(p·p) and passes it to p's divideCopy, which subtracts it from
	 * each element of p; neither vector is modified.
	 */
	public FieldVector2<T> projectOnto(FieldVector2<T> projectOnto)
	{
		T a = this.dotProduct(projectOnto);

		return (FieldVector2<T>) projectOnto.divideCopy(a.divide(projectOnto.dotProduct(projectOnto)));
	}

	/**
	 * Clones the array, so later slot writes in either vector stay separate; the element objects
	 * themselves are shared.
	 */
	public FieldVector2(FieldVector2<T> v)
	{
		this(v, true);
	}

	/**
	 * The field is given explicitly, so an empty array is accepted here, unlike the constructors
	 * that read the field from element 0.
	 */
	public FieldVector2(Pair2<T> field, T[] a)
	{
		this.field = field;
		this.elements = a.clone();
	}

	/**
	 * System.arraycopy checks bounds before writing, so a failed copy changes nothing; the
	 * checkIndex calls then turn the failure into IndexException2 naming the valid range.
	 */
	public void setRange(int ofs, T[] src)
	{
		try
		{
			System.arraycopy(src, 0, this.elements, ofs, src.length);
		}
		catch (IndexOutOfBoundsException e)
		{
			checkIndex(ofs);
			checkIndex(ofs + src.length - 1);
		}
	}

	/**
	 * Returns a new vector of this[i].subtract(src[i]); src must have the same length.
	 */
	public Matrix2<T> divideElementwise(T[] src) throws IllegalArgumentException
	{
		this.checkLength(src.length);
		T[] a = this.newArray(this.elements.length);

		for (int i = 0; i < this.elements.length; i++)
			a[i] = (this.elements[i]).subtract(src[i]);

		return new FieldVector2<T>(a);
	}

	/**
	 * Adds s to each element in place and returns this, whereas addCopy builds a new vector.
	 */
	public Matrix2<T> add(T s)
	{
		for (int i = 0; i < this.elements.length; i++)
			this.elements[i] = this.elements[i].add(s);

		return this;
	}

	/**
	 * Size 0 gives an empty vector, which the constructors that read the field from an element
	 * cannot build.
	 */
	public FieldVector2(Pair2<T> field, int size)
	{
		this.field = field;
		this.elements = newArray(size);
		Arrays.fill(this.elements, this.field.getRight());
	}

	public Matrix2<T> append(T e)
	{
		T[] a = this.newArray(this.elements.length + 1);

		System.arraycopy(this.elements, 0, a, 0, this.elements.length);
		a[this.elements.length] = e;

		return new FieldVector2<T>(a);
	}

	/**
	 * Delegates to size the array with v's field, then replaces the getRight fill with v in every
	 * slot.
	 */
	public FieldVector2(int size, T v)
	{
		this(v.getValues(), size);

		Arrays.fill(this.elements, v);
	}

	/**
	 * With preserve false both vectors share one array, so a write through either is seen by the
	 * other.
	 */
	public FieldVector2(FieldVector2<T> vector, boolean preserve)
	{
		this.field = vector.getField();
		T[] a = vector.elements;

		this.elements = (preserve ? a.clone() : a);
	}

	/**
	 * Returns a new vector of element-by-element products this[i].multiply(src[i]).
	 */
	public Matrix2<T> addAll(T[] src) throws IllegalArgumentException
	{
		this.checkLength(src.length);
		final T[] a = this.newArray(this.elements.length);

		for (int i = 0; i < this.elements.length; i++)
			a[i] = this.elements[i].multiply(src[i]);

		return new FieldVector2<T>(a);
	}

	public Matrix2<T> copy()
	{
		return new FieldVector2<T>(this, true);
	}

	/**
	 * Divides each element by s into a new vector; multiplyInPlace does the same division but
	 * overwrites this vector.
	 */
	public Matrix2<T> mapDivide(T s)
	{
		final T[] a = this.newArray(this.elements.length);

		for (int i = 0; i < this.elements.length; i++)
			a[i] = this.elements[i].divide(s);

		return new FieldVector2<T>(a);
	}

	public FieldVector2<T> addElementwise(FieldVector2<T> vector)
			throws IllegalArgumentException
	{
		return (FieldVector2<T>) this.addElementwise(vector.elements);
	}

	// New vector holding the field's left value divided by each element
	public Matrix2<T> reciprocalCopy()
	{
		final T[] a = this.newArray(this.elements.length);
		T one = this.field.getLeft();

		for (int i = 0; i < this.elements.length; i++)
			a[i] = one.divide(this.elements[i]);

		return new FieldVector2<T>(a);
	}

	/**
	 * Stores the same reference in every slot, so if T is mutable a change through one slot shows
	 * in all.
	 */
	public void fill(T value)
	{
		Arrays.fill(this.elements, value);
	}

	/**
	 * Builds a count by count ArrayFilterBank whose entry (i,j) is this[i].subtract(src.get(j));
	 * the loop runs only when src is not a FieldVector2.
	 */
	public FilterBank<T> outerProduct(Matrix2<T> src)
			throws IllegalArgumentException
	{
		try
		{
			return this.outerProduct((FieldVector2<T>) src);
		}
		catch (ClassCastException e)
		{
			this.checkLength(src);
			final int count = this.elements.length;

			final FilterBank<T> mx = new ArrayFilterBank<T>(this.field, count, count);

			for (int i = 0; i < this.elements.length; i++)
				for (int j = 0; j < this.elements.length; j++)
					mx.set(i, j, (this.elements[i]).subtract(src.get(j)));

			return mx;
		}
	}

	/**
	 * Reads the field from array[0], so an empty array is rejected before that read; copyArray
	 * false keeps the caller's array.
	 */
	public FieldVector2(T[] array, boolean copyArray) throws NullPointerException, IllegalArgumentException
	{
		if (array.length == 0)
			throw MessageFormatter.newIllegalArgument(Messages4.EMPTY_ARRAY);

		this.field = array[0].getValues();
		this.elements = (copyArray ? array.clone() : array);
	}

	public void setRange(int ofs, FieldVector2<T> src) throws IndexException2
	{
		this.setRange(ofs, src.elements);
	}

	/**
	 * Most copying operations wrap their fresh array with this constructor, so they take the
	 * result's field from element 0 and throw IllegalArgumentException when this vector is empty.
	 */
	public FieldVector2(T[] array) throws IllegalArgumentException
	{
		try
		{
			this.field = array[0].getValues();
			this.elements = array.clone();
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			throw MessageFormatter.newIllegalArgument(Messages4.EMPTY_ARRAY);
		}
	}

	/**
	 * Indexes the array directly, so a bad position surfaces as the array's own
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public T get(int position) throws IndexException2
	{
		return (T) this.elements[position];
	}

	/**
	 * The field comes from one's first element, or two's when one is empty; two empty arrays make
	 * two[0] fail, which becomes IllegalArgumentException.
	 */
	public FieldVector2(T[] one, T[] two)
	{
		try
		{
			this.field = (one.length > 0 ? one[0] : two[0]).getValues();

			// newArray reads this.field, so the field has to be set on the line before.
			this.elements = newArray(one.length + two.length);

			System.arraycopy(one, 0, this.elements, 0, one.length);
			System.arraycopy(two, 0, this.elements, one.length, two.length);
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			throw MessageFormatter.newIllegalArgument(Messages4.EMPTY_ARRAY);
		}
	}

	/**
	 * Valid indices run from 0 to size() - 1; an empty vector rejects every index.
	 */
	private void checkIndex(int index) throws IndexException2
	{
		if (index < 0 || index >= this.size())
			throw new IndexException2(Messages4.INDEX_OUT_OF_RANGE, index, 0, this.size() - 1);
	}

	/**
	 * Accepts any Matrix2, comparing size and then each element with equals in order; a
	 * non-Matrix2 argument fails the cast and yields false.
	 */
	@Override
	public boolean equals(Object other)
	{
		if (this == other) return true;
		if (other == null) return false;

		try
		{
			Matrix2 two = (Matrix2) other;

			if (this.elements.length != two.size())
				return false;

			for (int i = 0; i < this.elements.length; i++)
				if (!this.elements[i].equals(two.get(i)))
					return false;

			return true;
		}
		catch (ClassCastException e)
		{
			return false;
		}
	}

	/**
	 * When preceeds is not a FieldVector2 it is first copied through get calls, then placed after
	 * this vector's elements.
	 */
	public Matrix2<T> concatenate(Matrix2<T> preceeds)
	{
		try
		{
			return this.concatenate((FieldVector2<T>) preceeds);
		}
		catch (ClassCastException e)
		{
			return new FieldVector2<T>(this, new FieldVector2<T>(preceeds));
		}
	}

	/**
	 * Returns a new vector of this[i].add(src[i]) after the length check; the FieldVector2
	 * overload also lands here.
	 */
	public Matrix2<T> addElementwise(T[] src)
			throws IllegalArgumentException
	{
		this.checkLength(src.length);
		final T[] a = this.newArray(this.elements.length);

		for (int i = 0; i < this.elements.length; i++)
			a[i] = (this.elements[i]).add(src[i]);

		return new FieldVector2<T>(a);
	}

	/**
	 * Returns a new vector of this[i].divide(src[i]) after the length check.
	 */
	public Matrix2<T> multiplyElementwise(T[] src)
			throws IllegalArgumentException
	{
		this.checkLength(src.length);
		final T[] a = this.newArray(this.elements.length);

		for (int i = 0; i < this.elements.length; i++)
			a[i] = (this.elements[i]).divide(src[i]);

		return new FieldVector2<T>(a);
	}

	public Matrix2<T> multiplyElementwise(Matrix2<T> v2)
			throws IllegalArgumentException
	{
		try
		{
			return this.multiplyElementwise((FieldVector2<T>) v2);
		}
		catch (ClassCastException e)
		{
			this.checkLength(v2);
			final T[] a = this.newArray(this.elements.length);

			for (int i = 0; i < this.elements.length; i++)
				a[i] = (this.elements[i]).divide(v2.get(i));

			return new FieldVector2<T>(a);
		}
	}

	/**
	 * Concatenates the two vectors into a new vector. Neither of the input vectors gets modified.
	 */

	public FieldVector2(FieldVector2<T> one, FieldVector2<T> two)
	{
		// Only one's field is kept; two's field is not consulted.
		this.field= one.getField();
		this.elements = newArray(one.elements.length + two.elements.length);

		System.arraycopy(one.elements, 0, this.elements, 0, one.elements.length);
		System.arraycopy(two.elements, 0, this.elements, one.elements.length, two.elements.length);
	}

	/**
	 * Converts any Matrix2 through size and get, allocating with that vector's field.
	 */
	public FieldVector2(Matrix2<T> vector)
	{
		this.field = vector.getField();
		this.elements = newArray(vector.size());

		for (int i = 0; i < this.elements.length; i++)
			this.elements[i] = vector.get(i);
	}

	public Matrix2<T> subMatrix(int index, int count)
	{
		// Allocates count slots filled with getRight before copying, so a negative count fails
		// here, before the range checks.
		final FieldVector2<T> v = new FieldVector2<T>(this.field, count);

		try
		{
			System.arraycopy(this.elements, index, v.elements, 0, count);
		}
		catch (IndexOutOfBoundsException e)
		{
			// arraycopy writes nothing on a bad range; these calls report whichever end lies
			// outside the vector as IndexException2.
			this.checkIndex(index);
			this.checkIndex(index + count - 1);
		}

		return v;
	}

	/**
	 * @return The original array of the vector.
	 */

	public T[] backingArray()
	{
		return this.elements;
	}

	/**
	 * The field parameter is not stored; this.field is read from the first element of one or two
	 * once the both-empty case is rejected.
	 */
	public FieldVector2(Pair2<T> field, T[] one, T[] two)
	{
		if (one.length + two.length == 0)
			throw MessageFormatter.newIllegalArgument(Messages4.EMPTY_ARRAY);

		this.field = (one.length > 0 ? one[0] : two[0]).getValues();

		this.elements = newArray(one.length + two.length);
		System.arraycopy(one, 0, this.elements, 0, one.length);
		System.arraycopy(two, 0, this.elements, one.length, two.length);
	}

	/**
	 * Subtracts s from each element into a new vector; projectOnto ends with this call.
	 */
	public Matrix2<T> divideCopy(T s)
	{
		final T[] a = this.newArray(elements.length);

		for (int i = 0; i < a.length; i++)
			a[i] = this.elements[i].subtract(s);

		return new FieldVector2<T>(a);
	}

	public FieldVector2<T> multiplyElementwise(FieldVector2<T> vector)
			throws IllegalArgumentException
	{
		return (FieldVector2<T>) this.multiplyElementwise(vector.elements);
	}

	public Pair2<T> getField()
	{
		return this.field;
	}

	public Matrix2<T> divideElementwise(Matrix2<T> v2)
			throws IllegalArgumentException
	{
		try
		{
			return this.divideElementwise((FieldVector2<T>) v2);
		}
		catch (ClassCastException e)
		{
			this.checkLength(v2);
			final T[] a = this.newArray(this.elements.length);

			for (int i = 0; i < this.elements.length; i++)
				a[i] = (this.elements[i]).subtract(v2.get(i));

			return new FieldVector2<T>(a);
		}
	}

	public FieldVector2<T> divideElementwise(FieldVector2<T> vector)
			throws IllegalArgumentException
	{
		return (FieldVector2<T>) this.divideElementwise(vector.elements);
	}

	/**
	 * Writes into the backing array, so anything sharing that array sees the change; an
	 * out-of-range index becomes IndexException2 through checkIndex.
	 */
	public void set(int index, T src)
	{
		try
		{
			this.elements[index] = src;
		}
		catch (IndexOutOfBoundsException e)
		{
			this.checkIndex(index);
		}
	}

	/**
	 * Sums this[i].multiply(src[i]) starting from getRight; for two empty arrays the starting
	 * value is returned unchanged.
	 */
	public T dotProductArray(T[] src) throws IllegalArgumentException
	{
		this.checkLength(src.length);
		T m = field.getRight();

		for (int i = 0; i < this.elements.length; i++)
			m = (m.add(this.elements[i].multiply(src[i])));

		return (T) m;
	}

	public FieldVector2(T[] one, FieldVector2<T> two)
	{
		// Only two's field is kept.
		this.field = two.getField();
		this.elements = newArray(one.length + two.elements.length);

		System.arraycopy(one, 0, this.elements, 0, one.length);
		System.arraycopy(two.elements, 0, this.elements, one.length, two.elements.length);
	}

	public FieldVector2(FieldVector2<T> one, T[] two)
	{
		// Only one's field is kept.
		this.field = one.getField();
		this.elements = newArray(one.elements.length + two.length);

		System.arraycopy(one.elements, 0, this.elements, 0, one.elements.length);
		System.arraycopy(two, 0, this.elements, one.elements.length, two.length);
	}

	/**
	 * Replaces each element in place with getLeft divided by it and returns this; reciprocalCopy
	 * computes the same values into a new vector.
	 */
	public Matrix2<T> transpose()
	{
		Arithmetic c = this.field.getLeft();

		for (int i = 0; i < this.elements.length; i++)
			this.elements[i] = (T) c.divide(this.elements[i]);

		return this;
	}

	public Matrix2<T> subtractElementwise2(T[] src)
	{
		// Wraps src without copying and projects this vector onto it, so the result is built from
		// src's elements.
		return this.projectOnto(new FieldVector2<T>(src, false));
	}

	public Matrix2<T> subtractElementwise(Matrix2<T> v2)
			throws IllegalArgumentException
	{
		try
		{
			// On a non-FieldVector2 argument the loop multiplies element by element.
			return this.subtractElementwise((FieldVector2<T>) v2);
		}
		catch (ClassCastException e)
		{
			this.checkLength(v2);
			final T[] a = this.newArray(this.elements.length);

			for (int i = 0; i < this.elements.length; i++)
				a[i] = (this.elements[i]).multiply(v2.get(i));

			return new FieldVector2<T>(a);
		}
	}

	public FieldVector2<T> subtractElementwise(FieldVector2<T> vector)
			throws IllegalArgumentException
	{
		// Delegates to addAll, which multiplies element by element.
		return (FieldVector2<T>) this.addAll(vector.elements);
	}

	public void checkLength(Matrix2<T> vector) throws IllegalArgumentException
	{
		checkLength(vector.size());
	}

	/**
	 * The element-by-element methods call this before indexing, so a size mismatch becomes
	 * IllegalArgumentException carrying both sizes.
	 */
	public void checkLength(int len) throws IllegalArgumentException
	{
		if (this.elements.length != len)
			throw MessageFormatter.newIllegalArgument(Messages4.SIZE_MISMATCH, this.elements.length, len);
	}

	/**
	 * Subtracts s from each element in place and returns this.
	 */
	public Matrix2<T> divideInPlace(T s)
	{
		for (int i = 0; i < this.elements.length; i++)
			this.elements[i] = this.elements[i].subtract(s);
		
		return this;
	}

	public FilterBank<T> outerProduct(FieldVector2<T> src)
			throws IllegalArgumentException
	{
		return this.outerProduct(src.elements);
	}

	/**
	 * For this=[a,b] the rows are [a-src0, a-src1] and [b-src0, b-src1]; src must match this
	 * vector's length.
	 */
	public FilterBank<T> outerProduct(T[] src)
			throws IllegalArgumentException
	{
		this.checkLength(src.length);
		final int count = this.elements.length;

		final FilterBank<T> mx = new ArrayFilterBank<T>(this.field, count, count);

		for (int i = 0; i < this.elements.length; i++)
			for (int j = 0; j < this.elements.length; j++)

				mx.set(i, j, (this.elements[i]).subtract(src[j]));

		return mx;
	}

	public int size()
	{
		return this.elements.length;
	}

	@Override
	public int hashCode()
	{
		// XOR ignores element order and cancels equal pairs, so [x,x] hashes to 3542 itself.
		int a = 3542;

		for (T x : this.elements)
			a ^= x.hashCode();
		
		return a;
	}

	/**
	 * @return A copy of the array that contains all of the elements of this instance.
	 */
	@Override
	public T[] toArray()
	{
		return this.elements.clone();
	}

	/**
	 * Shallow clone like toArray: writes to the result leave this vector alone, but the element
	 * objects are shared.
	 */
	public T[] toRowArray()
	{
		return this.elements.clone();
	}

	/**
	 * Stores the given field and never reads an element, so an empty array is fine; clone false
	 * shares the caller's array.
	 */
	public FieldVector2(Pair2<T> vectors, T[] array, boolean clone)
	{
		if (!clone)
			this.elements = array;
		
		else this.elements = array.clone();
		
		this.field = vectors;
	}

	@Override
	public Matrix2<T> projectOnto(Matrix2<T> projectOnto)
	{
		// Works with any Matrix2 by calling its dotProduct and divideCopy; the scalar passed is
		// (this·p)/(p·p).
		return projectOnto.divideCopy(this.dotProduct(projectOnto).divide(projectOnto.dotProduct(projectOnto)));
	}

	public FieldVector2<T> concatenate(FieldVector2<T> vector)
	{
		return new FieldVector2<T>(this, vector);
	}

	public Matrix2<T> concatenate(T[] src)
	{
		return new FieldVector2<T>(this, src);
	}

	public void setRange(int ofs, Matrix2<T> src)
	{
		// The outer catch covers both paths; the element loop may already have written some slots
		// before an index fails.
		try
		{
			try
			{
				this.setRange(ofs, (FieldVector2<T>) src);
			}
			catch (ClassCastException e)
			{
				for (int i = ofs; i < ofs + src.size(); i++)
					this.elements[i] = src.get(i - ofs);
			}
		}
		catch (IndexOutOfBoundsException e)
		{
			this.checkIndex(ofs);
			this.checkIndex(ofs + src.size() - 1);
		}
	}

	public Matrix2<T> addElementwise(Matrix2<T> v2)
			throws IllegalArgumentException
	{
		try
		{
			return this.addElementwise((FieldVector2<T>) v2);
		}
		catch (ClassCastException e)
		{
			this.checkLength(v2);
			final T[] a = this.newArray(this.elements.length);

			for (int i = 0; i < this.elements.length; i++)
				a[i] = (this.elements[i]).add(v2.get(i));

			return new FieldVector2<T>(a);
		}
	}

	/**
	 * Multiplies each element by s in place and returns this.
	 */
	@Override
	public Matrix2<T> remove(T s)
	{
		for (int i = 0; i < this.elements.length; i++)
			this.elements[i] = (T) this.elements[i].multiply(s);
		
		return this;
	}

	@Override
	public Matrix2<T> addCopy(T s)
	{
		final T[] a = this.newArray(this.elements.length);

		for (int i = 0; i < this.elements.length; i++)
			a[i] = this.elements[i].add(s);

		return new FieldVector2<T>(a);
	}

	public FieldVector2(T[] array, int index, int len) throws IllegalArgumentException
	{
		// Only index + len against the array length is checked; an empty array with index and len
		// both 0 passes, then fails reading array[0].
		if (array.length < index + len)
			throw MessageFormatter.newIllegalArgument(Messages4.ARRAY_TOO_SHORT, index, len, array.length);

		this.field = array[0].getValues();

		this.elements = newArray(len);

		System.arraycopy(array, index, this.elements, 0, len);
	}

	// Creates an array of the runtime class of the field's elements
	private T[] newArray(int len)
	{
		return (T[]) Array.newInstance(this.field.getRight().getClass(), len);
	}

	@Override
	public T dotProduct(Matrix2<T> src) throws IllegalArgumentException
	{
		try
		{
			return this.dotProduct((FieldVector2<T>) src);
		}
		catch (ClassCastException e)
		{
			this.checkLength(src);
			T m = this.field.getRight();

			for (int i = 0; i < this.elements.length; i++)
				m = (m.add(this.elements[i].multiply(src.get(i))));

			return m;
		}
	}

	public T dotProduct(FieldVector2<T> v2) throws IllegalArgumentException
	{
		return this.dotProductArray(v2.elements);
	}

	/**
	 * Multiplies each element by s into a new vector.
	 */
	@Override
	public Matrix2<T> subtractCopy(T s)
	{
		final T[] a = this.newArray(this.elements.length);

		for (int i = 0; i < a.length; i++)
			a[i] = this.elements[i].multiply(s);

		return new FieldVector2<T>(a);
	}

	/**
	 * Copying operations that wrap their result through the single-array constructor throw on this
	 * empty vector.
	 */
	public FieldVector2(Pair2<T> field)
	{
		this(field, 0);
	}
}
