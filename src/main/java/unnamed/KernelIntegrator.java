/*
 * Computes a conditional sum over a range of cells. Every cell of range is tested against a
 * predicate built from criteria at the calling row and column. For each match, the cell at the
 * same position in the value range is added if it is a NumberValue. With three arguments, range
 * supplies both the tested cells and the summed values. With four, valueRange is trimmed to the
 * shape of range so that positions line up. Arguments of the wrong kind return the CodeException's
 * error value instead of throwing.
 */
package unnamed;

public final class KernelIntegrator extends OptionalArgFunction {

  private static TileBounds asMatrix(final Pixel value)
    throws CodeException {
    // A matrix is used as is, a TileSource is converted through offset, and anything else gives
    // INVALID_VALUE.
    if (value instanceof TileBounds) {
      return (TileBounds) value;
    } else if (value instanceof TileSource) {
      return ((TileSource) value).offset(0, 0, 0, 0);
    } else {
      throw new CodeException(ErrorValues.INVALID_VALUE);
    }
  }

  @Override
  public Pixel integrate(final int row, final int column, Pixel range,
    final Pixel criteria, final Pixel valueRange) {
    try {
      range = asMatrix(range);
      // valueRange is handled only after range has been converted, because its size comes from
      // range's row and column counts.
      final TileBounds alignedValues = subRange(valueRange, (TileBounds) range);

      return integrateRegion(row, column, criteria, (TileBounds) range,
        alignedValues);
    } catch (final CodeException ce) {
      return ce.getCode();
    }
  }

  private static double sumOverMask(final TileBounds matrix, final CellPredicate predicate, final TileBounds values) {
    final int rows = matrix.getRowCount();
    final int cols = matrix.getColumnCount();

    double sum = ( 0.0);

    for (int i = 0; i < rows; i++) {
      for (int j = 0; j < cols; j++) {
        sum += cellValue(matrix, predicate, values, i, j);
      }
    }

    return sum;
  }

  // Trims the value range to the size of the given matrix.
  private static TileBounds subRange(final Pixel value, final TileBounds shape)
    throws CodeException {
    if (value instanceof TileBounds) {
      // offset is given end indices of count minus one, so a 3x2 shape passes rows 0..2 and
      // columns 0..1.
      return ((TileBounds) value).offset(0, shape.getRowCount() - 1, 0,
        shape.getColumnCount() - 1);
    } else if (value instanceof TileSource) {
      return ((TileSource) value).offset(0, shape.getRowCount() - 1, 0, shape
        .getColumnCount() - 1);
    } else {
      throw new CodeException(ErrorValues.INVALID_VALUE);
    }
  }

  private static Pixel integrateRegion(final int row, final int column, final Pixel criteria,
      final TileBounds matrix, final TileBounds values) {
    final CellPredicate predicate = CriteriaFactory.createPredicate(criteria, row, column);
    final double sum = sumOverMask(matrix, predicate, values);

    return new NumberValue(sum);
  }

  private static double cellValue(final TileBounds matrix, final CellPredicate predicate, final TileBounds values,
      final int row, final int column) {
    // Cells that do not match, and matched cells whose value is not a NumberValue, add 0 to the
    // sum.
    if (predicate.matches(matrix.getCell(row, column))) {
      final Pixel cell = values.getCell(row, column);

      if (cell instanceof NumberValue) {
        return ((NumberValue) cell).getValue();
      }
    }

    return ( 0.0);
  }

  @Override
  public Pixel integrate(final int row, final int column, Pixel range,
    final Pixel criteria) {
    try {
      range = asMatrix(range);
    } catch (final CodeException ce) {
      return ce.getCode();
    }

    // Passing range twice makes the tested cells also the summed cells.
    return integrateRegion(row, column, criteria, (TileBounds) range,
      (TileBounds) range);
  }

}
