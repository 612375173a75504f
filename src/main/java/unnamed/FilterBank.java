/*
 * Declares a generic bank of values of an Arithmetic type T, arranged by row and column. It covers
 * element, row and column access; filtering, sampling and reading over Block and Tile sources; and
 * operations that build new banks from one or two others. As an interface it fixes only signatures
 * and declared exceptions, so results depend on the implementing class.
 */
package unnamed;

public interface FilterBank<T extends Arithmetic<T>> extends Marker {
    void set(int row, int column, T value) throws ProcessingException;

    void setAt(int row, int column, T value) throws ProcessingException;

    FilterBank<T> combine(T value);

    T[][] getKernel();

    /**
     * For filter, sample and read, the forms taking two offsets and two coordinates also declare
     * ProcessingException. The forms taking just a Block or Tile declare only SourceException.
     */
    T filter(Block<T> block, int xOffset, int yOffset, int x, int y) throws ProcessingException, SourceException;

    /**
     * transform, apply, mapRow, mapRowCopy, merge, blend, overlay and mix report bad arguments
     * with the unchecked IllegalArgumentException rather than ProcessingException.
     */
    Matrix<T> transform(Matrix<T> matrix) throws IllegalArgumentException;

    FilterBank<T> withGain(T gain);

    T filter(Block<T> block) throws SourceException;

    T filter(Tile<T> tile, int xOffset, int yOffset, int x, int y) throws ProcessingException, SourceException;

    T[] getRow(int index) throws ProcessingException;

    T sample(Tile<T> tile, int xOffset, int yOffset, int x, int y) throws ProcessingException, SourceException;

    Matrix<T> getColumn(int index) throws ProcessingException;

    FilterBank<T> resample(int[] rowIndices, int[] columnIndices) throws ProcessingException;

    T sample(Block<T> block) throws SourceException;

    T sample(Block<T> block, int xOffset, int yOffset, int x, int y) throws ProcessingException, SourceException;

    T sampleAt(Tile<T> tile, int xOffset, int yOffset, int x, int y) throws ProcessingException, SourceException;

    FilterBank<T> copy();

    /**
     * getDefault is the only method declaring StateException.
     */
    T getDefault() throws StateException;

    T valueAt(int row, int column) throws ProcessingException;

    Matrix<T> apply(Matrix<T> matrix) throws IllegalArgumentException;

    void fill(T[][] values, int row, int column) throws ProcessingException;

    void write(int row, int column, T value) throws ProcessingException;

    FilterBank<T> reset();

    PixelBuffer<T> getBuffer();

    /**
     * The operations that write a row, a column or a whole bank at an index (setRow, writeRow,
     * setColumn, writeColumn, replaceWith, assignTo) also declare IOFailure. The single-element
     * set, setAt and write do not.
     */
    void replaceWith(int index, FilterBank<T> source) throws ProcessingException, IOFailure;

    T filter(Tile<T> tile) throws SourceException;

    FilterBank<T> merge(FilterBank<T> other) throws IllegalArgumentException;

    T read(Block<T> block) throws SourceException;

    FilterBank<T> slice(int index) throws ProcessingException;

    T[] getRowCopy(int index) throws ProcessingException;

    FilterBank<T> window(int start, int end);

    void setRow(int index, T[] values) throws ProcessingException, IOFailure;

    T[] mapRow(T[] values) throws IllegalArgumentException;

    T sample(Tile<T> tile) throws SourceException;

    T[] mapRowCopy(T[] values) throws IllegalArgumentException;

    FilterBank<T> blend(FilterBank<T> other) throws IllegalArgumentException;

    FilterBank<T> crop(int x, int y, int width, int height) throws ProcessingException;

    void fillFrom(int[] rowIndices, int[] columnIndices, T[][] values) throws ProcessingException, IllegalArgumentException;

    void writeRow(int index, T[] values) throws ProcessingException, IOFailure;

    void fillRegion(int x, int y, int width, int height, T[][] values) throws ProcessingException, IllegalArgumentException;

    void setColumn(int index, Matrix<T> values) throws ProcessingException, IOFailure;

    T read(Tile<T> tile) throws SourceException;

    FilterBank<T> overlay(FilterBank<T> other) throws IllegalArgumentException;

    void assignTo(int index, FilterBank<T> source) throws ProcessingException, IOFailure;

    void writeColumn(int index, Matrix<T> values) throws ProcessingException, IOFailure;

    Matrix<T> getColumnCopy(int index) throws ProcessingException;

    FilterBank<T> mix(FilterBank<T> other) throws IllegalArgumentException;

    T read(Block<T> block, int xOffset, int yOffset, int x, int y) throws ProcessingException, SourceException;

    FilterBank<T> take(int index) throws ProcessingException;
}
