package unnamed;

/**
 * Produces pixels with a constant color.
 */
public final class ConstantProvider extends ColorProvider {

  public ColorValue getColor(final int x, final int y) {
    return ColorConstants.DEFAULT;
  }
}
