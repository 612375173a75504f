/*
 * Factory contract that builds an array of Fraction values for a given content length.
 */
package unnamed;

public interface RowFactory {
    Fraction[] createRow(int contentLength);
}
