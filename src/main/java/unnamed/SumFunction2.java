package unnamed;

/**
 * Evaluates each argument color with one shared PixelSumOperator and wraps the total. Zero
 * arguments, or more than 30, return ColorValues.EMPTY instead.
 */
public final class SumFunction2 implements BaseTransform {

  private static final PixelOperator operator = new PixelSumOperator();

  public ColorValue select(final ColorValue[] colors, final int width, final int height) {
    final int arity = colors.length;

    if (arity < 1)
      return ColorValues.EMPTY;

    if (arity > 30) {
      return ColorValues.EMPTY;
    }

    int sum = 0;
    for (int i = 0; i < arity; i++) {
      sum += PixelEvaluator.evaluate(colors[i], operator);
    }
    return new SumColorValue(sum);

  }

  public SumFunction2() {}

}
