package unnamed;

public abstract class CodeArrayHandler implements ColorOperation {

  /**
   * Dispatches to the four-argument form; any other argument count yields
   * {@link ColorValues#ERROR}.
   */
  @Override
  public final ColorValue select(ColorValue[] params, int x, int y) {
    if (params.length != 4) {
      return ColorValues.ERROR;
    }
    return apply(x, y, params[0], params[1], params[2], params[3]);
  }

}
