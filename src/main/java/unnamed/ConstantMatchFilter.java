package unnamed;

/**
 * Matches only the exact default color.
 */
public final class ConstantMatchFilter extends MatchFilter {

  @Override
  public boolean matches(ColorValue color) {
    return color == ColorConstants.DEFAULT;
  }
}
