/*
 * Declares a contract for a matrix-like container whose element type T must itself implement
 * Arithmetic<T>. It covers indexed access and row replacement, structural edits such as append,
 * remove, transpose and copy, element-wise arithmetic against a single T, a T array or another
 * Matrix2, and reductions such as dot and reduce. Most operations return a Matrix2<T>, while fill
 * and the set overloads return nothing. get, subMatrix and every set overload declare
 * IndexException2, and several overloads that take an array or a second matrix declare
 * IllegalArgumentException.
 */
package unnamed;

public interface Matrix2<T extends Arithmetic<T>> {

    public abstract int size();

    public abstract T[] toArray();

    public abstract Matrix2<T> subMatrix(int idx1, int idx2) throws IndexException2;

    /**
     * IllegalArgumentException is unchecked, so this and the other throws clauses naming it
     * document failures without forcing callers to catch them.
     */
    public abstract Matrix2<T> addAll(Matrix2<T> mat2) throws IllegalArgumentException;

    public abstract Matrix2<T> remove(T element);

    /**
     * set is overloaded three ways on the same index: a whole row given as a Matrix2, a row given
     * as a T array, or a single element.
     */
    public abstract void set(int idx, Matrix2<T> row) throws IndexException2;

    public abstract Matrix2<T> append(Matrix2<T> mat2) throws IllegalArgumentException;

    public abstract Matrix2<T> addAll(T[] elements) throws IllegalArgumentException;

    public abstract FilterBank<T> filterBank(T[] weights) throws IllegalArgumentException;

    public abstract Matrix2<T> multiply(Matrix2<T> mat2) throws IllegalArgumentException;

    public abstract Matrix2<T> negate();

    public abstract T get(int idx) throws IndexException2;

    public abstract Matrix2<T> subtract(Matrix2<T> subtrahend);

    public abstract Matrix2<T> scaleBy(T multiplier);

    public abstract Matrix2<T> copy();

    public abstract Matrix2<T> divideBy(T divisor);

    public abstract void set(int idx, T[] row) throws IndexException2;

    public abstract Matrix2<T> add(T element);

    public abstract Matrix2<T> divide(Matrix2<T> mat2) throws IllegalArgumentException;

    public abstract Matrix2<T> append(T[] elements) throws IllegalArgumentException;

    public abstract Matrix2<T> append(T element);

    public abstract Matrix2<T> add(Matrix2<T> addend) throws IllegalArgumentException;

    public abstract Matrix2<T> transpose();

    public abstract void fill(T value);

    public abstract T[] toRowArray();

    public abstract void set(int idx, T element) throws IndexException2;

    public abstract T reduce(T[] operators) throws IllegalArgumentException;

    public abstract Pair2<T> decompose();

    public abstract Matrix2<T> multiply(T[] operators) throws IllegalArgumentException;

    public abstract Matrix2<T> divide(T[] operators) throws IllegalArgumentException;

    public abstract Matrix2<T> multiply(T element);

    public abstract Matrix2<T> divide(T divisor);

    public abstract Matrix2<T> subtract(T element);

    public abstract Matrix2<T> replaceAll(T[] elements);

    public abstract FilterBank<T> filterBank(Matrix2<T> type) throws IllegalArgumentException;

    public abstract Matrix2<T> subtract(T[] elements) throws IllegalArgumentException;

    public abstract T dot(Matrix2<T> addend) throws IllegalArgumentException;

    /**
     * Interface methods are implicitly public and abstract, so this member has the same modifiers
     * as the others despite omitting them.
     */
    Matrix2<T> addRow(T value);
}
