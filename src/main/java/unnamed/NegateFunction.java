/*
 * Resolves a color value for the given width and height and reads it as a Boolean, treating null
 * as false. It returns the negated constant, or, if a CodeException is thrown, that exception's
 * code value.
 */
package unnamed;

public final class NegateFunction extends PixelOperation {

  public ColorValue negate(final int width, final int height, final ColorValue originValue) {
    try {
      final Boolean value = ValueResolver.toBoolean(ValueResolver.resolve(originValue, width, height), false);
      return ColorConstants.valueOf(!(value == null ? false : value.booleanValue()));
    }
    catch (CodeException e) {
      return e.getCode();
    }
  }

  public NegateFunction()
  {
    super();
  }

}
